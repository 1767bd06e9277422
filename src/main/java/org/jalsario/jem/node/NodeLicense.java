/*
 * Extends License with the name of the file it was read from, so a listing of licenses can tell
 * which file each one came from.
 */
package org.jalsario.jem.node;

import org.jalsario.jem.license.License;

/**
 * A license with the name of its file.
 */
public class NodeLicense extends License {

	private static final long serialVersionUID = 1L;

	private String fileName;

	/**
	 * @return the fileName
	 */
	public String getFileName() {
		return fileName;
	}

	/**
	 * @param fileName the fileName to set
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
}
