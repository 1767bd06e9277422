/*
 * Declares an abstract serializable node whose lock request subclasses expose through a getter and
 * a setter.
 */
package org.jalsario.jem.node;

import java.io.Serializable;

/**
 * A node with its lock request.
 */
public abstract class NodeInfo implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * @return the request of the node
	 */
	public abstract RequestLock getRequest();

	/**
	 * @param request the request to set
	 */
	public abstract void setRequest(RequestLock request);
}
