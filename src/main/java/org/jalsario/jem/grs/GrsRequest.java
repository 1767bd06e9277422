/*
 * Collects, without duplicates, the names of the resources a GRS node holds locks on. getResources
 * returns the set itself, so callers add and remove names through it.
 */
package org.jalsario.jem.grs;

import java.util.Collection;
import java.util.HashSet;

import org.jalsario.jem.node.RequestLock;

/**
 * The external locks that a GRS node keeps, as resource names.
 */
public class GrsRequest implements RequestLock {

	private static final long serialVersionUID = 1L;

	private final HashSet<String> resources = new HashSet<String>();

	@Override
	public Collection<String> getResources() {
		return resources;
	}

	@Override
	public String toString() {
		return "GrsRequest " + resources;
	}
}
