/*
 * Tests the deployed module inside one embedded EJB container that is started once for the class
 * and closed after all tests. Before each test the instance is bound to "inject" so the container
 * fills its @EJB fields. Greeting checks capture standard output through printed. Lookup checks
 * run inside FinderCallerBean, whose call returns any thrown exception as its result, so failures
 * are asserted by type rather than caught.
 */
package it.velvalin.lucystar.ejb.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import it.velvalin.lucystar.ejb.test.util.CachingServiceLocator;
import it.velvalin.lucystar.ejb.test.util.RemoteServiceFinder;
import it.velvalin.lucystar.ejb.test.util.ServiceFinder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.ResultSet;

import javax.ejb.EJB;
import javax.ejb.embeddable.EJBContainer;
import javax.naming.NamingException;
import javax.transaction.Status;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Runs the module as embedded OpenEJB deploys it, one container for all tests.
 */
public class EjbModuleTest {

	private static final String HELLO = "Hello from an EJB";

	private static EJBContainer container;

	@EJB
	private PippoBeanLocal pippoLocal;

	@EJB
	private PippoBeanRemote pippoRemote;

	@EJB
	private PlutoBeanRemote pluto;

	@EJB
	private FinderCallerBean caller;

	@BeforeClass
	public static void startContainer() {
		container = EJBContainer.createEJBContainer();
	}

	@AfterClass
	public static void closeContainer() {
		container.close();
	}

	@Before
	public void inject() throws NamingException {
		// JUnit makes a new instance per test, so the fields are injected again each time.
		container.getContext().bind("inject", this);
	}

	/**
	 * Swaps System.out for an in-memory stream with autoflush and restores the old stream in
	 * finally even if the job throws, so other tests keep printing to the console.
	 */
	private static String printed(Runnable job) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			job.run();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void helloWorldPrintsThroughLocalAndRemoteView() {
		assertTrue(printed(pippoLocal::helloWorld).contains(HELLO));
		assertTrue(printed(pippoRemote::helloWorld).contains(HELLO));
	}

	@Test
	public void hiMomReachesPippoBean() {
		assertTrue(printed(pluto::hiMom).contains(HELLO));
	}

	@Test
	public void findersServeOnlyTheDeclaredView() {
		// Lookups run inside the caller bean, whose environment declares only PippoBean's local
		// view and PlutoBean's remote view.
		PippoBeanLocal pippo = (PippoBeanLocal) caller.call(ServiceFinder::lookupPippoBean);
		assertTrue(printed(pippo::helloWorld).contains(HELLO));
		PlutoBeanRemote remotePluto = (PlutoBeanRemote) caller.call(RemoteServiceFinder::lookupPlutoBean);
		assertTrue(printed(remotePluto::hiMom).contains(HELLO));
		// Asking for an undeclared view yields a ClassCastException, which call returns instead of
		// throwing.
		assertTrue(caller.call(RemoteServiceFinder::lookupPippoBean) instanceof ClassCastException);
		assertTrue(caller.call(ServiceFinder::lookupPlutoBean) instanceof ClassCastException);
		// Outside a bean, the finder is expected to wrap the NamingException in a
		// RuntimeException.
		try {
			// This test declares no ejb/PippoBean of its own.
			ServiceFinder.lookupPippoBean();
			fail();
		} catch (RuntimeException xc) {
			assertTrue(xc.getCause() instanceof NamingException);
		}
	}

	@Test
	public void locatorReadsTheCallersEnvironment() throws Exception {
		CachingServiceLocator locator = CachingServiceLocator.getInstance();
		// The query returns one row with the value 1, so rs.next() then getInt(1) gives 1.
		assertEquals(1, caller.call(() -> {
			try (Connection connection = locator.getDataSource("java:comp/env/jdbc/Default")
					.getConnection();
					ResultSet rs = connection.createStatement().executeQuery("VALUES 1")) {
				rs.next();
				return rs.getInt(1);
			}
		}));
		assertEquals("Hello", caller.call(() -> locator.getString("java:comp/env/greeting")));
		assertEquals(true, caller.call(() -> locator.getBoolean("java:comp/env/verbose")));
		assertEquals("http://localhost/home",
				caller.call(() -> locator.getUrl("java:comp/env/home").toString()));
		// The caller uses bean-managed transactions and begins none, so the status is no
		// transaction.
		assertEquals(Status.STATUS_NO_TRANSACTION,
				caller.call(() -> locator.getUserTransaction("java:comp/UserTransaction").getStatus()));
		assertTrue(caller.call(() -> locator.getString("java:comp/env/missing"))
				instanceof NamingException);
	}
}
