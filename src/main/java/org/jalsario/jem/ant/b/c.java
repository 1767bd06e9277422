/*
 * Creates a GDG. The constructor checks and keeps LIMIT and EMPTY, and a() makes the folder, which
 * must not exist yet, and writes a root with them and no generations.
 */
package org.jalsario.jem.ant.b;

import java.io.File;
import java.text.ParseException;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.jalsario.jem.ant.AntUtilMessage;

/**
 * DEFINE &lt;gdg&gt;[(LIMIT=&lt;n&gt; EMPTY=&lt;Y|YES|N|NO&gt;)]: creates a GDG.
 */
public class c extends b {

	private String limit = "255";

	private String empty = "N";

	/**
	 * @param command the complete command
	 * @throws ParseException if LIMIT or EMPTY is not valid
	 */
	public c(String command) throws ParseException {
		super(command);
		// Missing parentheses become an empty string, so the defaults 255 and N stay. Any other
		// word rejects the command.
		for (String parameter : StringUtils.split(StringUtils.defaultString(parameters), ' ')) {
			String value = StringUtils.substringAfter(parameter, "=");
			// LIMIT must be 1 to 9999 with no leading zero.
			if (parameter.startsWith("LIMIT=") && value.matches("[1-9]\\d{0,3}")) {
				limit = value;
			} else if (parameter.startsWith("EMPTY=") && value.matches("Y|YES|N|NO")) {
				// YES and NO are stored as Y and N, the form CLEANUP tests for.
				empty = value.substring(0, 1);
			} else {
				throw d(command);
			}
		}
	}

	@Override
	public void a() throws Exception {
		File folder = a(false);
		folder.mkdirs();
		Properties root = new Properties();
		root.setProperty("LIMIT", limit);
		root.setProperty("EMPTY", empty);
		a(folder, root);
		System.out.println(AntUtilMessage.JEMZ001I.toMessage().getFormattedMessage("GDG", name));
	}
}
