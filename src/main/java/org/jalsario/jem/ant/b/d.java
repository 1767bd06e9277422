/*
 * Deletes a GDG by removing its whole folder, generations and root included, after a(true) has
 * checked that the folder exists, then prints the deleted message.
 */
package org.jalsario.jem.ant.b;

import java.text.ParseException;

import org.apache.commons.io.FileUtils;
import org.jalsario.jem.ant.AntUtilMessage;

/**
 * DELETE &lt;gdg&gt;: deletes the GDG with its generations.
 */
public class d extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the GDG name is missing
	 */
	public d(String command) throws ParseException {
		super(command);
	}

	@Override
	public void a() throws Exception {
		FileUtils.deleteDirectory(a(true));
		System.out.println(AntUtilMessage.JEMZ002I.toMessage().getFormattedMessage("GDG", name));
	}
}
