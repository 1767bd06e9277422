package org.jalsario.jem.ant.e;

import java.io.Serializable;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Set;

/**
 * Server side of the Ant utilities: the license check and the maps of the cluster.
 */
public interface a extends Remote {

	/**
	 * Checks the license.
	 * 
	 * @param license name of the license file
	 * @throws Exception if it is not valid
	 */
	void a(String license) throws Exception;

	/**
	 * @param map name of the map
	 * @param key key
	 * @return the value of the key, or null
	 * @throws RemoteException if any RMI error
	 */
	Serializable a(String map, String key) throws RemoteException;

	/**
	 * @param map name of the map
	 * @param key key
	 * @param value value to set; null removes the key
	 * @throws RemoteException if any RMI error
	 */
	void a(String map, String key, Serializable value) throws RemoteException;

	/**
	 * @param map name of the map
	 * @return the keys of the map
	 * @throws RemoteException if any RMI error
	 */
	Set<String> b(String map) throws RemoteException;
}
