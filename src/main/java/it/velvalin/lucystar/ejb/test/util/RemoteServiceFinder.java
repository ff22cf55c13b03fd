/*
 * Gives callers the remote views of the Pippo and Pluto beans. Each call looks the name up afresh
 * through the shared locator, and a NamingException is rethrown as an unchecked RuntimeException.
 */
package it.velvalin.lucystar.ejb.test.util;

import it.velvalin.lucystar.ejb.test.PippoBeanRemote;
import it.velvalin.lucystar.ejb.test.PlutoBeanRemote;

import javax.naming.NamingException;

public class RemoteServiceFinder {

	public static PippoBeanRemote lookupPippoBean() {
		try {
			return (PippoBeanRemote) CachingServiceLocator.getInstance()
			.getItf("java:comp/env/ejb/PippoBean");
		} catch (NamingException ne) {
			throw new RuntimeException(ne);
		}
	}

	public static PlutoBeanRemote lookupPlutoBean() {
		try {
			return (PlutoBeanRemote) CachingServiceLocator.getInstance()
			.getItf("java:comp/env/ejb/PlutoBean");
		} catch (NamingException ne) {
			throw new RuntimeException(ne);
		}
	}
}
