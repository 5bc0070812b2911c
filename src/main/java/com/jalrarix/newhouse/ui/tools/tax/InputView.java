/*
 * An input row for a tax form: a labelled text field, with a unit label beside it, whose typed
 * text is written into a caller's map under a fixed key. Callers check isValid before collecting
 * with getValue, and an empty field shows its hint as a toast and fails.
 */
package com.jalrarix.newhouse.ui.tools.tax;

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

    private TextView nameTV;
    private EditText inputET;
    private TextView unitTV;
    private String key;

    private InputView(Context context) {
        super(context);
    }

    public InputView(Context context, String key, String hint, String name, String unit) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.tax_input_type_layout, this, true);
        nameTV = view.findViewById(R.id.input_name);
        inputET = view.findViewById(R.id.input_value);
        unitTV = view.findViewById(R.id.input_unit);

        inputET.setHint(hint);
        // Adds a full-width colon unless the label already holds an ASCII or full-width one, so
        // "面积" shows as "面积：".
        nameTV.setText((name.contains(":") || name.contains("：")) ? name : name + "：");
        unitTV.setText(unit);

        this.key = key;
    }

    @Override
    public Map<String, String> getValue(Map<String, String> map) {
        String value = inputET.getText().toString();
        // A null map gets a new HashMap, so the first row in a chain can start the map and later
        // rows add to it.
        if (map == null) {
            map = new HashMap<>(10);
        }
        map.put(key, value);
        return map;
    }

    @Override
    public boolean isValid() {
        if (TextUtils.isEmpty(inputET.getText().toString())) {
            // The hint doubles as the error message, so it should read as a prompt for the missing
            // value.
            Toast.makeText(getContext(), inputET.getHint(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
