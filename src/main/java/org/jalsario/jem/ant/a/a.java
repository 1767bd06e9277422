/*
 * Copies the stored output of one job from a JobOutputArchive into the cluster map OUTPUT under
 * the job name, through the remote object that c.a() looks up. The archive must be set with
 * a(JobOutputArchive) before a() runs, because a() reads from it directly.
 */
package org.jalsario.jem.ant.a;

import java.io.Serializable;

import org.jalsario.jem.ant.AntUtilMessage;
import org.jalsario.jem.ant.e.c;
import org.jalsario.jem.node.archive.JobOutputArchive;

/**
 * Reads the previous execution of a job from the archive into the map OUTPUT.
 */
public class a extends b {

	private final String jobName;

	private JobOutputArchive archive = null;

	/**
	 * @param command the job name
	 */
	public a(String command) {
		jobName = command;
	}

	/**
	 * @param archive archive to read
	 */
	public void a(JobOutputArchive archive) {
		this.archive = archive;
	}

	@Override
	public void a() throws Exception {
		// A null result means the archive has nothing for this job, and that becomes a not-found
		// error before anything is written to OUTPUT.
		Serializable output = archive.read(jobName);
		if (output == null) {
			throw new Exception(AntUtilMessage.JEMZ006E.toMessage().getFormattedMessage("Job", jobName));
		}
		c.a().a("OUTPUT", jobName, output);
		System.out.println(AntUtilMessage.JEMZ044I.toMessage().getFormattedMessage(jobName));
	}
}
