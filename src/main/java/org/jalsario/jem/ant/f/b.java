/*
 * Base of the role, user and group commands. The constructor checks the shape of the words, and
 * a(String, String, String, boolean) edits a TreeSet kept under a key of a cluster map by reading
 * it, changing it locally and writing it back.
 */
package org.jalsario.jem.ant.f;

import java.text.ParseException;
import java.util.TreeSet;

import org.apache.commons.lang3.ArrayUtils;
import org.apache.commons.lang3.StringUtils;
import org.jalsario.jem.ant.AntUtilMessage;
import org.jalsario.jem.ant.e.c;

/**
 * Command of roles, users and groups.
 */
public abstract class b {

	/**
	 * Words of the command
	 */
	protected final String[] words;

	/**
	 * @param command the complete command
	 * @param separators the words allowed third, before the last word; none for a command of two words
	 * @throws ParseException if the command is not valid
	 */
	protected b(String command, String... separators) throws ParseException {
		words = StringUtils.split(command, ' ');
		// With no separators exactly two words are needed, as in "DELETE R1". Otherwise four words
		// are needed, with an allowed third word, as in "GRANT R1 TO U1".
		if (words.length != (separators.length == 0 ? 2 : 4) || (separators.length > 0 && !ArrayUtils.contains(separators, words[2]))) {
			throw new ParseException(AntUtilMessage.JEMZ026E.toMessage().getFormattedMessage("ROLES", command), 0);
		}
	}

	/**
	 * @return the remote object of the node
	 * @throws Exception if it cannot be reached
	 */
	protected static org.jalsario.jem.ant.e.a d() throws Exception {
		return c.a();
	}

	/**
	 * Adds or removes a member of the set kept under a key of a map.
	 * 
	 * @param map name of the map
	 * @param key key of the set
	 * @param member member to add or remove
	 * @param add true to add, false to remove
	 * @throws Exception if any error occurs
	 */
	@SuppressWarnings("unchecked")
	protected void a(String map, String key, String member, boolean add) throws Exception {
		org.jalsario.jem.ant.e.a manager = d();
		// The whole set is read and later written back, so the map holds the change only after the
		// final write. A missing key starts an empty set.
		TreeSet<String> set = (TreeSet<String>) manager.a(map, key);
		if (set == null) {
			set = new TreeSet<String>();
		}
		if (add) {
			set.add(member);
		} else {
			set.remove(member);
		}
		// An emptied set is written as null, which removes the key, so no empty sets stay in the
		// map.
		manager.a(map, key, set.isEmpty() ? null : set);
		System.out.println((add ? AntUtilMessage.JEMZ003I : AntUtilMessage.JEMZ004I).toMessage().getFormattedMessage(member, key, map));
	}

	/**
	 * Runs the command.
	 * 
	 * @throws Exception if any error occurs
	 */
	public abstract void a() throws Exception;
}
