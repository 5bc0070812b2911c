// Stand-in for the PickerView fork's OnTimeSelectListener (com.github.javakam:widget.pickerview,
// not served): the date confirmed in a time picker.
package ando.widget.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
