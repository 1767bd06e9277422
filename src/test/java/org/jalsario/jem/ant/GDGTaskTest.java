/*
 * Drives the GDG task in-process against a temporary jem.data folder and checks each GDG's folder
 * of generation files and its root properties file. run uses XStream to serialize a list of data
 * descriptions, one per declared GDG, into the DDS data description the task reads, so commands
 * are checked against only the GDGs declared for that run.
 */
package org.jalsario.jem.ant;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.thoughtworks.xstream.XStream;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.jalsario.jem.TestNode;
import org.jalsario.jem.ant.tasks.DataDescription;
import org.jalsario.jem.ant.tasks.DataSet;
import org.junit.Before;
import org.junit.Test;

public class GDGTaskTest {

	private File data;

	@Before
	public void data() throws Exception {
		data = Files.createTempDirectory("jem").toFile();
		// Every test gets its own folder, so GDGs made by one test never reach another.
		System.setProperty("jem.data", data.getPath());
	}

	// runs the child as GDGTask.execute prepares it, with a data description for each GDG
	private static void run(String commands, String... gdgs) throws Exception {
		ArrayList<DataDescription> dds = new ArrayList<DataDescription>();
		for (String gdg : gdgs) {
			DataDescription dd = new DataDescription();
			dd.setName(gdg);
			DataSet dataSet = new DataSet();
			dataSet.setName(gdg);
			dd.addDataSet(dataSet);
			dds.add(dd);
		}
		// The file path goes in jem.dd.DDS while DDS itself is passed as the argument, matching
		// how ContextUtils resolves a name to a file.
		System.setProperty("jem.dd.DDS", TestNode.file(new XStream().toXML(dds)).getPath());
		TestNode.run(commands, () -> GDGTask.main(new String[]{"DDS"}));
	}

	private File generations(String gdg, int count) throws Exception {
		File folder = new File(data, gdg);
		for (int i = 1; i <= count; i++) {
			// Names follow G000<n>V00, which holds for counts up to 9: 1 gives G0001V00, 3 gives
			// G0003V00.
			new File(folder, "G000" + i + "V00").createNewFile();
		}
		return folder;
	}

	private static Properties root(File folder) throws Exception {
		Properties root = new Properties();
		try (FileInputStream in = new FileInputStream(new File(folder, "root"))) {
			root.load(in);
		}
		return root;
	}

	@Test
	public void defineRebuildCleanupRenameDelete() throws Exception {
		run("DEFINE PROD.GDG(LIMIT=2);", "PROD.GDG", "PROD.GDG3");
		// The generation files are made after DEFINE, and root still reports EMPTY=N until REBUILD
		// reads them.
		File folder = generations("PROD.GDG", 3);
		assertEquals("N", root(folder).getProperty("EMPTY"));
		run("REBUILD PROD.GDG;", "PROD.GDG");
		// REBUILD numbers generations from the newest: with three files, 0 is G0003V00, -1 is
		// G0002V00 and -2 is G0001V00.
		assertEquals("G0003V00", root(folder).getProperty("0"));
		assertEquals("G0001V00", root(folder).getProperty("-2"));
		// With LIMIT=2, CLEANUP deletes the oldest G0001V00, so G0002V00 becomes -1 and -2
		// disappears; RENAME then moves the folder to PROD.GDG3.
		run("CLEANUP PROD.GDG; RENAME PROD.GDG(PROD.GDG3);", "PROD.GDG");
		folder = new File(data, "PROD.GDG3");
		String[] files = folder.list();
		Arrays.sort(files);
		assertArrayEquals(new String[]{"G0002V00", "G0003V00", "root"}, files);
		assertEquals("G0002V00", root(folder).getProperty("-1"));
		assertNull(root(folder).getProperty("-2"));
		run("DELETE PROD.GDG3;", "PROD.GDG3");
		assertFalse(folder.exists());
	}

	@Test
	public void cleanupEmptiesAllGenerations() throws Exception {
		// With EMPTY=YES, CLEANUP is expected to delete every generation rather than only those
		// over LIMIT=1, leaving just root.
		run("DEFINE PROD.GDG(LIMIT=1 EMPTY=YES);", "PROD.GDG");
		File folder = generations("PROD.GDG", 2);
		run("CLEANUP PROD.GDG;", "PROD.GDG");
		assertArrayEquals(new String[]{"root"}, folder.list());
	}

	@Test
	public void undeclaredGdgAndBadLimitAreRefused() throws Exception {
		try {
			// PROD.OTHER is not among the declared data descriptions, so the task is expected to
			// refuse it with JEMZ006E.
			run("DEFINE PROD.OTHER;", "PROD.GDG");
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("JEMZ006E"));
		}
		try {
			// A non-numeric LIMIT must fail in parsing before anything is written, so no GDG
			// folder exists afterwards.
			run("DEFINE PROD.GDG(LIMIT=X);", "PROD.GDG");
			fail();
		} catch (ParseException e) {
			assertFalse(new File(data, "PROD.GDG").exists());
		}
	}
}
