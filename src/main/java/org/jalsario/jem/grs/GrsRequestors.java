/*
 * Reads the lock requestors from the cluster map kept by GrsService and copies them into a new
 * list, so filtering by resource never changes the shared map.
 */
package org.jalsario.jem.grs;

import java.util.ArrayList;
import java.util.Collection;

import org.jalsario.jem.node.RequestLock;

/**
 * Reads the lock requestors of the cluster.
 */
public class GrsRequestors {

	/**
	 * @return all requestors
	 */
	public static Collection<RequestLock> getAll() {
		return new ArrayList<RequestLock>(GrsService.getInstance().requestors().values());
	}

	/**
	 * @param resourceName name of the resource
	 * @return the requestors of the resource
	 */
	public static Collection<RequestLock> getAll(String resourceName) {
		Collection<RequestLock> result = getAll();
		// A resource that no requestor keeps or waits for gives an empty list.
		result.removeIf(request -> !request.getResources().contains(resourceName));
		return result;
	}
}
