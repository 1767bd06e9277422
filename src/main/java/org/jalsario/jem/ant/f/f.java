/*
 * Removes the user, the second word, from the set kept under the group, the fourth word, in
 * GROUPS. The key is dropped when the set empties.
 */
package org.jalsario.jem.ant.f;

import java.text.ParseException;

/**
 * REMOVE &lt;user&gt; FROM &lt;group&gt;: removes the user from the group.
 */
public class f extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the command is not valid
	 */
	public f(String command) throws ParseException {
		super(command, "FROM");
	}

	@Override
	public void a() throws Exception {
		a("GROUPS", words[3], words[1], false);
	}
}
