package org.jalsario.jem.ant;

import java.io.InputStream;
import java.text.ParseException;
import java.util.LinkedList;

import javax.naming.InitialContext;

import org.apache.commons.lang3.StringUtils;
import org.apache.tools.ant.BuildException;
import org.jalsario.jem.ant.f.a;
import org.jalsario.jem.ant.f.b;
import org.jalsario.jem.ant.f.c;
import org.jalsario.jem.ant.f.d;
import org.jalsario.jem.ant.f.e;
import org.jalsario.jem.ant.f.f;
import org.jalsario.jem.ant.f.g;
import org.jalsario.jem.node.tasks.jndi.ContextUtils;

/**
 * Task invokes JEZ objects to manage roles, users, groups
 * 
 * Examples of commands:<br>
 * <br>
 * GRANT JEM_OPERATOR TO &lt;user&gt;;<br>
 * REVOKE JEM_OPERATOR TO &lt;user&gt;;<br>
 * ADD &lt;user&gt; TO JEMGROUPTEST;<br>
 * REMOVE &lt;user&gt; FROM JEMGROUPTEST;<br>
 * DELETE JEMROLETEST;<br>
 * CREATE JEMROLETEST WITH JEM_CLASS.PREFIX.*,JEM_CLASS.XX.*,JEM_CLASS.ZZZ.*;<br>
 * <br> 
 * 
 *
 */
public class RolesTask extends LicensedTask {

	/**
	 * The license check is the only precondition here; no RMI port is required before the child
	 * starts.
	 */
	@Override
	public void execute() throws BuildException {
		// checks license
		checkLicense();
		// calls parent task
		setClassname(RolesTask.class.getName());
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
        StringBuffer buffer = read((InputStream) context.lookup("COMMAND"));
        // checks if there are commands
        if (buffer.toString().trim().length() > 0) {
            // invokes the command
            LinkedList<b> list = new LinkedList<b>();
            // Commands may span lines because read joins them with spaces; only ';' ends a
            // command.
            String[] commands = buffer.toString().trim().split(";");
            for (int i = 0; i < commands.length; i++) {
                String[] singleCommand = StringUtils.split(commands[i], " ");
                String completeCommand = StringUtils.join(singleCommand, ' ');
                System.out.println(AntUtilMessage.JEMZ025I.toMessage().getFormattedMessage(completeCommand));
                b command = null;
                // GRANT, REVOKE and REMOVE match as bare prefixes, while ADD, DELETE and CREATE
                // need a following space, so ADDX fails parsing but REMOVEX is taken as REMOVE.
                if (StringUtils.startsWith(completeCommand, "GRANT")) {
                    command = new e(completeCommand);
                } else if (StringUtils.startsWith(completeCommand, "REVOKE")) {
                    command = new g(completeCommand);
                } else if (StringUtils.startsWith(completeCommand, "ADD ")) {
                    command = new a(completeCommand);
                } else if (StringUtils.startsWith(completeCommand, "REMOVE")) {
                    command = new f(completeCommand);
                } else if (StringUtils.startsWith(completeCommand, "DELETE ")) {
                    command = new d(completeCommand);
                } else if (StringUtils.startsWith(completeCommand, "CREATE ")) {
                    command = new c(completeCommand);
                } else {
                    throw new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("ROLES", completeCommand), 0);
                }
                list.add(command);
            }
            // executes
            for (b command : list) {
                // Runs only once all commands parse, so an unknown verb changes no role, user or
                // group.
                command.a();
            }
        }
    }
}
