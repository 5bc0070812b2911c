package com.jalrarix.rent.ui;

import android.content.Context;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * Wheel adapter over dictionary entries (KeyValueBean of either model package; the older one extends the newer); each wheel line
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
		return ((com.jalrarix.rent.net.model.KeyValueBean) list.get(index)).getValue();
	}
}
