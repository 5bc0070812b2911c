/*
 * Fills the bid detail screen from two variables, a BidDetailResponse and a time string, kept in
 * mBidResponse and mBiddingtime. Each setter stores its value, sets its own dirty bit under the
 * object lock and requests a rebind. executeBindings then takes and clears the bits and updates
 * only the views that depend on them. Bit 0x1 is the response, 0x2 the time and 0x4 a full rebind,
 * so masks 0x5 and 0x6 each mean "this variable or everything".
 */
package com.jalrarix.rent.databinding;

import com.jalrarix.rent.R;

public class ActivityBiddingdetailBindingImpl extends ActivityBiddingdetailBinding {
    /**
     * Maps the layout ids of views that carry an id to their slots in the bindings array. Slots 1
     * to 7 are not in this map.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ed_biddingdetail_beans, 8);
        sViewsWithIds.put(R.id.layout_biddingdetail_cancelentrust, 9);
        sViewsWithIds.put(R.id.layout_biddingdetail_entrust, 10);
        sViewsWithIds.put(R.id.layout_biddingdetail_root, 11);
        sViewsWithIds.put(R.id.layout_biddingdetail_state, 12);
        sViewsWithIds.put(R.id.tv_biddingdetail_addday, 13);
        sViewsWithIds.put(R.id.tv_biddingdetail_beans, 14);
        sViewsWithIds.put(R.id.tv_biddingdetail_cancelentrust, 15);
        sViewsWithIds.put(R.id.tv_biddingdetail_cancelentrust_time, 16);
        sViewsWithIds.put(R.id.tv_biddingdetail_commit, 17);
        sViewsWithIds.put(R.id.tv_biddingdetail_day, 18);
        sViewsWithIds.put(R.id.tv_biddingdetail_noentrust, 19);
        sViewsWithIds.put(R.id.tv_biddingdetail_state, 20);
        sViewsWithIds.put(R.id.tv_biddingdetail_subday, 21);
        sViewsWithIds.put(R.id.view_biddingdetail_beans, 22);
    }
    // views: block name, district and street, min, average and remaining beans, code message
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;
    private final android.widget.TextView mboundView6;
    private final android.widget.TextView mboundView7;

    public ActivityBiddingdetailBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // There are 23 slots: the root at 0, seven tagged views at 1 to 7 and the fifteen ids
        // above at 8 to 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }

    private ActivityBiddingdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The base receives its views in a fixed order, slot 3 among them. Each cast throws
        // ClassCastException if the view type in the layout changes.
        super(bindingComponent, root, 0, (android.widget.EditText) bindings[8], (android.widget.LinearLayout) bindings[9], (android.widget.LinearLayout) bindings[10], (android.widget.RelativeLayout) bindings[11], (android.widget.RelativeLayout) bindings[12], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[20], (android.widget.ImageView) bindings[21], (android.widget.TextView) bindings[3], (android.view.View) bindings[22]);
        ((android.view.View) bindings[0]).setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView7 = (android.widget.TextView) bindings[7];
        // Each of slots 1 to 7 carried a tag so that mapBindings could find it; the tag is cleared
        // once the view is held.
        for (int i = 1; i < 8; i++) ((android.view.View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable) {
        if (6 == variableId) {
            setBidResponse((com.jalrarix.rent.beans.BidDetailResponse) variable);
        } else if (7 == variableId) {
            setBiddingtime((java.lang.String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setBidResponse(@androidx.annotation.Nullable com.jalrarix.rent.beans.BidDetailResponse BidResponse) {
        this.mBidResponse = BidResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setBiddingtime(@androidx.annotation.Nullable java.lang.String Biddingtime) {
        this.mBiddingtime = Biddingtime;
        synchronized(this) {
            // Bit 0x2 lies only inside mask 0x6. For example, dirtyFlags 0x2 gives 0x2 & 0x5 = 0
            // and 0x2 & 0x6 = 0x2, so only the time view changes.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing in one locked step means a setter that runs during the view
            // updates leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The response is read once into a local, so the null check and all getters see the same
        // object even if setBidResponse runs meanwhile.
        com.jalrarix.rent.beans.BidDetailResponse bid = mBidResponse;
        // With a null response the six texts are skipped and keep whatever they showed before.
        if ((dirtyFlags & 0x5L) != 0 && bid != null) {
            android.content.res.Resources res = getRoot().getResources();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, bid.getBlockname());
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, bid.getDistrict() + " " + bid.getStreetname());
            // The scores and the remaining beans go in as format arguments of string resources, so
            // their wording and number layout come from the resources.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, res.getString(R.string.biddingdetail_min, bid.getMin_score()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, res.getString(R.string.biddingdetail_average, bid.getAverage_score()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, res.getString(R.string.biddingdetail_remaind, bid.getRemaind_beans()));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, bid.getCodemsg());
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBiddingdetailTime, mBiddingtime);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
