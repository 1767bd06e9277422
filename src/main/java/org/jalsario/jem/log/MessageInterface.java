package org.jalsario.jem.log;

/**
 * Implemented by the enums of messages.
 */
public interface MessageInterface {

	/**
	 * @return the message of the constant
	 */
	Message toMessage();
}
