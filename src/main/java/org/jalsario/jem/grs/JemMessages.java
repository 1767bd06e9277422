/*
 * Lists the GRS messages; toMessage pairs each constant's name, used as its code, with its text,
 * so every formatted message starts with that name.
 */
package org.jalsario.jem.grs;

import org.jalsario.jem.log.Message;
import org.jalsario.jem.log.MessageInterface;

/**
 * Messages of the GRS subsystem.
 */
public enum JemMessages implements MessageInterface {

	JEMV001I("The request of a GRS node cannot be replaced");

	private final String text;

	JemMessages(String text) {
		this.text = text;
	}

	@Override
	public Message toMessage() {
		return new Message(name(), text);
	}
}
