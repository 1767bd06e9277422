/*
 * Tests LicenseChecker against the expired one-node licenses that TestNode writes, and the listing
 * of license files by GetLicensesInfo.
 */
package org.jalsario.jem.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.jalsario.jem.TestNode;
import org.jalsario.jem.node.NodeLicense;
import org.junit.Test;

public class LicenseTest {

	private static void assertRefused(File file, String module, int nodes, String code) {
		try {
			LicenseChecker.check(file, module, nodes);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith(code));
		}
	}

	@Test
	public void checkRefusesModuleNodesAndExpiry() throws Exception {
		File folder = Files.createTempDirectory("jem").toFile();
		// The checks run in a fixed order, so each case isolates one failure: a wrong module gives
		// JEML002E, two nodes against a limit of one give JEML004E, and a right module and count
		// leave expiry, JEML003E.
		assertRefused(TestNode.license(folder, "grs.xml", "GRS"), "ANT", 1, "JEML002E");
		File ant = TestNode.license(folder, "ant.xml", "ANT");
		assertRefused(ant, "ANT", 2, "JEML004E");
		assertRefused(ant, "ANT", 1, "JEML003E");
	}

	@Test
	public void getLicensesInfoListsLicenseFiles() throws Exception {
		File folder = Files.createTempDirectory("jem").toFile();
		TestNode.license(folder, "ant.xml", "ANT");
		// A file holding no license must be skipped, so only ant.xml is listed.
		FileUtils.moveFile(TestNode.file("no license"), new File(folder, "notes.txt"));
		// GetLicensesInfo reads the folder named by jem.persistence; this replaces any value
		// TestNode.start set earlier in the JVM.
		System.setProperty("jem.persistence", folder.getPath());
		Collection<NodeLicense> licenses = new GetLicensesInfo().call();
		assertEquals(1, licenses.size());
		NodeLicense license = licenses.iterator().next();
		assertEquals("ant.xml", license.getFileName());
		assertEquals("ANT", license.getModule());
	}
}
