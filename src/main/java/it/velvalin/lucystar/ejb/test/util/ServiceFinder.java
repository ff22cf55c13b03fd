/*
 * Gives callers the local views of the Pippo and Pluto beans. It resolves the same names as
 * RemoteServiceFinder but casts to the local interfaces, and lookup failures surface as an
 * unchecked RuntimeException.
 */
package it.velvalin.lucystar.ejb.test.util;

import it.velvalin.lucystar.ejb.test.PippoBeanLocal;
import it.velvalin.lucystar.ejb.test.PlutoBeanLocal;

import javax.naming.NamingException;

public class ServiceFinder {

	public static PippoBeanLocal lookupPippoBean() {
		try {
			return (PippoBeanLocal) CachingServiceLocator.getInstance()
			.getItf("java:comp/env/ejb/PippoBean");
		} catch (NamingException ne) {
			throw new RuntimeException(ne);
		}
	}

	public static PlutoBeanLocal lookupPlutoBean() {
		try {
			return (PlutoBeanLocal) CachingServiceLocator.getInstance()
			.getItf("java:comp/env/ejb/PlutoBean");
		} catch (NamingException ne) {
			throw new RuntimeException(ne);
		}
	}
}
