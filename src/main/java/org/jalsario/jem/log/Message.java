/*
 * Holds a message code and a MessageFormat pattern and renders them together as one line.
 */
package org.jalsario.jem.log;

import java.text.MessageFormat;

/**
 * A message: its code and its text, which may hold MessageFormat arguments.
 */
public class Message {

	private final String code;

	private final String text;

	/**
	 * @param code code of the message
	 * @param text text of the message
	 */
	public Message(String code, String text) {
		this.code = code;
		this.text = text;
	}

	/**
	 * @param args arguments of the text
	 * @return the code, a blank and the formatted text
	 */
	public String getFormattedMessage(Object... args) {
		// For code JEML003E, text "License expired on {0}" and argument 2001-01-01, this gives
		// "JEML003E License expired on 2001-01-01".
		return code + " " + MessageFormat.format(text, args);
	}
}
