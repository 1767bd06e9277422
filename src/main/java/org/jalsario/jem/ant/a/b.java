package org.jalsario.jem.ant.a;

/**
 * Command of the job output archive.
 */
public abstract class b {

	/**
	 * Runs the command.
	 * 
	 * @throws Exception if any error occurs
	 */
	public abstract void a() throws Exception;
}
