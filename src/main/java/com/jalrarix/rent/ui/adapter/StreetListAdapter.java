package com.jalrarix.rent.ui.adapter;

import android.content.Context;
import android.graphics.Color;

/**
 * Streets of the chosen district (right column) of the community form: the district list's rows, on
 * white, the selected one light grey.
 */
public class StreetListAdapter<T> extends DistrictListAdapter<T> {

    public StreetListAdapter(Context context) {
        super(context, Color.LTGRAY, Color.WHITE);
    }
}
