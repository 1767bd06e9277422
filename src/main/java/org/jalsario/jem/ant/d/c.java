/*
 * Prints the names of the resources that match a wildcard pattern given as the second word.
 */
package org.jalsario.jem.ant.d;

import java.text.ParseException;
import java.util.Set;

import org.apache.commons.io.FilenameUtils;
import org.jalsario.jem.ant.AntUtilMessage;

/**
 * GETLIST: prints the names of the resources that match a pattern.
 */
public class c extends a {

	/**
	 * @param command the complete command
	 * @throws ParseException if the pattern is missing
	 */
	public c(String command) throws ParseException {
		super(command);
	}

	@Override
	public void f() throws Exception {
		Set<String> names = org.jalsario.jem.ant.e.c.a().b(MAP);
		// The key set is a TreeSet copy made on the server, so removing from it leaves the map
		// unchanged. With the pattern JOB*, JOB1 stays and TEXT1 goes.
		names.removeIf(name -> !FilenameUtils.wildcardMatch(name, words[1]));
		System.out.println(AntUtilMessage.JEMZ011I.toMessage().getFormattedMessage(words[1], names));
	}
}
