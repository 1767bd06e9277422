package org.jalsario.jem.ant;

import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.UUID;

import javax.naming.InitialContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildException;
import org.jalsario.jem.ant.b.a;
import org.jalsario.jem.ant.b.b;
import org.jalsario.jem.ant.b.c;
import org.jalsario.jem.ant.b.d;
import org.jalsario.jem.ant.b.e;
import org.jalsario.jem.ant.b.f;
import org.jalsario.jem.ant.tasks.DataDescription;
import org.jalsario.jem.ant.tasks.DataSet;
import org.jalsario.jem.ant.tasks.managers.DataDescriptionManager;
import org.jalsario.jem.node.tasks.jndi.ContextUtils;

/**
 * Task invokes JEZ objects to manage GDG objects
 * 
 * Examples of commands:<br>
 * <br>
 * CLEANUP PROD.TPG.ACTIVITY.GDG;<br>
 * DEFINE PROD.TPG.ACTIVITY.GDG;<br>
 * DELETE PROD.TPG.ACTIVITY.GDG;<br>
 * DEFINE PROD.TPG.ACTIVITY2.GDG(LIMIT=10);<br>
 * DEFINE PROD.TPG.ACTIVITY2.GDG(LIMIT=10 EMPTY=N);<br>
 * DEFINE PROD.TPG.ACTIVITY2.GDG(LIMIT=10 EMPTY=YES);<br>
 * DEFINE PROD.TPG.ACTIVITY2.GDG(LIMIT=10 EMPTY=Y);<br>
 * RENAME PROD.TPG.ACTIVITY.GDG2(PROD.TPG.ACTIVITY.GDG3);<br>
 * REBUILD PROD.TPG.ACTIVITY.GDG;<br>
 * <br>
 * 
 *
 */
public class GDGTask extends LicensedTask {
	
	// xstream object to serialize/serialized definition of DDs
	private static final XStream xstream = new XStream();
	
	/**
	 * Hands the parent's DDs to the child JVM: they are serialized as XML into a DD named by a
	 * random UUID, and that UUID becomes the argument main reads back.
	 */
	@Override
	public void execute() throws BuildException {
		// checks license
		checkLicense();
		// prepares a serialized object with definitions of DDs from parent of this task
		// generates UUID
		UUID uuid = UUID.randomUUID();
		// prepares root DD
		DataDescription root = new DataDescription();
		root.setName(uuid.toString());
		// prepares dataset
		DataSet dataset = new DataSet();
		// gets DDs
		// serialize
		// enstoring into dataset
		dataset.addText(xstream.toXML(super.getDataDescriptions()));
		// stores dataset into root DD
		root.addDataSet(dataset);
		// Added to this task before the child starts so main can look the serialized list up by
		// the UUID in its context.
		super.addDataDescription(root);
		// save it
		try {
			DataDescriptionManager.createDataDescriptionImpl(root, this);
		} catch (IOException e) {
			throw new BuildException(AntMessage.JEMA003E.toMessage().getFormattedMessage(), e);
		}
		// calls parent task
		setClassname(GDGTask.class.getName());
		// Read back as pars[0] in main; without it the lookup of the DDs fails.
		createArg().setValue(uuid.toString());
		super.execute();
	}
	
	/**
	 * Invokes locally JEZ objects
	 * 
	 * @param pars
	 * @throws Exception
	 */
	public static void main(String[] pars) throws Exception {
		// gets by parm the UUID of dataset
		String uuid = pars[0];
		// gets the context
		InitialContext context = ContextUtils.getContext();
		// gets the list of DDs
		ArrayList dds = (ArrayList)xstream.fromXML((InputStream)context.lookup(uuid));
		// gets the buffer
		StringBuffer buffer = read((InputStream)context.lookup("COMMAND"));
		// checks if there are commands
		if (buffer.toString().trim().length() > 0){
			// invokes the command
			LinkedList<b> list = new LinkedList<b>();
			String[] commands = buffer.toString().trim().split(";");
			for (int i=0; i<commands.length; i++){
				String[] singleCommand = StringUtils.split(commands[i], " ");
				String completeCommand = StringUtils.join(singleCommand, ' ');
				System.out.println(AntUtilMessage.JEMZ025I.toMessage().getFormattedMessage(completeCommand));
				b command = null;
				// Prefixes have no trailing space, so any text starting with a verb, e.g. DEFINEX,
				// is taken as that verb.
				if (StringUtils.startsWith(completeCommand, "DEFINE")){
					command = new c(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "REBUILD")){
					command = new e(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "CLEANUP")){
					command = new a(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "DELETE")){
					command = new d(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "RENAME")){
					command = new f(completeCommand);
				} else {
					throw new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("GDG", completeCommand), 0);					
				}
				// Every command receives the same DD list before any command runs.
				command.a(dds);
				list.add(command);
			}
			// executes
			for (b command : list){
				// Runs only after all commands parsed, so an unknown verb leaves every GDG
				// untouched.
				command.a();
			}
		}
	}
}
