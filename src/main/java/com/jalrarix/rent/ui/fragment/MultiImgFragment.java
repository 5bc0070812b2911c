/*
 * Shows an OverViewBean passed as a serializable argument as two ring gauges and four progress
 * labels. Both rings use getPackageValidNum as their total, one showing the sell star count and
 * the other the rent star count. The tag and stock groups each pair a used count with the matching
 * remaining count. onCreateView reads mNum without a null check, so the fragment has to be made
 * through newInstance with a non-null bean.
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

public class MultiImgFragment extends Fragment {
    private static final boolean DEBUG = false ;
    private static final String TAG = "MultiImgFragment";
     OverViewBean mNum;

    public static MultiImgFragment newInstance(OverViewBean num) {
        MultiImgFragment f = new MultiImgFragment();

        Bundle args = new Bundle();
        args.putSerializable("num", num);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mNum stays null, and onCreateView would then fail on its first getter
        // call.
        mNum = getArguments() != null ? (OverViewBean)getArguments().getSerializable("num") : null;
        Log.i(TAG, "MultiImgFragment.onCreate()" + mNum);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.i(TAG, "MultiImgFragment.onCreateView()" + mNum);
        View v = inflater.inflate(R.layout.fragment_multiimg, container, false);

        RingProgressView room1 = (RingProgressView) v.findViewById(R.id.myView1);
        room1.setProgress(mNum.getPackageValidNum(),mNum.getSellStarNum());
        RingProgressView room2 = (RingProgressView) v.findViewById(R.id.myView2);
        room2.setProgress(mNum.getPackageValidNum(),mNum.getRentStarNum());

        ProgressTextView tag1=(ProgressTextView)v.findViewById(R.id.tagTextView1);
        tag1.setProgress(mNum.getTagLimit(),mNum.getTagUsedNum());
        // Remaining equals limit minus used, floored at 0: with limit 10 and used 12 the
        // difference is -2 and 0 is shown; with limit 10 and used 4 it is 6.
        int tagHasnum=mNum.getTagLimit()-mNum.getTagUsedNum();
        if (tagHasnum<0){
            tagHasnum=0;
        }
        ProgressTextView tag2=(ProgressTextView)v.findViewById(R.id.tagTextView2);
        tag2.setProgress(mNum.getTagLimit(),tagHasnum);

        ProgressTextView stock1=(ProgressTextView)v.findViewById(R.id.stockTextView1);
        stock1.setProgress(mNum.getStockLimit(),mNum.getStockUsedNum());
        // Stock remaining is floored at 0 the same way, so an overused stock limit never shows a
        // negative count.
        int stockHasnum=mNum.getStockLimit()-mNum.getStockUsedNum();
        if (stockHasnum<0){
            stockHasnum=0;
        }
        ProgressTextView stock2=(ProgressTextView)v.findViewById(R.id.stockTextView2);
        stock2.setProgress(mNum.getStockLimit(),stockHasnum);
        return v;
    }
}
