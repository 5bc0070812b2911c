// Stand-in for android-wheel's AbstractWheelTextAdapter (kankan.wheel, not served): a wheel adapter
// whose items are lines of text.
package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {
    protected Context context;

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    protected abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Text size 18 is fixed here, while android-wheel's text adapter defaults to 24.
        view.setTextSize(18);
        view.setText(getItemText(index));
        return view;
    }
}
