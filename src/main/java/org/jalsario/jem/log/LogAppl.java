/*
 * Keeps a single shared logger that formats a message constant with its arguments and prints the
 * code-prefixed line to standard output, where a test can capture it by redirecting System.out.
 */
package org.jalsario.jem.log;

/**
 * Prints the messages to standard output.
 */
public class LogAppl {

	private static final LogAppl INSTANCE = new LogAppl();

	/**
	 * @return the only instance
	 */
	public static LogAppl getInstance() {
		return INSTANCE;
	}

	/**
	 * Prints the formatted message.
	 * 
	 * @param message message to print
	 * @param args arguments of its text
	 */
	public void emit(MessageInterface message, Object... args) {
		System.out.println(message.toMessage().getFormattedMessage(args));
	}
}
