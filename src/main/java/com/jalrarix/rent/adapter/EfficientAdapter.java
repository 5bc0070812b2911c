package com.jalrarix.rent.adapter;

import android.content.Context;

import java.util.List;

/**
 * List adapter of the older layer; serves through com.jalrarix.rent.ui.adapter.EfficientAdapter.
 */
public abstract class EfficientAdapter<T> extends com.jalrarix.rent.ui.adapter.EfficientAdapter<T> {

    public EfficientAdapter(Context context) {
        super(context);
    }

    public EfficientAdapter(Context context, List<T> data) {
        super(context, data);
    }
}
