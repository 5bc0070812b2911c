/*
 * Shows a number taken from the fragment's arguments Bundle, which newInstance sets and onCreate
 * reads back. onCreateView then inflates a layout that shows the class name with that number and
 * attaches touch listeners to a button and two layouts. Each listener only logs the MotionEvent
 * action code. Its return value decides whether the touch goes on to the view's own handling.
 */
package com.jalrarix.rent.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;

public class SimpleFragment extends Fragment {
    private static final String TAG = "SimpleFragment";
    private static final boolean DEBUG = false;
    /**
     * Instance number shown in the text view; onCreate sets it before onCreateView reads it.
     */
    int mNum;

    /**
     * Create a new instance of SimpleFragment, providing "num" as an
     * argument.
     */
    public static SimpleFragment newInstance(int num) {
        SimpleFragment f = new SimpleFragment();

        // Supply num input as an argument.
        Bundle args = new Bundle();
        // The number travels in the arguments rather than a field, so the framework can restore it
        // when it recreates the fragment and onCreate finds it under the same "num" key.
        args.putInt("num", num);
        f.setArguments(args);

        return f;
    }

    /**
     * When creating, retrieve this instance's number from its arguments.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Falls back to 1 when no arguments Bundle was set, for example when the class is
        // instantiated without newInstance.
        mNum = getArguments() != null ? getArguments().getInt("num") : 1;
        Log.i(TAG, "SimpleFragment.onCreate()"+mNum );
    }

    /**
     * Shows a text view with the instance number, a button and two layouts
     * that log their touch events.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        Log.i(TAG, "SimpleFragment.onCreateView()"+mNum );
        View v = inflater.inflate(R.layout.fragment_simple, container, false);
        TextView tv = (TextView)v.findViewById(R.id.f_h_txt);
        // Shows the class name and number, e.g. "com.jalrarix.rent.ui.fragment.SimpleFragment#3".
        tv.setText(this.getClass().getName()+"#"+ mNum);
        Button btnButton = (Button)v.findViewById(R.id.f_h_btn);
        btnButton.setOnTouchListener(new View.OnTouchListener() {
        //让用户响应Button单击事件的第二种方法:通过setOnTouchListener
        //在实现OnTouchListener时，需要重写onTouch函数，这个函数就是处理View的onTouchEvent中传递过来的MotionEvent消息
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d(TAG, "btnButton.setOnTouchListener and MotionEvent is: "+event.getAction());
            // Returning false leaves the event unconsumed, so the button's normal touch and click
            // handling still runs after the log line.
            return false;
        }});
        
        LinearLayout linearLayout = (LinearLayout)v.findViewById(R.id.f_hello_linearlayout);
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d(TAG, "btnButton.setOnTouchListener and MotionEvent is: "+event.getAction());
            // Also returns false: the layout logs the event but does not claim it.
            return false;
        }});
        
        LinearLayout mLLLogout = (LinearLayout)v.findViewById(R.id.f_hello_linearlayout2);
        mLLLogout.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Log.d(TAG, "btnButton.setOnTouchListener and MotionEvent is: "+event.getAction());
            // Returning true consumes every event, so this layout's own onTouchEvent and any click
            // listener on it never see the touch.
            return true;
        }});
        return v;
    }

}
