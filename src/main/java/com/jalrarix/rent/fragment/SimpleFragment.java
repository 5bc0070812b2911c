/*
 * A sample fragment that shows its class name and number and logs touch events from a button and
 * two layouts. newInstance stores the number as the "num" argument, onCreate reads it back, and
 * onCreateView displays it as "ClassName#num". The button and the first layout let touches
 * continue to their normal handling, while the second layout consumes every touch it gets.
 */
package com.jalrarix.rent.fragment;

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
	int mNum;

	/**
	 * Create a new instance of SimpleFragment, providing "num" as an
	 * argument.
	 */
	public static SimpleFragment newInstance(int num) {
		SimpleFragment f = new SimpleFragment();

		Bundle args = new Bundle();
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
		// Without arguments the number defaults to 1.
		mNum = getArguments() != null ? getArguments().getInt("num") : 1;
		Log.i(TAG, "SimpleFragment.onCreate()" + mNum);
	}

	/**
	 * The Fragment's UI is a text view showing its instance number, plus views
	 * that log their touch events.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Log.i(TAG, "SimpleFragment.onCreateView()" + mNum);
		View v = inflater
				.inflate(R.layout.fragment_simple, container, false);
		View tv = v.findViewById(R.id.f_h_txt);
		((TextView) tv).setText(getClass().getName() + "#" + mNum);
		
		Button btnButton = (Button) v.findViewById(R.id.f_h_btn);
		btnButton.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// The logged value is the raw MotionEvent action code, for example 0 for
				// ACTION_DOWN.
				Log.d(TAG, "btnButton.setOnTouchListener and MotionEvent is: "+event.getAction());
				// Returning false lets the button's own touch handling, such as clicks and pressed
				// state, still run.
				return false;
			}
		});
		
		LinearLayout btnButton1 = (LinearLayout) v.findViewById(R.id.f_hello_linearlayout);
		btnButton1.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.d(TAG, "btnButton.setOnTouchListener and MotionEvent is: "+event.getAction());
				// Returning false leaves the event to the layout's default handling.
				return false;
			}
		});
		
		LinearLayout btnButton2 = (LinearLayout) v.findViewById(R.id.f_hello_linearlayout2);
		btnButton2.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				Log.d(TAG, "btnButton.setOnTouchListener and MotionEvent is: "+event.getAction());
				// Returning true consumes the event, so the layout's default handling is skipped,
				// and consuming ACTION_DOWN keeps the rest of the gesture coming to this listener.
				return true;
			}
		});
		return v;
	}

	private static final String TAG = "SimpleFragment";

	private static final boolean DEBUG = false;
}
