package it.velvalin.lucystar.ejb.test;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;

/**
 * Example client: deploys this module in embedded OpenEJB and calls PlutoBean through its remote
 * view, which prints "Hello from an EJB" through PippoBean.
 */
public class HiMomClient {

	@EJB
	private PlutoBeanRemote pluto;

	public static void main(String[] args) throws Exception {
		EJBContainer container = EJBContainer.createEJBContainer();
		try {
			HiMomClient client = new HiMomClient();
			// Binding the client under "inject" makes OpenEJB fill its pluto field.
			container.getContext().bind("inject", client);
			client.pluto.hiMom();
		} finally {
			// Runs even when hiMom throws.
			container.close();
		}
	}
}
