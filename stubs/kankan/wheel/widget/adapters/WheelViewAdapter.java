// Stand-in for android-wheel's WheelViewAdapter (kankan.wheel, copied source in the original app,
// not served): the items of a WheelView. getItemByIndex is what the app's fork of the wheel reads
// for WheelView.getSelectedItem().
package kankan.wheel.widget.adapters;

import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {
    int getItemsCount();

    View getItem(int index, View convertView, ViewGroup parent);

    Object getItemByIndex(int index);
}
