package org.jalsario.jem.ant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

import org.apache.tools.ant.BuildException;
import org.jalsario.jem.ant.e.a;
import org.jalsario.jem.ant.e.c;
import org.jalsario.jem.ant.tasks.StepJava;

/**
 * Abstract task class which checks if user has a valid license to use JEM ANT utilities
 * 
 * 
 *
 */
public abstract class LicensedTask extends StepJava {

	private String license = null;

	/**
	 * @return the license
	 */
	public String getLicense() {
		return license;
	}

	/**
	 * @param license the license to set
	 */
	public void setLicense(String license) {
		this.license = license;
	}

	/**
	 * Checks is user has a valid license to use JEM ANT utilities
	 * @throws BuildException if is not valid
	 */
	public final void checkLicense() throws BuildException {
		// Any failure of the check, whatever its type, becomes a BuildException and stops the Ant
		// build.
		try {
			a checker = c.a();
			checker.a(license);
		} catch (Exception e) {
			throw new BuildException(e);
		}
	}
	
	/**
	 * Reads from stream and returns a StringBuffer
	 * 
	 * @param stream stream to read
	 * @return a StringBuffer
	 * @throws IOException if any I/O error
	 */
	public static final StringBuffer read(InputStream stream) throws IOException{
		// gets buffer
		StringBuffer buffer = new StringBuffer();
        // Each line is trimmed and followed by one space, so a command may span lines, e.g. "SET
        // A" and "B;" read as "SET A B; ". An empty stream gives an empty buffer.
        Scanner sc = new Scanner(stream);
        sc.useDelimiter("\n");
        while (sc.hasNext()){
        	buffer.append(sc.next().trim()).append(' ');
        }
        sc.close();
        return buffer;
	}
}
