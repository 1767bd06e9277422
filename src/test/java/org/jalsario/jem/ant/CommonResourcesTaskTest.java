/*
 * Runs the common-resources task on the shared node and checks both the COMMON_RESOURCES map and
 * the printed messages. The @ references in the commands point at files written into a temporary
 * folder.
 */
package org.jalsario.jem.ant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;

import org.apache.commons.io.FileUtils;
import org.jalsario.jem.TestNode;
import org.jalsario.jem.node.Main;
import org.junit.BeforeClass;
import org.junit.Test;

public class CommonResourcesTaskTest {

	@BeforeClass
	public static void start() throws Exception {
		TestNode.start();
	}

	@Test
	public void setGetListAndRemove() throws Exception {
		File folder = Files.createTempDirectory("jem").toFile();
		FileUtils.writeStringToFile(new File(folder, "TX.txt"), "text", StandardCharsets.UTF_8);
		FileUtils.writeStringToFile(new File(folder, "JCL.xml"), "<jcl/>", StandardCharsets.UTF_8);
		// TEST.X does not match PROD.PROCLIB.*, which is why the later GETLIST names only the two
		// PROD.PROCLIB resources.
		String printed = TestNode.run("SET PROD.PROCLIB.TX TEXT(@" + folder + "/TX); SET PROD.PROCLIB.JCL JCL(@" + folder + "/JCL.xml); SET TEST.X TEXT(@" + folder + "/TX);", () -> CommonResourcesTask.main(new String[0]));
		// A TEXT resource is stored as a two-element array of type and content, here TEXT and the
		// file's text.
		assertArrayEquals(new String[]{"TEXT", "text"}, (String[]) Main.HAZELCAST.getMap("COMMON_RESOURCES").get("PROD.PROCLIB.TX"));
		assertTrue(printed, printed.contains("JEMZ001I Resource PROD.PROCLIB.JCL created"));
		printed = TestNode.run("GET PROD.PROCLIB.JCL; GETLIST PROD.PROCLIB.*; REMOVE PROD.PROCLIB.TX;", () -> CommonResourcesTask.main(new String[0]));
		assertTrue(printed, printed.contains("JEMZ010I Resource PROD.PROCLIB.JCL of type JCL: <jcl/>"));
		// The expected listing puts JCL before TX.
		assertTrue(printed, printed.contains("JEMZ011I Resources matching PROD.PROCLIB.*: [PROD.PROCLIB.JCL, PROD.PROCLIB.TX]"));
		// REMOVE must take the key out of the map entirely rather than leave an empty value.
		assertFalse(Main.HAZELCAST.getMap("COMMON_RESOURCES").containsKey("PROD.PROCLIB.TX"));
	}

	@Test
	public void unknownTypeStopsBeforeAnyCommand() throws Exception {
		try {
			// BIN in the second command is an unknown type; the whole text is expected to fail
			// parsing with a ParseException coded JEMZ026E.
			TestNode.run("SET NEW.A TEXT(@nofile); SET NEW.B BIN(@nofile);", () -> CommonResourcesTask.main(new String[0]));
			fail();
		} catch (ParseException e) {
			assertTrue(e.getMessage().startsWith("JEMZ026E"));
		}
	}
}
