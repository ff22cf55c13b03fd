/*
 * Local view of the Pippo bean, adding nothing to the shared contract.
 */
package it.velvalin.lucystar.ejb.test;

import javax.ejb.Local;

@Local
public interface PippoBeanLocal extends PippoBeanItf {


}
