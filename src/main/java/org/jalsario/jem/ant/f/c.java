/*
 * Creates a role in ROLES whose value is the sorted set of the comma-separated permissions in the
 * fourth word, and refuses a name already present.
 */
package org.jalsario.jem.ant.f;

import java.text.ParseException;
import java.util.Arrays;
import java.util.TreeSet;

import org.jalsario.jem.ant.AntUtilMessage;

/**
 * CREATE &lt;role&gt; WITH &lt;permission&gt;,...: creates a role.
 */
public class c extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the command is not valid
	 */
	public c(String command) throws ParseException {
		super(command, "WITH");
	}

	@Override
	public void a() throws Exception {
		org.jalsario.jem.ant.e.a manager = d();
		if (manager.a("ROLES", words[1]) != null) {
			throw new Exception(AntUtilMessage.JEMZ005E.toMessage().getFormattedMessage("Role", words[1]));
		}
		// "A,B,A" becomes the set [A, B], with duplicates collapsed.
		manager.a("ROLES", words[1], new TreeSet<String>(Arrays.asList(words[3].split(","))));
		System.out.println(AntUtilMessage.JEMZ001I.toMessage().getFormattedMessage("Role", words[1]));
	}
}
