package org.jalsario.jem.node;

import java.io.Serializable;
import java.util.Collection;

/**
 * A requestor of locks.
 */
public interface RequestLock extends Serializable {

	/**
	 * @return the resources whose locks the requestor keeps or waits for
	 */
	Collection<String> getResources();
}
