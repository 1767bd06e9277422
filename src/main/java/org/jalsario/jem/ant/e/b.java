/*
 * Serves the remote calls of the utility commands on a node, reading and writing the cluster's
 * distributed maps through Main.HAZELCAST. A null value passed to the setter removes the key
 * instead of storing it.
 */
package org.jalsario.jem.ant.e;

import com.hazelcast.map.IMap;

import java.io.File;
import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.Set;
import java.util.TreeSet;

import org.jalsario.jem.license.LicenseChecker;
import org.jalsario.jem.node.Main;
import org.jalsario.jem.node.rmi.AuthorizedDefaultRmiObject;

/**
 * Remote object of the Ant utilities, working on the cluster of the node.
 */
public class b extends AuthorizedDefaultRmiObject implements a {

	private static final long serialVersionUID = 1L;

	/**
	 * @throws RemoteException if it cannot be exported
	 */
	public b() throws RemoteException {
		super();
	}

	@Override
	public void a(String license) throws Exception {
		// The license file is looked up under the jem.persistence directory and checked for ANT
		// against the current number of cluster members.
		LicenseChecker.check(new File(System.getProperty("jem.persistence"), license), "ANT", Main.HAZELCAST.getCluster().getMembers().size());
	}

	@Override
	public Serializable a(String map, String key) throws RemoteException {
		return c(map).get(key);
	}

	@Override
	public void a(String map, String key, Serializable value) throws RemoteException {
		if (value == null) {
			c(map).remove(key);
		} else {
			c(map).put(key, value);
		}
	}

	@Override
	public Set<String> b(String map) throws RemoteException {
		// Copies the keys into a sorted TreeSet, so callers get them in order and can change the
		// set without touching the map.
		return new TreeSet<String>(c(map).keySet());
	}

	private IMap<String, Serializable> c(String map) {
		return Main.HAZELCAST.getMap(map);
	}
}
