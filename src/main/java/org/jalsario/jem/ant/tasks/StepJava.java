/*
 * Runs the step's Java class in a forked JVM. That JVM receives every jem.* system property of
 * this one and, for each data description, a jem.dd.<name> property pointing at a temporary file
 * with its data set texts.
 */
package org.jalsario.jem.ant.tasks;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.taskdefs.Java;
import org.apache.tools.ant.types.Environment;
import org.jalsario.jem.ant.AntMessage;
import org.jalsario.jem.ant.tasks.managers.DataDescriptionManager;

/**
 * Java task of a step, which runs its class in a child JVM with the data descriptions of the
 * step.
 */
public class StepJava extends Java {

	private final ArrayList<DataDescription> dataDescriptions = new ArrayList<DataDescription>();

	/**
	 * @param dd data description to add
	 */
	public void addDataDescription(DataDescription dd) {
		dataDescriptions.add(dd);
	}

	/**
	 * @return the data descriptions
	 */
	public ArrayList<DataDescription> getDataDescriptions() {
		return dataDescriptions;
	}

	@Override
	public void execute() throws BuildException {
		// Forking is forced because the data descriptions reach the class only as system
		// properties of a separate JVM.
		setFork(true);
		// the jem.* system properties go to the child
		for (String name : System.getProperties().stringPropertyNames()) {
			if (name.startsWith("jem.")) {
				Environment.Variable variable = new Environment.Variable();
				variable.setKey(name);
				variable.setValue(System.getProperty(name));
				addSysproperty(variable);
			}
		}
		try {
			for (DataDescription dd : dataDescriptions) {
				// A failure to write any file stops the step before the class runs and is raised
				// as a BuildException with JEMA003E.
				DataDescriptionManager.createDataDescriptionImpl(dd, this);
			}
		} catch (IOException e) {
			throw new BuildException(AntMessage.JEMA003E.toMessage().getFormattedMessage(), e);
		}
		// Runs last, once all the system properties have been added.
		super.execute();
	}
}
