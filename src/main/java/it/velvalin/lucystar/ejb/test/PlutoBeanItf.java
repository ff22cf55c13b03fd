/*
 * Declares the one operation shared by the local and remote Pluto views.
 */
package it.velvalin.lucystar.ejb.test;

public interface PlutoBeanItf {

	public void hiMom();
}
