/*
 * Checks on the started node that its GRS requestor is listed, that the request cannot be
 * replaced, and that unlockForFailover removes it.
 */
package org.jalsario.jem.grs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.jalsario.jem.TestNode;
import org.junit.Test;

public class GrsNodeTest {

	@Test
	public void requestorsOfTheStartedNode() throws Exception {
		TestNode.start();
		GrsNode node = new GrsNode();
		// Only the node registered by Main is listed, holding no resources, so filtering by
		// A.RESOURCE gives an empty list.
		assertEquals("[GrsRequest []]", node.displayRequestors());
		assertEquals("[]", node.displayRequestors("A.RESOURCE"));
		try {
			node.setRequest(new GrsRequest());
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage().startsWith("JEMV001I"));
		}
		node.unlockForFailover();
		assertEquals("[]", node.displayRequestors());
	}
}
