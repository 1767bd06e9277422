/*
 * Holds the message templates that the utility commands print or throw. toMessage pairs the
 * constant name, such as JEMZ006E, with its text, and callers fill the numbered placeholders
 * through getFormattedMessage.
 */
package org.jalsario.jem.ant;

import org.jalsario.jem.log.Message;
import org.jalsario.jem.log.MessageInterface;

/**
 * Messages of the commands of the Ant utilities.
 */
public enum AntUtilMessage implements MessageInterface {

	/**
	 * Callers pass the values in placeholder order, for example "GDG" for {0} and the GDG name for
	 * {1}.
	 */
	JEMZ001I("{0} {1} created"),
	JEMZ002I("{0} {1} deleted"),
	JEMZ003I("{0} added to {1} in {2}"),
	JEMZ004I("{0} removed from {1} in {2}"),
	JEMZ005E("{0} {1} already exists"),
	JEMZ006E("{0} {1} not found"),
	JEMZ010I("Resource {0} of type {1}: {2}"),
	JEMZ011I("Resources matching {0}: {1}"),
	JEMZ020I("Node {0} is {1}"),
	JEMZ025I("Running command: {0}"),
	JEMZ026E("Command of {0} not valid: {1}"),
	JEMZ030I("GDG {0} has the generations {1}"),
	JEMZ031I("GDG {0} renamed to {1}"),
	JEMZ042E("Class {0} is not a {1} but a {2}"),
	JEMZ043I("Job output archive class in use: {0}"),
	JEMZ044I("Output of job {0} stored");

	private final String text;

	AntUtilMessage(String text) {
		this.text = text;
	}

	@Override
	public Message toMessage() {
		return new Message(name(), text);
	}
}
