/*
 * Deletes a role after checking that it exists in ROLES, then removes its key from ROLES and its
 * set of users from ROLE_USERS.
 */
package org.jalsario.jem.ant.f;

import java.text.ParseException;

import org.jalsario.jem.ant.AntUtilMessage;

/**
 * DELETE &lt;role&gt;: deletes a role and its users.
 */
public class d extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the command is not valid
	 */
	public d(String command) throws ParseException {
		super(command);
	}

	@Override
	public void a() throws Exception {
		org.jalsario.jem.ant.e.a manager = d();
		if (manager.a("ROLES", words[1]) == null) {
			throw new Exception(AntUtilMessage.JEMZ006E.toMessage().getFormattedMessage("Role", words[1]));
		}
		manager.a("ROLES", words[1], null);
		manager.a("ROLE_USERS", words[1], null);
		System.out.println(AntUtilMessage.JEMZ002I.toMessage().getFormattedMessage("Role", words[1]));
	}
}
