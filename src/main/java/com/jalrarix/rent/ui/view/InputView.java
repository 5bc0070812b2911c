/*
 * Builds one labelled input row (name, text field, unit) tied to a map key. It implements
 * GetTaxValue so that a form can validate each row and gather all their values into one map.
 */
package com.jalrarix.rent.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalrarix.rent.R;

import java.util.HashMap;
import java.util.Map;

public class InputView extends FrameLayout implements GetTaxValue {
	private String key;
	private TextView nameTV;
	private EditText inputET;
	private TextView unitTV;

	private InputView(Context context) {
		super(context);
	}

	public InputView(Context context, String key, String hint, String name,
			String unit) {
		super(context);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		View rootView = layoutInflater.inflate(
				R.layout.tax_input_type_layout, this, true);
		nameTV = (TextView) rootView.findViewById(R.id.input_name);
		inputET = (EditText) rootView.findViewById(R.id.input_value);
		unitTV = (TextView) rootView.findViewById(R.id.input_unit);
		inputET.setHint(hint);
		// Adds a full-width colon unless the name already holds either colon, so "Area" becomes
		// "Area：" while "Area:" stays as it is.
		nameTV.setText((name.contains(":") || name.contains("：")) ? name : name
				+ "：");
		unitTV.setText(unit);
		this.key = key;
	}

	@Override
	public Map<String, String> getValue(Map<String, String> value) {
		String val = inputET.getText().toString();
		if (value == null) {
			// A null map is replaced by a new one, and the map is returned, so several rows can be
			// collected by passing it along; the same key twice keeps the later value.
			value = new HashMap<>(10);
		}
		value.put(key, val);
		return value;
	}


	@Override
	public boolean isValid() {
		if (TextUtils.isEmpty(inputET.getText().toString())) {
			Toast.makeText(getContext(), inputET.getHint(), Toast.LENGTH_SHORT)
					.show();
			return false;
		}

		return true;
	}
}
