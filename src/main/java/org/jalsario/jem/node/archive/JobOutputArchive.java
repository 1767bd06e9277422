package org.jalsario.jem.node.archive;

import java.io.Serializable;

/**
 * Archive of previous executions, supplied by the user by class name.
 */
public interface JobOutputArchive {

	/**
	 * @param jobName name of the job
	 * @return what the archive keeps of the previous execution of the job, or null
	 * @throws Exception if any error occurs
	 */
	Serializable read(String jobName) throws Exception;
}
