/*
 * Trims a GDG to its LIMIT by deleting generation files oldest first, then rewrites root so the
 * relative generation numbers match the files that are left.
 */
package org.jalsario.jem.ant.b;

import java.io.File;
import java.nio.file.Files;
import java.text.ParseException;
import java.util.Properties;

/**
 * CLEANUP &lt;gdg&gt;: beyond LIMIT generations, deletes the oldest ones, or all of them when EMPTY is Y.
 */
public class a extends b {

	/**
	 * @param command the complete command
	 * @throws ParseException if the GDG name is missing
	 */
	public a(String command) throws ParseException {
		super(command);
	}

	@Override
	public void a() throws Exception {
		File folder = a(true);
		Properties root = b(folder);
		String[] generations = c(folder);
		int limit = Integer.parseInt(root.getProperty("LIMIT"));
		if (generations.length > limit) {
			// With 5 generations and LIMIT 3, EMPTY N deletes the first 2 of the sorted list,
			// G0001V00 and G0002V00, while EMPTY Y deletes all 5. Nothing is deleted while the
			// count is within the limit.
			int count = "Y".equals(root.getProperty("EMPTY")) ? generations.length : generations.length - limit;
			for (int i = 0; i < count; i++) {
				Files.delete(new File(folder, generations[i]).toPath());
			}
		}
		a(folder, root);
	}
}
