/*
 * Stateless session bean that prints a greeting to standard output when helloWorld is called. When
 * the container injects the session context, it also creates a naming context, and a naming
 * failure there becomes an EJBException.
 */
package it.velvalin.lucystar.ejb.test;

import javax.annotation.Resource;
import javax.ejb.EJBException;
import javax.ejb.SessionContext;
import javax.ejb.Stateless;
import javax.naming.InitialContext;
import javax.naming.NamingException;

@Stateless
public class PippoBean implements PippoBeanLocal, PippoBeanRemote {
	private SessionContext context;
    
    public PippoBean() {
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

	@Override
	public void helloWorld() {
		try {
			System.out.println("Hello from an EJB");
		} catch(Exception xc) {
			// Rethrows any failure as an EJBException, the unchecked type the container treats as
			// a system error.
			throw new EJBException(xc);
		} 		
	}
}
