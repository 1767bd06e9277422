/*
 * Provides a serializable Callable base for node tasks; call only delegates to execute, so a
 * subclass writes just execute and runs wherever a Callable is accepted.
 */
package org.jalsario.jem.node.executors;

import java.io.Serializable;
import java.util.concurrent.Callable;

/**
 * Executor of a task on a node.
 * 
 * @param <T> type of the result
 */
public abstract class DefaultExecutor<T> implements Callable<T>, Serializable {

	private static final long serialVersionUID = 1L;

	@Override
	public T call() throws Exception {
		return execute();
	}

	/**
	 * @return the result
	 * @throws Exception if any error occurs
	 */
	public abstract T execute() throws Exception;
}
