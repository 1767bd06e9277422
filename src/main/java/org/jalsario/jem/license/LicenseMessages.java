/*
 * Lists the license messages as MessageFormat texts; toMessage uses the constant name as code, so
 * JEML002E formatted with GRS and ANT gives "JEML002E License is for module GRS, not ANT".
 */
package org.jalsario.jem.license;

import org.jalsario.jem.log.Message;
import org.jalsario.jem.log.MessageInterface;

/**
 * Messages of the license check.
 */
public enum LicenseMessages implements MessageInterface {

	JEML001E("License {0} not valid: {1}"),
	JEML002E("License is for module {0}, not {1}"),
	JEML003E("License expired on {0}"),
	JEML004E("License allows {0} nodes, not {1}"),
	JEML008I("Checking the license");

	private final String text;

	LicenseMessages(String text) {
		this.text = text;
	}

	@Override
	public Message toMessage() {
		return new Message(name(), text);
	}
}
