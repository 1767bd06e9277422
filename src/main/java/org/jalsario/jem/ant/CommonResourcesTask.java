package org.jalsario.jem.ant;

import java.io.InputStream;
import java.text.ParseException;
import java.util.LinkedList;

import javax.naming.InitialContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildException;
import org.jalsario.jem.ant.d.a;
import org.jalsario.jem.ant.d.b;
import org.jalsario.jem.ant.d.c;
import org.jalsario.jem.ant.d.d;
import org.jalsario.jem.ant.d.e;
import org.jalsario.jem.node.tasks.jndi.ContextUtils;

/**
 * Task invokes JEZ objects to manage common resources
 * 
 * Examples of commands:<br>
 * <br>
 * REMOVE PROD.PROCLIB.JCL;<br>
 * GETLIST PROD.PROCLIB.*;<br>
 * SET PROD.PROCLIB.TX TEXT(@TEXTS/TX);<br>
 * SET PROD.PROCLIB.TX TEXT(@TEXTS/TX.txt);<br>
 * SET PROD.PROCLIB.JCL JCL(@JCLS/JCL);<br>
 * SET PROD.PROCLIB.JCL JCL(@JCLS/JCL.xml);<br>
 * SET PROD.PROCLIB.PRO PROC(@PROCS/PRO);<br>
 * SET PROD.PROCLIB.PRO PROC(@PROCS/PRO.xml);<br>
 * <br>
 * 
 *
 */
public class CommonResourcesTask extends LicensedTask {

	@Override
	public void execute() throws BuildException {
		// checks license
		checkLicense();
		// calls parent task
		setClassname(CommonResourcesTask.class.getName());
		super.execute();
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
			// Splitting on ';' drops a trailing empty piece, so a final ';' is harmless, but an
			// empty piece between two ';' fails parsing below.
			String[] commands = buffer.toString().trim().split(";");
			for (int i=0; i<commands.length; i++){
				// Re-joining on single spaces collapses runs of blanks, e.g. "SET  A   B" becomes
				// "SET A B", so the prefix checks see exactly one space.
				String[] singleCommand = StringUtils.split(commands[i], " ");
				String completeCommand = StringUtils.join(singleCommand, ' ');
				System.out.println(AntUtilMessage.JEMZ025I.toMessage().getFormattedMessage(completeCommand));
				a command = null;
				// The trailing space keeps this from matching GETLIST commands.
				if (StringUtils.startsWith(completeCommand, "GET ")){
					command = new b(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "REMOVE")){
					command = new d(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "SET")){
					command = new e(completeCommand);
				} else if (StringUtils.startsWith(completeCommand, "GETLIST ")){
					command = new c(completeCommand);
				} else {
					throw new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("RESOURCES", completeCommand), 0);					
				}
				list.add(command);
			}
			// executes
			for (a command : list){
				// Runs only after every command parsed, so one bad command stops the whole batch
				// before anything executes.
				command.f();
			}
		}
	}
}
