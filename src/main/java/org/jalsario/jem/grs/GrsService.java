/*
 * Keeps one service per JVM over a Hazelcast member and stores each member's lock request in the
 * cluster map GRS_REQUESTORS under the member's UUID. initialize must run before getInstance,
 * which otherwise returns null, and a later initialize replaces the instance. The key always comes
 * from the local member, so register overwrites and unregister removes whatever this member
 * stored, whichever node is passed.
 */
package org.jalsario.jem.grs;

import com.hazelcast.core.HazelcastInstance;
import com.hazelcast.map.IMap;

import org.jalsario.jem.node.RequestLock;

/**
 * Keeps the requestors of the GRS nodes in the cluster map GRS_REQUESTORS.
 */
public class GrsService {

	private static GrsService instance = null;

	private final HazelcastInstance hazelcast;

	private GrsService(HazelcastInstance hazelcast) {
		this.hazelcast = hazelcast;
	}

	/**
	 * Makes the service on a cluster.
	 * 
	 * @param hazelcast cluster member
	 */
	public static void initialize(HazelcastInstance hazelcast) {
		instance = new GrsService(hazelcast);
	}

	/**
	 * @return the service
	 */
	public static GrsService getInstance() {
		return instance;
	}

	/**
	 * @param node node whose request to register
	 */
	public void register(GrsNode node) {
		requestors().put(localKey(), node.getRequest());
	}

	/**
	 * @param node node whose request to remove, releasing its locks
	 */
	public void unregister(GrsNode node) {
		requestors().remove(localKey());
	}

	IMap<String, RequestLock> requestors() {
		return hazelcast.getMap("GRS_REQUESTORS");
	}

	private String localKey() {
		return hazelcast.getCluster().getLocalMember().getUuid().toString();
	}
}
