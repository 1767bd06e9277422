package org.jalsario.jem.grs;

import com.google.gwt.user.client.rpc.GwtTransient;

import java.io.File;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

import org.jalsario.jem.license.LicenseChecker;
import org.jalsario.jem.license.LicenseMessages;
import org.jalsario.jem.log.LogAppl;
import org.jalsario.jem.node.Main;
import org.jalsario.jem.node.NodeInfo;
import org.jalsario.jem.node.RequestLock;

/**
 * Class which implements the GRS subsystem.<br>
 * It manages the processing of external locks and for doing that it needs to have an internal available component.
 * It is in charge to check the license file (see {@link LicenseCheckTask}).
 * 
 */
public final class GrsNode extends NodeInfo {

	private static final long serialVersionUID = 1L;

	// license path
	private String licensePath;

	/**
	 * To store the internal component which manages external locks on JEM cluster and keeps them.
	 **/
	@GwtTransient
	private GrsRequest grsRequest = new GrsRequest();

	/**
	 * Initializes the node.<br>
	 * Gets from properties the <code>license</code> parameter and saves the full path of the license file. 
	 * 
	 * @param properties properties parameters
	 * @throws Exception if any exception occurs
	 */
	public final void init(Properties properties) throws Exception {
		// gets license file name and compose full path
		String licenseFile = properties.getProperty("license");
		
		// If the "jem.persistence" system property or the "license" parameter is missing, the text
		// "null" becomes part of this path. Nothing fails until the license task first runs.
		String jhome = System.getProperty("jem.persistence");
			
		licensePath = jhome + "/" + licenseFile;
	}

	/**
	 * Loads the node.<br>
	 * This method uses also the Java scheduler to cron the {@link LicenseCheckTask}  
	 * 
	 * @see LicenseCheckTask 
	 * @throws Exception if any any exception occurs
	 */
	public final void loaded() throws Exception {
		// create the java scheduler and schedule
		// the license check task after one minute and then every day
		Timer timer = new Timer();
		// 60000 ms is one minute and 86400000 ms is 24 × 3,600,000 ms, one day. A Timer made with
		// no arguments runs on a non-daemon thread, so it keeps the JVM alive.
		timer.schedule(new LicenseCheckTask(), 60000L, 86400000L);
		
		// initializes the service
		GrsService.initialize(Main.HAZELCAST);
		// The service is initialized with the cluster instance first, and only then is this node
		// registered with it.
		GrsService.getInstance().register(this);

	}

	/**
	 * Returns the request, as to comply with interface definition.
	 * 
	 * @return the request
	 */
	public final RequestLock getRequest() {
		// This is the same object that getGrsRequest returns, exposed through the RequestLock
		// type.
		return grsRequest;
	}

	/**
	 * Not supported: always throws an exception. It is defined to comply with interface definition.
	 * 
	 * @param request request to set
	 */
	public final void setRequest(RequestLock request) {
		// The request is always the grsRequest field created with the node, so replacing it is
		// refused.
		throw new RuntimeException(JemMessages.JEMV001I.toMessage().getFormattedMessage());
	}

	/**
	 * Returns the internal component which manages external locks on JEM cluster and keeps them.
	 * 
	 * @return the grsRequest external locks list on this node
	 */
	public final GrsRequest getGrsRequest() {
		return grsRequest;
	}
	
	/**
	 * Returns a string with all lock requestors
	 * 
	 * @return string with all lock requestors
	 */
	public final String displayRequestors() {
		return GrsRequestors.getAll().toString();
	}
	
	/**
	 * Returns a string with all lock requestors for a specific resource
	 * 
	 * @param resourceName name of the resource
	 * @return string with all lock requestors for a specific resource
	 */
	public final String displayRequestors(String resourceName) {
		return GrsRequestors.getAll(resourceName).toString();
	}

	/**
	 * When a fail over occurs, the GRS system runs this method to unregister
	 * this node from the GRS service, forcing the unlocking.
	 * 
	 */
	public final void unlockForFailover(){
		// removes all locks
		GrsService.getInstance().unregister(this);
	}
	
	/**
	 * This task, every day, checks the license of product. It, starting from
	 * getting file name of license, reads it and then validate it.
	 * 
	 * @see TimerTask
	 */
	final class LicenseCheckTask extends TimerTask {
		
		// JEM node 
		private GrsNode node = null;

		/**
		 * Creates the object and initializes
		 * 
		 */
		LicenseCheckTask() {
			// Keeps the enclosing node so that run reads its licensePath.
			node = GrsNode.this;
		}

		/**
		 * Reads and validates the license
		 * 
		 */
		@Override
		public final void run() {
			// prints out the message
			LogAppl.getInstance().emit(LicenseMessages.JEML008I);
			
			// reads cluster members
			int nodesNumber = Main.HAZELCAST.getCluster().getMembers().size();
			// checks the license
			try {
				// The node count is the current cluster size, read again on every run. The check
				// therefore depends on how many members are present at that moment.
				LicenseChecker.check(new File(node.licensePath), "GRS", nodesNumber);
			} catch (Exception e) {
				LogAppl.getInstance().emit(LicenseMessages.JEML001E, node.licensePath, e);
				// Any failure to read or validate the license, including a missing file, stops the
				// whole JVM with status 1.
				System.exit(1);
			}
		}
	}
}
