/*
 * Serves as the base of the node's remote objects; extending UnicastRemoteObject exports each
 * instance on an anonymous port when it is constructed, which is why the constructor throws
 * RemoteException.
 */
package org.jalsario.jem.node.rmi;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

/**
 * Remote object exported by the node.
 */
public abstract class AuthorizedDefaultRmiObject extends UnicastRemoteObject {

	private static final long serialVersionUID = 1L;

	/**
	 * @throws RemoteException if it cannot be exported
	 */
	protected AuthorizedDefaultRmiObject() throws RemoteException {
		super();
	}
}
