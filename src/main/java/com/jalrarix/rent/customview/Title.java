/*
 * A reusable title bar that inflates the common header into itself: a back image button, a title
 * text and a right-hand button. setData must be called with a TitleData and the host Activity
 * before the back button is tapped, because a back tap calls finish on that Activity. Both button
 * clicks are reported to an optional OnTitleClickListener as backClick or rightClick.
 */
package com.jalrarix.rent.customview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalrarix.rent.R;

public class Title extends RelativeLayout implements View.OnClickListener {
    public static final int backClick = 1;
    public static final int rightClick = 2;
    private ImageButton backRL;
    private TextView titleTV;
    private Button rightTV;
    private Context mContext;
    private TitleData data;
    private Activity activity;
    private OnTitleClickListener listener;

    public Title(Context context) {
        this(context, null);
    }

    public Title(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Title(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        LayoutInflater mInflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, the header's views go straight into this RelativeLayout,
        // which is why findViewById on this view finds them next.
        mInflater.inflate(R.layout.common_header, this, true);
        backRL = (ImageButton) findViewById(R.id.rl_ch_back);
        titleTV = (TextView) findViewById(R.id.tv_ch_title);
        rightTV = (Button) findViewById(R.id.tv_ch_right);
        backRL.setOnClickListener(this);
        rightTV.setOnClickListener(this);
    }

    public void setData(TitleData data, Activity a) {
        this.data = data;
        this.activity = a;
        // Views start out visible and setData only hides views. A later call with a flag set back
        // to true does not show a view again.
        if (!data.backRLLVisible) {
            backRL.setVisibility(View.GONE);
            backRL.setOnClickListener(this);
        }
        if (!data.titleTVLVisible) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setText(data.titleTVContent);
        }
        if (!data.rightRLVisible) {
            rightTV.setVisibility(View.GONE);
        } else {
            rightTV.setText(data.rightTVContent);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_ch_back:
                // The listener runs first and is optional. The activity is finished whether or not
                // a listener is set.
                if (listener != null) {
                    listener.onTitleClick(backClick);
                }
                activity.finish();
                break;
            case R.id.tv_ch_right:
                if (listener != null) {
                    listener.onTitleClick(rightClick);
                }
                break;
        }
    }

    public void setOnTitleClickListener(OnTitleClickListener listener) {
        this.listener = listener;
    }

    public interface OnTitleClickListener {
        public void onTitleClick(int clickType);
    }

    /**
     * TitleData is a non-static inner class, so a caller needs an existing Title to create one, as
     * in title.new TitleData().
     */
    public class TitleData {
        public boolean backRLLVisible;
        public boolean titleTVLVisible;
        public boolean rightRLVisible;
        public String rightTVContent;
        public String titleTVContent;
    }
}
