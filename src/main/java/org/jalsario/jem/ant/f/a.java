/*
 * Adds the user, the second word, to the set kept under the group, the fourth word, in the map
 * GROUPS. The third word must be TO.
 */
package org.jalsario.jem.ant.f;

import java.text.ParseException;

/**
 * ADD &lt;user&gt; TO &lt;group&gt;: adds the user to the group.
 */
public class a extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the command is not valid
	 */
	public a(String command) throws ParseException {
		super(command, "TO");
	}

	@Override
	public void a() throws Exception {
		a("GROUPS", words[3], words[1], true);
	}
}
