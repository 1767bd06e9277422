/*
 * Shared parsing and folder handling for the GDG commands. The constructor splits a command such
 * as "DEFINE G1(LIMIT=5)" into the name and the text in parentheses. a(ArrayList) must then supply
 * the step's data descriptions, because a(boolean) finds the folder by matching the name against
 * them. Subclasses read root with b(File), list generations with c(File), and finish with a(File,
 * Properties), which renumbers the generations and writes root back.
 */
package org.jalsario.jem.ant.b;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Properties;

import org.apache.commons.lang3.StringUtils;
import org.jalsario.jem.ant.AntUtilMessage;
import org.jalsario.jem.ant.tasks.DataDescription;

/**
 * Command of a GDG: a folder with the generations G0001V00, G0002V00, ... of a data set and
 * the properties file root with LIMIT, EMPTY and the relative generations (0 the newest, -1 the
 * one before, ...).
 */
public abstract class b {

	/**
	 * Name of the GDG
	 */
	protected final String name;

	/**
	 * Text between ( and ), or null
	 */
	protected final String parameters;

	/**
	 * Must be set through a(ArrayList) before a(boolean) runs, which casts each element to
	 * DataDescription.
	 */
	private ArrayList<?> dds = null;

	/**
	 * @param command the complete command
	 * @throws ParseException if the GDG name is missing
	 */
	public b(String command) throws ParseException {
		// Splits only at the first space, so "RENAME OLD(NEW NAME)" keeps "OLD(NEW NAME)" whole in
		// words[1].
		String[] words = StringUtils.split(command, " ", 2);
		if (words.length < 2) {
			throw d(command);
		}
		// Without a '(' the whole rest of the command becomes the name.
		name = StringUtils.substringBefore(words[1], "(").trim();
		// Null when either parenthesis is missing.
		parameters = StringUtils.substringBetween(words[1], "(", ")");
	}

	/**
	 * @param dds data descriptions of the step
	 */
	public void a(ArrayList<?> dds) {
		this.dds = dds;
	}

	/**
	 * Runs the command.
	 * 
	 * @throws Exception if any error occurs
	 */
	public abstract void a() throws Exception;

	/**
	 * @param command the complete command
	 * @return the exception of a command not valid
	 */
	static ParseException d(String command) {
		return new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("GDG", command), 0);
	}

	/**
	 * Resolves the GDG to its folder, the data set of its data description under jem.data.
	 * 
	 * @param exists whether the folder must exist
	 * @return the folder
	 * @throws Exception if no data description declares the GDG, or the folder exists or not against exists
	 */
	protected File a(boolean exists) throws Exception {
		// The first data description that matches the name and has data sets decides the result,
		// and its first data set names the folder under jem.data.
		for (Object object : dds) {
			DataDescription dd = (DataDescription) object;
			if (name.equals(dd.getName()) && !dd.getDataSets().isEmpty()) {
				File folder = new File(System.getProperty("jem.data"), dd.getDataSets().get(0).getName());
				// DEFINE passes false, so its folder must not exist yet, while the other commands
				// pass true. A mismatch gives already-exists or not-found.
				if (folder.exists() == exists) {
					return folder;
				}
				throw new Exception((exists ? AntUtilMessage.JEMZ006E : AntUtilMessage.JEMZ005E).toMessage().getFormattedMessage("GDG", name));
			}
		}
		throw new Exception(AntUtilMessage.JEMZ006E.toMessage().getFormattedMessage("GDG", name));
	}

	/**
	 * @param folder folder of the GDG
	 * @return the properties of its root
	 * @throws IOException if root cannot be read
	 */
	protected Properties b(File folder) throws IOException {
		Properties root = new Properties();
		try (FileInputStream in = new FileInputStream(new File(folder, "root"))) {
			root.load(in);
		}
		return root;
	}

	/**
	 * @param folder folder of the GDG
	 * @return the generation files, the oldest first
	 */
	protected String[] c(File folder) {
		// Only names shaped G, four digits, V00 count, so root is skipped. Because the names have
		// a fixed width, sorting them as text puts G0001V00 before G0010V00.
		String[] generations = folder.list((dir, file) -> file.matches("G\\d{4}V00"));
		Arrays.sort(generations);
		return generations;
	}

	/**
	 * Rewrites root with its LIMIT and EMPTY and the generation files in the folder.
	 * 
	 * @param folder folder of the GDG
	 * @param root properties of root
	 * @throws IOException if root cannot be written
	 */
	protected void a(File folder, Properties root) throws IOException {
		// Drops the old relative entries, so generations deleted since the last write leave no
		// keys behind.
		root.keySet().retainAll(Arrays.asList("LIMIT", "EMPTY"));
		String[] generations = c(folder);
		for (int i = 0; i < generations.length; i++) {
			// The newest file gets 0 and older ones -1, -2 and so on. For example, G0001V00 and
			// G0002V00 give 0=G0002V00 and -1=G0001V00.
			root.setProperty(String.valueOf(-i), generations[generations.length - 1 - i]);
		}
		try (FileOutputStream out = new FileOutputStream(new File(folder, "root"))) {
			root.store(out, name);
		}
		System.out.println(AntUtilMessage.JEMZ030I.toMessage().getFormattedMessage(name, Arrays.toString(generations)));
	}
}
