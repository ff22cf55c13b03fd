package it.velvalin.lucystar.ejb.test;

import java.util.concurrent.Callable;

import javax.annotation.Resource;
import javax.ejb.EJB;
import javax.ejb.EJBs;
import javax.ejb.Stateless;
import javax.ejb.TransactionManagement;
import javax.ejb.TransactionManagementType;
import javax.sql.DataSource;

/**
 * Test-only caller: runs a job in its own environment, which declares PippoBean's local view,
 * PlutoBean's remote view and a DataSource; env-entries come from META-INF/ejb-jar.xml.
 */
@Stateless
@TransactionManagement(TransactionManagementType.BEAN)
@EJBs({ @EJB(name = "ejb/PippoBean", beanInterface = PippoBeanLocal.class),
		@EJB(name = "ejb/PlutoBean", beanInterface = PlutoBeanRemote.class) })
@Resource(name = "jdbc/Default", type = DataSource.class)
public class FinderCallerBean {

	/**
	 * Returns what the job returns, or what it throws.
	 */
	public Object call(Callable<?> job) {
		// Checked and unchecked exceptions come back as the result, so tests can assert on their
		// type. Errors still propagate.
		try {
			return job.call();
		} catch (Exception xc) {
			return xc;
		}
	}
}
