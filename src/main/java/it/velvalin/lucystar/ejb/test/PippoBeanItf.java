/*
 * Declares the one operation shared by the local and remote Pippo views.
 */
package it.velvalin.lucystar.ejb.test;

public interface PippoBeanItf {
	
	public void helloWorld();

}
