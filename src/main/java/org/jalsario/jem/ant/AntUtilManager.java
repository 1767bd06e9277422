/*
 * Exposes one RMI object to the node through ExternalObject, pairing a fixed name with a freshly
 * built b instance.
 */
package org.jalsario.jem.ant;

import java.rmi.RemoteException;

import org.jalsario.jem.ant.e.b;
import org.jalsario.jem.node.rmi.AuthorizedDefaultRmiObject;
import org.jalsario.jem.node.rmi.ExternalObject;

/**
 * Object which activates server side all JEM ANT utilities
 * 
 *
 */
public class AntUtilManager implements ExternalObject {

	@Override
	public String getName() {
		return "INTERNAL_UTILITIES";
	}

	@Override
	public AuthorizedDefaultRmiObject getObject() throws RemoteException {
		// Each call builds a new instance; nothing is cached.
		return new b();
	}

}
