/*
 * Gives a step's child JVM a JNDI context whose lookup takes a data description name, reads the
 * file path from system property jem.dd.<name> and opens that file as a stream.
 */
package org.jalsario.jem.node.tasks.jndi;

import java.io.FileInputStream;
import java.io.FileNotFoundException;

import javax.naming.InitialContext;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Context of a step's child JVM, where the data descriptions are looked up by name.
 */
public class ContextUtils {

	/**
	 * @return a context whose lookup opens the file of system property jem.dd.&lt;name&gt;
	 * @throws NamingException if the context cannot be made
	 */
	public static InitialContext getContext() throws NamingException {
		// The true argument makes a lazy InitialContext, so no naming provider is set up here; the
		// overridden lookup never consults one.
		return new InitialContext(true) {
			@Override
			public Object lookup(String name) throws NamingException {
				String path = System.getProperty("jem.dd." + name);
				try {
					if (path != null) {
						return new FileInputStream(path);
					}
				} catch (FileNotFoundException e) {
					// falls to the exception below
				}
				// A missing property and a missing file both end here, so callers see only
				// NameNotFoundException.
				throw new NameNotFoundException(name);
			}
		};
	}
}
