/*
 * Checks child-side failures that need no node: looking up an undeclared data description throws
 * NameNotFoundException, and the archive task without its -class option throws
 * MissingOptionException.
 */
package org.jalsario.jem.ant;

import javax.naming.NameNotFoundException;

import org.apache.commons.cli.MissingOptionException;
import org.jalsario.jem.node.tasks.jndi.ContextUtils;
import org.junit.Test;

public class ChildContextTest {

	@Test(expected = NameNotFoundException.class)
	public void lookupWithoutDataDescription() throws Exception {
		ContextUtils.getContext().lookup("NODATADESCRIPTION");
	}

	@Test(expected = MissingOptionException.class)
	public void archiveWithoutClass() throws Exception {
		JobOutputArchiveTask.main(new String[0]);
	}
}
