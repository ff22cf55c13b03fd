/*
 * Resolves JNDI names through one shared InitialContext, held by a singleton built when the class
 * loads and reached only through getInstance. The typed getters for JMS, mail, data sources,
 * environment entries and transactions all go through lookup. That method keeps each resolved
 * object in a map keyed by name, so later calls for that name skip the naming service. getItf
 * instead queries the context on every call and stores nothing. All queries to the context are
 * made while holding its monitor.
 */
package it.velvalin.lucystar.ejb.test.util;

import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jms.ConnectionFactory;
import javax.jms.Destination;
import javax.mail.Session;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;
import javax.transaction.UserTransaction;

public class CachingServiceLocator {

	private InitialContext ic;
	/**
	 * Maps each JNDI name to its resolved object; the wrapper makes each single get or put
	 * synchronized.
	 */
	private Map cache;
	private static CachingServiceLocator me;

	static {
		try {
			// A NamingException here is rethrown unchecked, which fails class initialization, so
			// getInstance never hands out a locator without a context.
			me = new CachingServiceLocator();
		} catch (NamingException se) {
			throw new RuntimeException(se);
		}
	}

	private CachingServiceLocator() throws NamingException {
		ic = new InitialContext();
		cache = Collections.synchronizedMap(new HashMap());
	}

	public static CachingServiceLocator getInstance() {
		return me;
	}

	private Object lookup(String jndiName) throws NamingException {
		Object cachedObj = cache.get(jndiName);

		if (cachedObj == null) {
			// A Context is not safe for concurrent use, so the shared one is locked.
			synchronized (ic) {
				cachedObj = ic.lookup(jndiName);
			}
			// Stored only after a miss, so the next call for the same name returns this object
			// without a lookup.
			cache.put(jndiName, cachedObj);
		}
		return cachedObj;
	}

	public Object getItf(String jndiName) throws NamingException {
		synchronized (ic) {
			return ic.lookup(jndiName);
		}
	}

	public ConnectionFactory getConnectionFactory(String connFactoryName)
	throws NamingException {
		return (ConnectionFactory) lookup(connFactoryName);
	}

	public Destination getDestination(String destName) throws NamingException {
		return (Destination) lookup(destName);
	}

	public DataSource getDataSource(String dataSourceName)
	throws NamingException {
		return (DataSource) lookup(dataSourceName);
	}

	public Session getSession(String sessionName) throws NamingException {
		return (Session) lookup(sessionName);
	}
	
	/**
	 * environment getters
	 */
	
	public URL getUrl(String envName) throws NamingException {
		return (URL) lookup(envName);
	}
	
	public boolean getBoolean(String envName) throws NamingException {
		Boolean bool = (Boolean) lookup(envName);
		return bool.booleanValue();
	}
	
	public String getString(String envName) throws NamingException {
		return (String) lookup(envName);
	}
	
	public UserTransaction getUserTransaction(String envName) throws NamingException {
		return (UserTransaction) lookup(envName);
	}
}
