/*
 * Base of the resource commands. The constructor splits the command at spaces and requires a name
 * after the verb, and the static a(String) builds the invalid-command error. b() fetches the entry
 * named by words[1] from COMMON_RESOURCES and fails when it is absent. Subclasses do their work in
 * f().
 */
package org.jalsario.jem.ant.d;

import java.text.ParseException;

import org.apache.commons.lang3.StringUtils;
import org.jalsario.jem.ant.AntUtilMessage;
import org.jalsario.jem.ant.e.c;

/**
 * Command of the common resources, kept in the map COMMON_RESOURCES as type and text.
 */
public abstract class a {

	/**
	 * Name of the map of the common resources
	 */
	static final String MAP = "COMMON_RESOURCES";

	/**
	 * Words of the command
	 */
	protected final String[] words;

	/**
	 * @param command the complete command, with the name after the verb
	 * @throws ParseException if the name is missing
	 */
	public a(String command) throws ParseException {
		words = StringUtils.split(command, ' ');
		if (words.length < 2) {
			throw a(command);
		}
	}

	/**
	 * @param command the complete command
	 * @return the exception of a command not valid
	 */
	static ParseException a(String command) {
		return new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("RESOURCES", command), 0);
	}

	/**
	 * @return type and text of the resource
	 * @throws Exception if the resource is not found
	 */
	protected String[] b() throws Exception {
		// SET stores each value as String[]{type, text}, so index 0 is the type and index 1 is the
		// text.
		String[] resource = (String[]) c.a().a(MAP, words[1]);
		if (resource == null) {
			throw new Exception(AntUtilMessage.JEMZ006E.toMessage().getFormattedMessage("Resource", words[1]));
		}
		return resource;
	}

	/**
	 * Runs the command.
	 * 
	 * @throws Exception if any error occurs
	 */
	public abstract void f() throws Exception;
}
