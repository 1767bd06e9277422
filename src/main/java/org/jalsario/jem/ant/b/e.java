/*
 * Rebuilds root of an existing GDG, keeping LIMIT and EMPTY and renumbering the relative
 * generations from the generation files actually in the folder.
 */
package org.jalsario.jem.ant.b;

import java.io.File;
import java.text.ParseException;

/**
 * REBUILD &lt;gdg&gt;: rewrites root from the generation files.
 */
public class e extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the GDG name is missing
	 */
	public e(String command) throws ParseException {
		super(command);
	}

	@Override
	public void a() throws Exception {
		File folder = a(true);
		a(folder, b(folder));
	}
}
