/*
 * Holds the name of a data description and its data sets in the order they were added. getDataSets
 * returns the live list, and the GDG commands use its first data set's name as a folder.
 */
package org.jalsario.jem.ant.tasks;

import java.util.ArrayList;

/**
 * A data description of a step: a name and its data sets.
 */
public class DataDescription {

	private String name;

	private final ArrayList<DataSet> dataSets = new ArrayList<DataSet>();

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
	 * @return the data sets
	 */
	public ArrayList<DataSet> getDataSets() {
		return dataSets;
	}

	/**
	 * @param dataSet data set to add
	 */
	public void addDataSet(DataSet dataSet) {
		dataSets.add(dataSet);
	}
}
