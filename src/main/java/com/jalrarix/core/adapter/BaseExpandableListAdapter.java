/*
 * Keeps a list of Group items and answers group and child counts, items and ids from it.
 * Subclasses supply getGroupView and getChildView. addAll and clear change the list but do not
 * notify the view, and a null list passed to addAll is ignored.
 */
package com.jalrarix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import com.jalrarix.core.bean.Group;

import java.util.ArrayList;
import java.util.List;

/**
 * An expandable list adapter over a list of groups; subclasses build the group and child rows.
 */
public abstract class BaseExpandableListAdapter<T, E> extends android.widget.BaseExpandableListAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	protected List<Group<T, E>> list = new ArrayList<Group<T, E>>();

	public BaseExpandableListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	public void addAll(List<Group<T, E>> groups) {
		if (groups != null) {
			list.addAll(groups);
		}
	}

	public void clear() {
		list.clear();
	}

	@Override
	public int getGroupCount() {
		return list.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Each group's children list must be non-null, or counting and getChild fail.
		return list.get(groupPosition).getChildren().size();
	}

	@Override
	public T getGroup(int groupPosition) {
		return list.get(groupPosition).getGroup();
	}

	@Override
	public E getChild(int groupPosition, int childPosition) {
		return list.get(groupPosition).getChildren().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		// Ids are positions and change when the list changes, which matches hasStableIds returning
		// false.
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
