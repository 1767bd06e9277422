/*
 * Holds a data set name and a text that starts empty and grows by appending. The texts end up one
 * per line in the file handed to the child JVM.
 */
package org.jalsario.jem.ant.tasks;

/**
 * A data set of a data description: a name and a text.
 */
public class DataSet {

	private String name;

	private String text = "";

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param text text to append
	 */
	public void addText(String text) {
		this.text += text;
	}
}
