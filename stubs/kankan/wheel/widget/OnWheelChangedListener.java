// Stand-in for android-wheel's OnWheelChangedListener (kankan.wheel, not served).
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
