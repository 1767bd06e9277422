/*
 * Base of the node commands that write a status into the cluster map NODES. The constructor takes
 * the node name or @ALL from a two-word command, subclasses give the status through a(), and b()
 * writes it for each chosen node and prints it.
 */
package org.jalsario.jem.ant.c;

import java.text.ParseException;
import java.util.Collections;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.jalsario.jem.ant.AntUtilMessage;
import org.jalsario.jem.ant.e.c;

/**
 * Command that sets the status of nodes in the map NODES.
 */
public abstract class a {

	private final String node;

	/**
	 * @param command the complete command, with the node (or @ALL) after the verb
	 * @throws ParseException if the node is missing
	 */
	public a(String command) throws ParseException {
		String[] words = StringUtils.split(command, ' ');
		// Exactly two words are accepted, so "DRAIN" alone and "DRAIN N1 N2" are both rejected.
		if (words.length != 2) {
			throw new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("NODES", command), 0);
		}
		node = words[1];
	}

	/**
	 * @return the status to set
	 */
	protected abstract String a();

	/**
	 * Sets the status of the nodes.
	 * 
	 * @throws Exception if the node is not found
	 */
	public void b() throws Exception {
		org.jalsario.jem.ant.e.a manager = c.a();
		Set<String> nodes = manager.b("NODES");
		// A single node must already be a key of NODES, while @ALL covers every key present when
		// the sorted key set was read.
		if (!"@ALL".equals(node)) {
			if (!nodes.contains(node)) {
				throw new Exception(AntUtilMessage.JEMZ006E.toMessage().getFormattedMessage("Node", node));
			}
			nodes = Collections.singleton(node);
		}
		for (String name : nodes) {
			manager.a("NODES", name, a());
			System.out.println(AntUtilMessage.JEMZ020I.toMessage().getFormattedMessage(name, a()));
		}
	}
}
