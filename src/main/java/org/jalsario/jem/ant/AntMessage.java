/*
 * Lists the error messages of the Ant tasks, and toMessage turns each constant into a Message
 * whose identifier is the constant's name and whose text is the given template.
 */
package org.jalsario.jem.ant;

import org.jalsario.jem.log.Message;
import org.jalsario.jem.log.MessageInterface;

/**
 * Messages of the Ant tasks.
 */
public enum AntMessage implements MessageInterface {

	JEMA003E("Data description of the task cannot be created"),
	JEMA004E("System property jem.rmi.port is missing");

	private final String text;

	AntMessage(String text) {
		this.text = text;
	}

	@Override
	public Message toMessage() {
		return new Message(name(), text);
	}
}
