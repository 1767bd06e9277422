/*
 * Renames a GDG by moving its folder to a sibling named by the text in parentheses, which the
 * constructor requires to be non-blank.
 */
package org.jalsario.jem.ant.b;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;

import org.apache.commons.lang3.StringUtils;
import org.jalsario.jem.ant.AntUtilMessage;

/**
 * RENAME &lt;gdg&gt;(&lt;new name&gt;): renames the folder of the GDG beside it.
 */
public class f extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the new name is missing
	 */
	public f(String command) throws ParseException {
		super(command);
		if (StringUtils.isBlank(parameters)) {
			throw d(command);
		}
	}

	@Override
	public void a() throws Exception {
		File folder = a(true);
		// resolveSibling keeps the new folder in the same parent directory, and the move fails if
		// something of that name already exists there.
		Files.move(folder.toPath(), folder.toPath().resolveSibling(parameters.trim()));
		System.out.println(AntUtilMessage.JEMZ031I.toMessage().getFormattedMessage(name, parameters.trim()));
	}
}
