package com.prirator.afinal.core;

import java.util.Collection;

/**
 * Defines the protocol for objects that act as queues. This protocol allows
 * addition and removal of objects in an specific way and inspection of the
 * first element.
 */
public interface Queue<E> extends Collection<E> {

	/**
	 * Adds the specified object to this queue.
	 * 
	 * @exception IllegalStateException
	 *                in case of limited capacity.
	 */
	@Override
	boolean add(E object);

	/**
	 * Returns but does not remove the first object of this queue.
	 * 
	 * @exception java.util.NoSuchElementException
	 *                if the queue is empty.
	 */
	E element();

	/**
	 * Adds the specified object to this queue.
	 */
	boolean offer(E o);

	/**
	 * Returns but does not remove the first object of this queue. Returns null
	 * if the queue is empty.
	 */
	E peek();

	/**
	 * Returns and removes the first object of this queue. Returns null if the
	 * queue is empty.
	 */
	E poll();

	/**
	 * Returns and removes the first object of this queue.
	 * 
	 * @exception java.util.NoSuchElementException
	 *                if the queue is empty.
	 */
	E remove();

}
