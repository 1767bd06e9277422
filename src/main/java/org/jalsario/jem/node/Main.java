/*
 * Starts a node in order: it joins the cluster from hazelcast.xml, marks the member ACTIVE in the
 * NODES map under its address, starts a GRS node from the system properties, then opens an RMI
 * registry and binds the external objects. The static HAZELCAST field is the shared cluster handle
 * read by other code and by the tests, so it is set before anything else.
 */
package org.jalsario.jem.node;

import com.hazelcast.config.ClasspathXmlConfig;
import com.hazelcast.core.Hazelcast;
import com.hazelcast.core.HazelcastInstance;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

import org.jalsario.jem.ant.AntUtilManager;
import org.jalsario.jem.grs.GrsNode;
import org.jalsario.jem.node.rmi.ExternalObject;

/**
 * Starts the node: the cluster member, the GRS node and the RMI registry.
 */
public class Main {

	/**
	 * The cluster member of this node
	 */
	public static HazelcastInstance HAZELCAST = null;

	/**
	 * Starts the node.
	 * 
	 * @param args not used
	 * @throws Exception if the node cannot start
	 */
	public static void main(String[] args) throws Exception {
		HAZELCAST = Hazelcast.newHazelcastInstance(new ClasspathXmlConfig("hazelcast.xml"));
		HAZELCAST.getMap("NODES").put(HAZELCAST.getCluster().getLocalMember().getAddress().toString(), "ACTIVE");
		GrsNode node = new GrsNode();
		node.init(System.getProperties());
		node.loaded();
		// binds the objects of the node
		Registry registry = LocateRegistry.createRegistry(Integer.parseInt(System.getProperty("jem.rmi.port")));
		for (ExternalObject object : new ExternalObject[]{new AntUtilManager()}) {
			registry.rebind(object.getName(), object.getObject());
		}
	}
}
