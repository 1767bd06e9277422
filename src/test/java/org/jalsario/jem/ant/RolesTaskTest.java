/*
 * Tests the roles task through the cluster maps ROLES, ROLE_USERS and GROUPS, both in-process with
 * TestNode.run and as a real step launched by Ant's StepJava. Every test shares one node, so names
 * such as R1 and STEPROLE persist between tests in the same JVM.
 */
package org.jalsario.jem.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.text.ParseException;
import java.util.Arrays;
import java.util.TreeSet;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.types.Path;
import org.jalsario.jem.TestNode;
import org.jalsario.jem.ant.tasks.DataDescription;
import org.jalsario.jem.ant.tasks.DataSet;
import org.jalsario.jem.ant.tasks.StepJava;
import org.jalsario.jem.node.Main;
import org.junit.BeforeClass;
import org.junit.Test;

public class RolesTaskTest {

	@BeforeClass
	public static void start() throws Exception {
		TestNode.start();
	}

	private static Object get(String map, String key) {
		return Main.HAZELCAST.getMap(map).get(key);
	}

	@Test
	public void expiredLicenseStopsTheTask() throws Exception {
		// The license goes in the jem.persistence folder set by TestNode.start; with module ANT,
		// checkLicense is expected to fail on expiry with JEML003E.
		TestNode.license(new File(System.getProperty("jem.persistence")), "expired.xml", "ANT");
		RolesTask task = new RolesTask();
		task.setLicense("expired.xml");
		try {
			task.checkLicense();
			fail();
		} catch (BuildException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("JEML003E"));
		}
	}

	@Test
	public void stepRunsTheChildOnItsCommands() throws Exception {
		Project project = new Project();
		project.init();
		StepJava step = new StepJava();
		step.setProject(project);
		step.setClassname(RolesTask.class.getName());
		// The child JVM gets the test classpath, so it can load RolesTask and the node classes.
		step.setClasspath(new Path(project, System.getProperty("java.class.path")));
		step.setFailonerror(true);
		DataDescription dd = new DataDescription();
		dd.setName("COMMAND");
		DataSet dataSet = new DataSet();
		// The data set's text becomes the COMMAND data description from which the child reads its
		// commands.
		dataSet.addText("CREATE STEPROLE WITH A.*;");
		dd.addDataSet(dataSet);
		step.addDataDescription(dd);
		step.execute();
		// The child's CREATE must reach this node's shared ROLES map.
		assertEquals(new TreeSet<String>(Arrays.asList("A.*")), get("ROLES", "STEPROLE"));
	}

	@Test
	public void commandsChangeRolesUsersAndGroups() throws Exception {
		// Commands may span lines and are separated by semicolons: U2 is granted R1 and then
		// revoked, U1 and U2 join G1 and then leave it, and R2 is created, granted and deleted.
		String printed = TestNode.run("CREATE R1 WITH P1,P2; GRANT R1 TO U1; GRANT R1 TO U2; ADD U1 TO G1;\nADD U2 TO G1; REVOKE R1 FROM U2; REMOVE U1 FROM G1; REMOVE U2 FROM G1;\nCREATE R2 WITH P3; GRANT R2 TO U3; DELETE R2;", () -> RolesTask.main(new String[0]));
		assertEquals(new TreeSet<String>(Arrays.asList("P1", "P2")), get("ROLES", "R1"));
		assertEquals(new TreeSet<String>(Arrays.asList("U1")), get("ROLE_USERS", "R1"));
		// Once its last member is removed, G1 has no entry at all.
		assertNull(get("GROUPS", "G1"));
		assertNull(get("ROLES", "R2"));
		assertNull(get("ROLE_USERS", "R2"));
		// The eleven commands are expected to print two lines each, 22 in all.
		assertEquals(2 * 11, printed.split("\n").length);
	}

	@Test
	public void badCommandChangesNothing() throws Exception {
		// One text has an unknown verb and the other a GRANT without TO; both must fail parsing
		// before CREATE R3 runs, so R3 never appears in ROLES.
		for (String commands : new String[]{"CREATE R3 WITH P; FOO R3;", "CREATE R3 WITH P; GRANT R3 U1;"}) {
			try {
				TestNode.run(commands, () -> RolesTask.main(new String[0]));
				fail(commands);
			} catch (ParseException e) {
				assertFalse(Main.HAZELCAST.getMap("ROLES").containsKey("R3"));
			}
		}
	}
}
