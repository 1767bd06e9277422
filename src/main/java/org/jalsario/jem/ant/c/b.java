/*
 * Gives DRAINED as the status that b() writes for the chosen nodes.
 */
package org.jalsario.jem.ant.c;

import java.text.ParseException;

/**
 * DRAIN: drains the nodes.
 */
public class b extends a {

	/**
	 * @param command the complete command
	 * @throws ParseException if the node is missing
	 */
	public b(String command) throws ParseException {
		super(command);
	}

	@Override
	protected String a() {
		return "DRAINED";
	}
}
