/*
 * Prints the name, type and text of one resource, after b() has failed with not-found if the name
 * is not in COMMON_RESOURCES.
 */
package org.jalsario.jem.ant.d;

import java.text.ParseException;

import org.jalsario.jem.ant.AntUtilMessage;

/**
 * GET: prints a resource.
 */
public class b extends a {

	/**
	 * @param command the complete command
	 * @throws ParseException if the name is missing
	 */
	public b(String command) throws ParseException {
		super(command);
	}

	@Override
	public void f() throws Exception {
		String[] resource = b();
		System.out.println(AntUtilMessage.JEMZ010I.toMessage().getFormattedMessage(words[1], resource[0], resource[1]));
	}
}
