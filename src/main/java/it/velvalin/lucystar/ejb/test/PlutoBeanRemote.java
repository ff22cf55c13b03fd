/*
 * Remote view of the Pluto bean, offering the same hiMom contract.
 */
package it.velvalin.lucystar.ejb.test;

import javax.ejb.Remote;

@Remote
public interface PlutoBeanRemote extends PlutoBeanItf {

}
