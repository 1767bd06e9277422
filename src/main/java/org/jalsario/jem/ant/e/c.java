/*
 * Looks up the remote object in the RMI registry of the local host, at the port in jem.rmi.port
 * and under the name AntUtilManager gives. A missing property makes parseInt fail.
 */
package org.jalsario.jem.ant.e;

import java.rmi.registry.LocateRegistry;

import org.jalsario.jem.ant.AntUtilManager;

/**
 * Client side of the Ant utilities.
 */
public class c {

	/**
	 * @return the remote object of the node at the port of system property jem.rmi.port
	 * @throws Exception if it cannot be reached
	 */
	public static a a() throws Exception {
		return (a) LocateRegistry.getRegistry(Integer.parseInt(System.getProperty("jem.rmi.port"))).lookup(new AntUtilManager().getName());
	}
}
