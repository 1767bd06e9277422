package org.jalsario.jem.ant;

import java.io.InputStream;
import java.util.LinkedList;
import java.util.Properties;

import javax.naming.InitialContext;

import org.apache.commons.cli.Option;
import org.apache.commons.cli.OptionBuilder;
import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildException;
import org.jalsario.jem.ant.a.a;
import org.jalsario.jem.ant.a.b;
import org.jalsario.jem.commands.util.ArgumentsParser;
import org.jalsario.jem.node.archive.JobOutputArchive;
import org.jalsario.jem.node.tasks.jndi.ContextUtils;

/**
 * Task invokes JEZ objects to retrieve previous execution data. 
 * The class of JobOutputArchive to use is passed by the "class" argument.
 * 
 * 
 *
 */
public class JobOutputArchiveTask extends LicensedTask {
	
	/**
	 * Used both as the command line option name and as the key read back from the parsed
	 * properties.
	 */
	private static String className = "class";
	
	@Override
	public void execute() throws BuildException {
		// checks license
		checkLicense();
		// Fails fast when the jem.rmi.port system property is absent, before the child JVM is
		// started.
		String port = System.getProperty("jem.rmi.port");
		if (port != null){
			// calls parent task
			setClassname(JobOutputArchiveTask.class.getName());
			super.execute();
		} else {
			// RMI port is missing
			throw new BuildException(AntMessage.JEMA004E.toMessage().getFormattedMessage());
		}
	}
	
	/**
	 * Invokes locally JEZ objects to run previous execution data
	 * 
	 * @param pars a set of parameters, which at least contains the class of JobOutputArchive
	 * 
	 * @throws Exception if error occurs
	 */
	public static void main(String[] pars) throws Exception {
		// OptionBuilder keeps its settings in static state until create(), so these calls must
		// stay together and in this order.
		OptionBuilder.withArgName(className);
		OptionBuilder.hasArg();
		OptionBuilder.withDescription("class of JobOutputArchive to invoke reading the objects");
		Option logClass = OptionBuilder.create(className);
        logClass.setRequired(true);
        ArgumentsParser argsParser = new ArgumentsParser(JobOutputArchiveTask.class.getName(), new Option[]{logClass});
        Properties prop = argsParser.parseArg(pars);
        // gets class to verify if it exists
        String className = prop.getProperty(JobOutputArchiveTask.className);
        // The class needs a public no-argument constructor; it is loaded before commands are read,
        // so a wrong class fails before any command runs.
        Object instance = Class.forName(className).newInstance();
        if (!(instance instanceof JobOutputArchive)){
        	throw new Exception(AntUtilMessage.JEMZ042E.toMessage().getFormattedMessage(className, JobOutputArchive.class.getName(), instance.getClass().getName()));
        }
        JobOutputArchive logging = (JobOutputArchive)instance;
        System.out.println(AntUtilMessage.JEMZ043I.toMessage().getFormattedMessage(logging.getClass().getName()));
        // gets the context
		InitialContext context = ContextUtils.getContext();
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
				// No verb dispatch here: every command becomes the same type and shares the one
				// archive instance.
				a command = new a(completeCommand);
				command.a(logging);
				list.add(command);
			}
			// executes
			for (b command : list){
				command.a();
			}
		}
	}
}
