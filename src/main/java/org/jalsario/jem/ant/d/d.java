/*
 * Removes a resource: b() first fails if the name is absent, then writing null deletes the key,
 * because the remote setter removes on a null value.
 */
package org.jalsario.jem.ant.d;

import java.text.ParseException;

import org.jalsario.jem.ant.AntUtilMessage;
import org.jalsario.jem.ant.e.c;

/**
 * REMOVE: removes a resource.
 */
public class d extends a {

	/**
	 * @param command the complete command
	 * @throws ParseException if the name is missing
	 */
	public d(String command) throws ParseException {
		super(command);
	}

	@Override
	public void f() throws Exception {
		b();
		c.a().a(MAP, words[1], null);
		System.out.println(AntUtilMessage.JEMZ002I.toMessage().getFormattedMessage("Resource", words[1]));
	}
}
