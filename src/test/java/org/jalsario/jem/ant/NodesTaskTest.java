/*
 * Exercises the nodes task and the job-output-archive task on the started node. Archive is the
 * user class the archive task loads by name through -class: it returns output for job names
 * starting with JOB and null for any other name.
 */
package org.jalsario.jem.ant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.Serializable;

import org.jalsario.jem.TestNode;
import org.jalsario.jem.node.Main;
import org.jalsario.jem.node.archive.JobOutputArchive;
import org.junit.BeforeClass;
import org.junit.Test;

public class NodesTaskTest {

	/**
	 * Archive of a user, which holds the jobs whose names start with JOB
	 */
	public static class Archive implements JobOutputArchive {
		@Override
		public Serializable read(String jobName) {
			return jobName.startsWith("JOB") ? "output of " + jobName : null;
		}
	}

	@BeforeClass
	public static void start() throws Exception {
		TestNode.start();
	}

	@Test
	public void drainAndStart() throws Exception {
		String node = Main.HAZELCAST.getCluster().getLocalMember().getAddress().toString();
		// DRAIN @ALL drains every node, this one included, and START in the same run sets it back
		// to ACTIVE in the NODES map, where Main registered it under its address.
		String printed = TestNode.run("DRAIN @ALL; START " + node + ";", () -> NodesTask.main(new String[0]));
		assertTrue(printed, printed.contains("JEMZ020I Node " + node + " is DRAINED"));
		assertEquals("ACTIVE", Main.HAZELCAST.getMap("NODES").get(node));
	}

	@Test
	public void unknownNodeIsRefused() throws Exception {
		try {
			TestNode.run("DRAIN NOSUCHNODE;", () -> NodesTask.main(new String[0]));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("JEMZ006E"));
		}
	}

	@Test
	public void archiveOutputIntoTheNode() throws Exception {
		// Every listed job is read from Archive and stored in the OUTPUT map under its name.
		TestNode.run("JOB1; JOB2;", () -> JobOutputArchiveTask.main(new String[]{"-class", Archive.class.getName()}));
		assertEquals("output of JOB2", Main.HAZELCAST.getMap("OUTPUT").get("JOB2"));
		try {
			// Archive returns null for OTHER, which the task is expected to refuse with JEMZ006E.
			TestNode.run("JOB3; OTHER;", () -> JobOutputArchiveTask.main(new String[]{"-class", Archive.class.getName()}));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("JEMZ006E"));
		}
	}

	@Test
	public void classThatIsNoArchiveIsRefused() throws Exception {
		try {
			// String does not implement JobOutputArchive, so loading it as the archive class must
			// fail with JEMZ042E.
			TestNode.run("JOB1;", () -> JobOutputArchiveTask.main(new String[]{"-class", String.class.getName()}));
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("JEMZ042E"));
		}
	}
}
