/*
 * A radio-button row for a tax form: each choice's key is stored as the button tag and its value
 * shown as text. The selected key lives in checkedValue, which is set while the buttons are built
 * and then updated by the group's listener. getValue puts that key into the caller's map under the
 * view's key. isValid returns true unconditionally, since the row never checks for an empty
 * selection.
 */
package com.jalrarix.newhouse.ui.tools.tax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalrarix.rent.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class SingleChooseView extends FrameLayout implements GetTaxValue {

    private TextView nameTV;
    private RadioGroup radioGroup;
    private String checkedValue;
    private String key;

    private SingleChooseView(Context context) {
        super(context);
    }

    public SingleChooseView(Context context, String key, String name, LinkedHashMap<String, String> choices, String checkedValue) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.tax_choose_type_layout, this, true);
        nameTV = view.findViewById(R.id.choose_type_name);
        radioGroup = view.findViewById(R.id.radio_group);
        // Clears any buttons already in the inflated layout, so only the buttons built from
        // choices appear.
        radioGroup.removeAllViews();
        nameTV.setText((name.contains(":") || name.contains("：")) ? name : name + "：");
        // Holds the key of the choice checked below until the listener runs on a later selection change.
        this.checkedValue = checkedValue;
        this.key = key;
        int index = 0;
        for (Map.Entry<String, String> entry : choices.entrySet()) {
            {
                index++;
                RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.tax_choose_type_radio_button, radioGroup, false);
                // Ids run 1, 2, 3… in the map's iteration order, and the listener uses them to
                // find the checked button and read its tag.
                radioButton.setId(index);
                radioButton.setText(entry.getValue());
                radioButton.setTag(entry.getKey());
                //选第一项
                if (index == 1) {
                    radioButton.setChecked(true);
                    this.checkedValue = entry.getKey();
                }
                //与checkedValue相同的选项，选中
                if (checkedValue.equals(entry.getKey())) {
                    radioButton.setChecked(true);
                    this.checkedValue = entry.getKey();
                }
                radioGroup.addView(radioButton);
            }
        }

        // Registered after the loop, so building the buttons doesn't go through it and only later
        // selection changes update the field.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag holds the choice key, not the shown text.
                SingleChooseView.this.checkedValue = (String) group.findViewById(checkedId).getTag();
            }
        });
    }

    @Override
    public Map<String, String> getValue(Map<String, String> map) {
        if (map == null) {
            map = new HashMap<>(10);
        }
        // With an empty choices map, this stores the checkedValue passed to the constructor
        // unchanged.
        map.put(key, checkedValue);
        return map;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
