/*
 * Stores the UTF-8 text of a file in COMMON_RESOURCES under the given name, together with its
 * type, from a command such as "SET R1 JCL(@path)".
 */
package org.jalsario.jem.ant.d;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.jalsario.jem.ant.AntUtilMessage;
import org.jalsario.jem.ant.e.c;

/**
 * SET: stores a resource of type JCL, PROC or TEXT from a file.
 */
public class e extends a {

	private static final Pattern SOURCE = Pattern.compile("(JCL|PROC|TEXT)\\(@(.+)\\)");

	private final Matcher source;

	/**
	 * @param command the complete command
	 * @throws ParseException if the name, the type or the path is not valid
	 */
	public e(String command) throws ParseException {
		super(command);
		// The source must be the third and last word, so a path containing spaces does not match.
		// A missing third word is matched as an empty string and rejected.
		source = SOURCE.matcher(words.length == 3 ? words[2] : "");
		if (!source.matches()) {
			throw a(command);
		}
	}

	@Override
	public void f() throws Exception {
		String type = source.group(1);
		File file = new File(source.group(2));
		if (!file.exists()) {
			// When the exact path is absent, .txt is tried for TEXT and .xml for JCL and PROC, so
			// @job1 becomes job1.xml.
			file = new File(source.group(2) + ("TEXT".equals(type) ? ".txt" : ".xml"));
		}
		c.a().a(MAP, words[1], new String[]{type, FileUtils.readFileToString(file, StandardCharsets.UTF_8)});
		System.out.println(AntUtilMessage.JEMZ001I.toMessage().getFormattedMessage("Resource", words[1]));
	}
}
