/*
 * Fragment that shows package and refresh quotas from an OverViewBean passed in its arguments.
 * newInstance stores the bean under "num", and onCreate reads it back. onCreateView feeds the bean
 * into three ring gauges measured against the valid package total and three progress labels
 * measured against the refresh limit.
 */
package com.jalrarix.rent.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrarix.rent.R;
import com.jalrarix.rent.net.model.OverViewBean;
import com.jalrarix.rent.ui.view.ProgressTextView;
import com.jalrarix.rent.ui.view.RingProgressView;

public class ActivateFragment extends Fragment {
    private static final String TAG = "RentFragment";
    private static final boolean DEBUG = false;


    OverViewBean mNum;


    public static ActivateFragment newInstance(OverViewBean num) {
        ActivateFragment fragment = new ActivateFragment();
        Bundle args = new Bundle();
        args.putSerializable("num", num);
        fragment.setArguments(args);
        return fragment;
    }

    public ActivateFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mNum stays null, and onCreateView reads it with no check, so the
        // fragment has to be created through newInstance with a bean.
        mNum = (OverViewBean) (getArguments() != null ? getArguments().getSerializable("num") : null);
        Log.i(TAG, "RentFragment.onCreate()" + mNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "RentFragment.onCreateView()" + mNum);

        View v = inflater.inflate(R.layout.fragment_activate, container, false);

        RingProgressView progress1 = (RingProgressView) v.findViewById(R.id.myView1);
        // The first ring shows packages neither sold nor rented: for a valid total of 10 with 3
        // sold and 2 rented it shows 5 of 10; the next two rings show the sold and rented counts
        // against the same total.
        progress1.setProgress(mNum.getPackageValidNum(), mNum.getPackageValidNum() - mNum.getSellNum() - mNum.getRentNum());
        RingProgressView progress3 = (RingProgressView) v.findViewById(R.id.myView3);
        progress3.setProgress(mNum.getPackageValidNum(), mNum.getSellNum());
        RingProgressView progress2 = (RingProgressView) v.findViewById(R.id.myView2);
        progress2.setProgress(mNum.getPackageValidNum(), mNum.getRentNum());

        ProgressTextView tv = (ProgressTextView) v.findViewById(R.id.progressTextView1);
        tv.setProgress(mNum.getRefreshLimit(), mNum.getRefreshedNum());
        ProgressTextView tv2 = (ProgressTextView) v.findViewById(R.id.progressTextView2);
        tv2.setProgress(mNum.getRefreshLimit(), mNum.getReserveRefreshNum());
        ProgressTextView tv3 = (ProgressTextView) v.findViewById(R.id.progressTextView3);
        // Remaining refreshes are the limit minus the used and reserved counts, clamped at zero: a
        // limit of 20 with 15 used and 8 reserved gives -3, shown as 0.
        int residueRefreshNum = mNum.getRefreshLimit() - mNum.getRefreshedNum() - mNum.getReserveRefreshNum();
        if (residueRefreshNum < 0)
            residueRefreshNum = 0;
        tv3.setProgress(mNum.getRefreshLimit(), residueRefreshNum);

        return v;
    }
}
