package com.jalrarix.core.bean;

import java.util.List;

/**
 * One group of an expandable list: its header item and its child items.
 */
public class Group<T, E> {
	private final T group;
	private final List<E> children;

	public Group(T group, List<E> children) {
		this.group = group;
		this.children = children;
	}

	public T getGroup() {
		return group;
	}

	public List<E> getChildren() {
		return children;
	}
}
