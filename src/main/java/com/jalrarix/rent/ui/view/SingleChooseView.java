/*
 * Shows a label and one radio button per entry of an ordered map, and reports the chosen entry's
 * key under a fixed parameter name through GetTaxValue. Each button carries its map key as its
 * tag; the constructor checks one button and sets checkedValue, and a listener then keeps
 * checkedValue equal to the tag of whatever button the user checks. getValue writes the parameter
 * name and current key into a caller's map, and isValid always returns true.
 */
package com.jalrarix.rent.ui.view;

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

/**
 * <单选项,一组RadioButton>
 * 
 */
public class SingleChooseView extends FrameLayout implements GetTaxValue {

    private TextView nameTV;
    private RadioGroup radioGroup;

    private String key; // 参数名
    /**
     * Holds the map key of the checked button, which is the value submitted, not its view id.
     */
    private String checkedValue; // 选中的id

    private SingleChooseView(Context context) {
        super(context);
    }

    /**
     * <Constructor>
     * 
     * @param context 上下文
     * @param key 参数名(提交参数用)
     * @param name 显示的名称
     * @param datas 显示的数据，一般至少有一项，否则没意义 Map的key对应提交参数的值
     * @param checkValue 当前选中的id（默认选中第一个）
     */
    public SingleChooseView(Context context, String key, String name,
            LinkedHashMap<String, String> datas,
            String checkValue) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater
                .inflate(R.layout.tax_choose_type_layout, this, true);
        nameTV = (TextView) contentView.findViewById(R.id.choose_type_name);
        radioGroup = (RadioGroup) contentView.findViewById(R.id.radio_group);
        radioGroup.removeAllViews();
        // Appends a full-width colon unless the name already has an ASCII or full-width one, e.g.
        // "Type" becomes "Type：".
        name = (name.contains(":") || name.contains("：")) ? name : name + "：";
        nameTV.setText(name);
        this.checkedValue = checkValue;
        this.key = key;
        // Ids count from 1 in map order, giving each button a distinct id in the group that the
        // listener uses to find it again.
        int id = 0;
        for (Map.Entry<String, String> entry : datas.entrySet()) {
            id++;
            RadioButton rb = (RadioButton) inflater.inflate(R.layout.tax_choose_type_radio_button,
                    radioGroup, false);
            rb.setId(id);
            rb.setText(entry.getValue());
            rb.setTag(entry.getKey());
            // The first entry is checked as a fallback; a later match is checked too, and since
            // RadioGroup unchecks its checked button when another checked one is added, the match
            // wins. With keys "a","b" and checkValue "b", button 2 stays checked and checkedValue
            // ends as "b"; with no match it stays the first key.
            if (id == 1) {
                rb.setChecked(true);
                checkedValue = entry.getKey();
            }
            if (checkValue.equals(entry.getKey())) {
                rb.setChecked(true);
                checkedValue = entry.getKey();
            }
            radioGroup.addView(rb);
        }

        // The listener is registered after the loop, so the initial checks don't fire it.
        // checkedValue holds the key of the button checked above.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tag of the newly checked button is its map key.
                checkedValue = (String) group.findViewById(checkedId).getTag();

            }
        });
    }

    @Override
    public Map<String, String> getValue(Map<String, String> data) {
        // A null map is replaced by a new one, so the result is never null; an existing entry
        // under the same key is overwritten.
        if (data == null) data = new HashMap<String, String>(10);
        data.put(this.key, this.checkedValue);
        return data;
    }

    @Override
    public boolean isValid() {
        return true;
    }
}
