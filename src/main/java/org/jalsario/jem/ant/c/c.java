/*
 * Gives ACTIVE as the status that b() writes for the chosen nodes, as in "START @ALL".
 */
package org.jalsario.jem.ant.c;

import java.text.ParseException;

/**
 * START: starts the nodes.
 */
public class c extends a {

	/**
	 * @param command the complete command
	 * @throws ParseException if the node is missing
	 */
	public c(String command) throws ParseException {
		super(command);
	}

	@Override
	protected String a() {
		return "ACTIVE";
	}
}
