package org.jalsario.jem.license;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.io.FileUtils;
import org.jalsario.jem.node.NodeLicense;
import org.jalsario.jem.node.executors.DefaultExecutor;

/**
 * Retrieves all licenses stored in the persistence directory of the Jem Node.
 * 
 *
 */
public class GetLicensesInfo extends DefaultExecutor<Collection<NodeLicense>> {

	private static final long serialVersionUID = 1L;

	/* (non-Javadoc)
	 * @see org.jalsario.jem.node.executors.DefaultExecutor#execute()
	 */
	@Override
	public Collection<NodeLicense> execute() throws Exception {
		// gets environment persistence directory, where all licenses should be stored
		String jhome = System.getProperty("jem.persistence");
		// If "jem.persistence" is not set, jhome is null and the File constructor throws a
		// NullPointerException, not FileNotFoundException.
		File folder = new File(jhome);
		// check if exists
		if (!folder.exists()) {
			// if not, exception
			throw new FileNotFoundException(jhome);
		}
		// create a collection for your result
		Collection<NodeLicense> result = new ArrayList<NodeLicense>();
		// gets all files 
		Collection<File> files = FileUtils.listFiles(folder, null, false);
		// A null extension filter means every file is listed, and false means only the top level
		// of the folder.
		for (File file : files){
			// Files that cannot be read as a license are skipped silently. The result can be empty
			// but is never null.
			try {
				// tries to read all files collected before
				License license = LicenseChecker.read(file);
				// creates a new node with license and filename
				NodeLicense nodeLicense = createNodeLicense(file, license);
				// add node to collection
				result.add(nodeLicense);
			} catch (Exception e){
				// if the file is not a license, it will not be included to the result collection
				continue;
			}
		}
		return result;
	}
	
	/**
	 * Creates the local node for collection, using a license and filename of it.
	 * 
	 * @param file file license
	 * @param license license object read from file
	 * @return a new {@link NodeLicense} instance
	 */
	private NodeLicense createNodeLicense(File file, License license){
		NodeLicense node = new NodeLicense();
		node.setEmail(license.getEmail());
		node.setExpiredate(license.getExpiredate());
		node.setIssuedate(license.getIssuedate());
		node.setMaxnodes(license.getMaxnodes());
		node.setModule(license.getModule());
		node.setSubject(license.getSubject());
		// Only the bare file name is kept, not the full path.
		node.setFileName(file.getName());
		
		return node;
	}

}
