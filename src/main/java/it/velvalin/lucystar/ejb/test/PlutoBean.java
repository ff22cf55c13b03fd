/*
 * Stateless session bean whose hiMom call gets the local PippoBean view through ServiceFinder and
 * calls its helloWorld, so the other bean does the printing. The class-level @EJB annotation
 * declares an ejb/PippoBean reference to that local interface in this bean's environment.
 */
package it.velvalin.lucystar.ejb.test;

import it.velvalin.lucystar.ejb.test.util.ServiceFinder;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.naming.InitialContext;
import javax.naming.NamingException;

@Stateless
@EJB(name = "ejb/PippoBean", beanInterface = PippoBeanLocal.class)
public class PlutoBean implements PlutoBeanLocal, PlutoBeanRemote {
	private SessionContext context;
    
    public PlutoBean() {
    }
    
    @Resource
    public void setSessionContext(SessionContext aContext) {
        context = aContext;
        try {
            // Fails early if no naming context is available
            new InitialContext();
        } catch (NamingException e) {
            throw new EJBException(e);
        }
    }

	public void hiMom() {
		try {
			PippoBeanLocal pippo = ServiceFinder.lookupPippoBean();
			pippo.helloWorld();
		} catch (Exception xc) {
			// A failure in the lookup or in the delegated call reaches the caller as an
			// EJBException.
			throw new EJBException(xc);
		}
	}
	
	
}
