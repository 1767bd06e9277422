/*
 * Adds the user, the fourth word, to the set kept under the role, the second word, in ROLE_USERS.
 * The third word must be TO.
 */
package org.jalsario.jem.ant.f;

import java.text.ParseException;

/**
 * GRANT &lt;role&gt; TO &lt;user&gt;: adds the user to the role.
 */
public class e extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the command is not valid
	 */
	public e(String command) throws ParseException {
		super(command, "TO");
	}

	@Override
	public void a() throws Exception {
		a("ROLE_USERS", words[1], words[3], true);
	}
}
