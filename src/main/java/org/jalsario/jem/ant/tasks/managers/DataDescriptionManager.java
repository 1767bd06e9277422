/*
 * Passes one data description to a forked Java task by writing its data set texts to a temporary
 * file and adding the file's path as the system property jem.dd.<name>.
 */
package org.jalsario.jem.ant.tasks.managers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;
import org.apache.tools.ant.taskdefs.Java;
import org.apache.tools.ant.types.Environment;
import org.jalsario.jem.ant.tasks.DataDescription;
import org.jalsario.jem.ant.tasks.DataSet;

/**
 * Hands the data descriptions of a step to its child JVM.
 */
public class DataDescriptionManager {

	/**
	 * Writes the texts of the data sets into a temporary file and adds its path to the task as
	 * system property jem.dd.&lt;name of the data description&gt;.
	 * 
	 * @param dd data description
	 * @param task Java task of the step
	 * @throws IOException if the file cannot be written
	 */
	public static void createDataDescriptionImpl(DataDescription dd, Java task) throws IOException {
		File file = File.createTempFile("jem", ".dd");
		// The file is removed when this JVM exits, so it lasts as long as the task that runs in
		// it.
		file.deleteOnExit();
		StringBuilder text = new StringBuilder();
		for (DataSet dataSet : dd.getDataSets()) {
			// Each text is followed by a newline, so the data sets "a" and "b" give "a\nb\n", and
			// no data sets give an empty file.
			text.append(dataSet.getText()).append('\n');
		}
		FileUtils.writeStringToFile(file, text.toString(), StandardCharsets.UTF_8);
		Environment.Variable variable = new Environment.Variable();
		variable.setKey("jem.dd." + dd.getName());
		variable.setValue(file.getAbsolutePath());
		task.addSysproperty(variable);
	}
}
