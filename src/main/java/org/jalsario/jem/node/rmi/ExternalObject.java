package org.jalsario.jem.node.rmi;

import java.rmi.RemoteException;

/**
 * An object that the node binds in its RMI registry.
 */
public interface ExternalObject {

	/**
	 * @return the name to bind
	 */
	String getName();

	/**
	 * @return the remote object to bind
	 * @throws RemoteException if it cannot be exported
	 */
	AuthorizedDefaultRmiObject getObject() throws RemoteException;
}
