package com.jalrarix.rent.ui;

import android.content.Context;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter over dictionary entries (KeyValueBean of either model package); each wheel line
 * shows an entry's value.
 */
public class KeyValueWheelAdapter extends AbstractWheelTextAdapter {
	private final List list;

	public KeyValueWheelAdapter(Context context, List list) {
		super(context);
		this.list = list;
	}

	public List getList() {
		return list;
	}

	@Override
	public int getItemsCount() {
		return list.size();
	}

	@Override
	public Object getItemByIndex(int index) {
		return list.get(index);
	}

	@Override
	protected CharSequence getItemText(int index) {
		Object item = list.get(index);
		return item instanceof com.jalrarix.rent.net.model.KeyValueBean
				? ((com.jalrarix.rent.net.model.KeyValueBean) item).getValue()
				: ((com.jalrarix.rent.model.KeyValueBean) item).getValue();
	}
}
