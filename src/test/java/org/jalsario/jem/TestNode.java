/*
 * Starts one node per JVM and runs a task's main in-process, as a step's child would, feeding its
 * commands through the COMMAND data description and capturing what it prints. start checks
 * Main.HAZELCAST, so every test class can call it and the node still starts once; before Main.main
 * runs it points jem.persistence at a fresh temporary folder and names license.xml as the license.
 */
package org.jalsario.jem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.apache.commons.io.FileUtils;
import org.jalsario.jem.node.Main;

/**
 * Starts the node once per JVM and runs the children of the tasks in it.
 */
public final class TestNode {

	/**
	 * A child's main
	 */
	public interface Child {
		void run() throws Exception;
	}

	/**
	 * Starts the node, with an empty folder of licenses as jem.persistence.
	 */
	public static synchronized void start() throws Exception {
		if (Main.HAZELCAST == null) {
			System.setProperty("jem.persistence", Files.createTempDirectory("jem").toString());
			System.setProperty("license", "license.xml");
			Main.main(new String[0]);
		}
	}

	/**
	 * @return a temporary file with the text
	 */
	public static File file(String text) throws IOException {
		File file = File.createTempFile("jem", ".txt");
		FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
		return file;
	}

	/**
	 * Writes an expired license.
	 */
	public static File license(File folder, String name, String module) throws IOException {
		File file = new File(folder, name);
		// The expire date is in the past and maxnodes is 1, so the license is refused on expiry
		// unless the module or the node count fails first.
		FileUtils.writeStringToFile(file, "<license><module>" + module + "</module><expiredate>2001-01-01</expiredate><maxnodes>1</maxnodes></license>", StandardCharsets.UTF_8);
		return file;
	}

	/**
	 * Runs a child on the commands of its COMMAND data description.
	 * 
	 * @return what the child printed
	 */
	public static String run(String commands, Child child) throws Exception {
		// Each run writes a new temporary file, so the commands of an earlier run are never read
		// again.
		System.setProperty("jem.dd.COMMAND", file(commands).getPath());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The autoflush stream makes each println reach the buffer, and the finally block restores
		// System.out even when the child throws, so later tests print normally.
		System.setOut(new PrintStream(printed, true));
		try {
			child.run();
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}
}
