/*
 * Fragment that shows package usage figures from an OverViewBean passed in its arguments bundle.
 * newInstance stores the bean under "num" and onCreate reads it back. onCreateView then feeds it
 * to three ring gauges and three progress texts, while onResume and onPause report page start and
 * end to the analytics agent.
 */
package com.jalrarix.rent.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.rent.R;
import com.jalrarix.rent.model.OverViewBean;
import com.jalrarix.rent.view.ProgressTextView;
import com.jalrarix.rent.view.RingProgressView;
import com.umeng.analytics.MobclickAgent;

public class ActivateFragment extends Fragment {
    private static final boolean DEBUG = false;
    private static final String TAG = "RentFragment";
    OverViewBean mNum;

    /**
     * Passing the bean through the arguments bundle lets it survive when the framework re-creates
     * the fragment.
     */
    public static ActivateFragment newInstance(OverViewBean mOverViewBean) {
        ActivateFragment f = new ActivateFragment();

        Bundle args = new Bundle();
        args.putSerializable("num", mOverViewBean);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null without arguments; onCreateView dereferences it, so newInstance is the required way
        // to create this fragment.
        mNum = (OverViewBean) (getArguments() != null ? getArguments().getSerializable("num") : null);
        Log.i(TAG, "RentFragment.onCreate()" + mNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "RentFragment.onCreateView()" + mNum);
        View v = inflater.inflate(R.layout.fragment_activate, container, false);
        RingProgressView ringView1 = (RingProgressView) v.findViewById(R.id.myView1);
        // Each ring is drawn against the valid package count; the first shows what is left after
        // sold and rented, e.g. 10 valid, 3 sell, 2 rent gives 5.
        ringView1.setProgress(mNum.getPackageValidNum(), (mNum.getPackageValidNum() - mNum.getSellNum()
                - mNum.getRentNum()));
        RingProgressView ringView3 = (RingProgressView) v.findViewById(R.id.myView3);
        ringView3.setProgress(mNum.getPackageValidNum(), (mNum.getSellNum()));
        RingProgressView ringView2 = (RingProgressView) v.findViewById(R.id.myView2);
        ringView2.setProgress(mNum.getPackageValidNum(), (mNum.getRentNum()));

        ProgressTextView progressTextView1 = (ProgressTextView) v.findViewById(R.id.progressTextView1);
        // The three texts share the refresh limit as their maximum, showing used, reserved and
        // remaining refreshes.
        progressTextView1.setProgress(mNum.getRefreshLimit(), (mNum.getRefreshedNum()));
        ProgressTextView progressTextView2 = (ProgressTextView) v.findViewById(R.id.progressTextView2);
        progressTextView2.setProgress(mNum.getRefreshLimit(), (mNum.getReserveRefreshNum()));
        ProgressTextView progressTextView3 = (ProgressTextView) v.findViewById(R.id.progressTextView3);
        // Remaining refreshes are clamped at zero, so limit 5 with 7 used shows 0 rather than -2.
        int progress = mNum.getRefreshLimit() - mNum.getRefreshedNum();
        if (progress < 0) {
            progress = 0;
        }
        progressTextView3.setProgress(mNum.getRefreshLimit(), (progress));

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getClass().getSimpleName());
    }
}
