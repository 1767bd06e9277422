/*
 * Parses a license file read as UTF-8 text and checks it in a fixed order: module first, then node
 * count, then expiry. The first failing check throws an Exception carrying the matching JEML
 * message.
 */
package org.jalsario.jem.license;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import org.apache.commons.io.FileUtils;

/**
 * Reads and validates the license files.
 */
public class LicenseChecker {

	/**
	 * @param file license file
	 * @return the license it holds
	 * @throws Exception if the file cannot be read or holds no license
	 */
	public static License read(File file) throws Exception {
		return License.unmarshall(FileUtils.readFileToString(file, StandardCharsets.UTF_8));
	}

	/**
	 * Checks the license file for a module and a number of nodes.
	 * 
	 * @param file license file
	 * @param module module to use
	 * @param nodes number of nodes
	 * @throws Exception if the license is not valid
	 */
	public static void check(File file, String module, int nodes) throws Exception {
		License license = read(file);
		if (!module.equals(license.getModule())) {
			throw new Exception(LicenseMessages.JEML002E.toMessage().getFormattedMessage(license.getModule(), module));
		}
		// A count equal to maxnodes passes; only a larger one is refused, so 2 against a limit of
		// 1 fails.
		if (nodes > license.getMaxnodes()) {
			throw new Exception(LicenseMessages.JEML004E.toMessage().getFormattedMessage(license.getMaxnodes(), nodes));
		}
		// The expire date must be in ISO form for LocalDate.parse; a license expiring today still
		// passes, since only dates before today fail.
		if (LocalDate.parse(license.getExpiredate()).isBefore(LocalDate.now())) {
			throw new Exception(LicenseMessages.JEML003E.toMessage().getFormattedMessage(license.getExpiredate()));
		}
	}
}
