/*
 * Removes the user, the fourth word, from the role's set in ROLE_USERS, and accepts either TO or
 * FROM as the third word.
 */
package org.jalsario.jem.ant.f;

import java.text.ParseException;

/**
 * REVOKE &lt;role&gt; TO|FROM &lt;user&gt;: removes the user from the role.
 */
public class g extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the command is not valid
	 */
	public g(String command) throws ParseException {
		super(command, "TO", "FROM");
	}

	@Override
	public void a() throws Exception {
		a("ROLE_USERS", words[1], words[3], false);
	}
}
