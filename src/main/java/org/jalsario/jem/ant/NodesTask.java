package org.jalsario.jem.ant;

import java.io.InputStream;
import java.text.ParseException;
import java.util.LinkedList;

import javax.naming.InitialContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildException;
import org.jalsario.jem.ant.c.a;
import org.jalsario.jem.ant.c.b;
import org.jalsario.jem.ant.c.c;
import org.jalsario.jem.node.tasks.jndi.ContextUtils;

/**
 * Task invokes JEZ objects to manage nodes
 * 
 * Examples of commands:<br>
 * <br>
 * DRAIN @ALL;<br>
 * <br>
 * START @ALL;<br>
 * <br>  
 * 
 *
 */
public class NodesTask extends LicensedTask {

	@Override
	public void execute() throws BuildException {
		// checks license
		checkLicense();
		// Requires the jem.rmi.port system property; without it the build fails before the child
		// JVM starts.
		String port = System.getProperty("jem.rmi.port");
		if (port != null){
			// calls parent task
			setClassname(NodesTask.class.getName());
			super.execute();
		} else {
			// RMI port is missing
			throw new BuildException(AntMessage.JEMA004E.toMessage().getFormattedMessage());
		}
	}
	
	/**
	 * Invokes locally JEZ objects
	 * 
	 * @param pars
	 * @throws Exception
	 */
	public static void main(String[] pars) throws Exception {
		// gets the context
		InitialContext context = ContextUtils.getContext();
		// gets the buffer
		StringBuffer buffer = read((InputStream)context.lookup("COMMAND"));
		// checks if there are commands
		if (buffer.toString().trim().length() > 0){
			// invokes the command
			LinkedList<a> list = new LinkedList<a>();
			String[] commands = buffer.toString().trim().split(";");
			for (int i=0; i<commands.length; i++){
				String[] singleCommand = StringUtils.split(commands[i], " ");
				String completeCommand = StringUtils.join(singleCommand, ' ');
				System.out.println(AntUtilMessage.JEMZ025I.toMessage().getFormattedMessage(completeCommand));
				a command = null;
				// Only START and DRAIN are accepted; prefixes have no trailing space, so e.g.
				// STARTX is treated as START.
				if (StringUtils.startsWith(completeCommand, "START")){
					command = new c(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "DRAIN")){
					command = new b(completeCommand);
				} else {
					throw new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("NODES", completeCommand), 0);					
				}
				list.add(command);
			}
			// executes
			for (a command : list){
				// Runs only once all commands parsed, so an unknown verb stops the batch before
				// any node changes.
				command.b();
			}
		}
	}
}
