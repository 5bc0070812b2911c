/*
 * Concrete binding for the rob-customers row. It stores the presenter, the list item, two
 * description strings and four Boolean switches, and maps each to views: item fields become
 * formatted texts, the switches set the visibility of four views, and the two strings label the
 * call and IM text views. Each setter ORs its own bit into mDirtyFlags and requests a rebind, and
 * executeBindings copies and clears those bits, computes only the values whose bits are set and
 * writes them to the views. Five click listeners, attached on the initial pass, go to
 * _internalCallbackOnClick, which picks a presenter method by source id.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class AdapterRobcustomersBindingImpl extends AdapterRobcustomersBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no views found by id alone, so all thirteen views are found
        // through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback90;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.view.View.OnClickListener mCallback89;
    public AdapterRobcustomersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills thirteen slots: index 0 is the root LinearLayout, 1 to 10 are the
        // inner image and text views, 11 is the IM text view and 12 is the call text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private AdapterRobcustomersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 12 goes to tvRobcustomersCall and slot 11 to tvRobcustomersIm, following the base
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each tag used for lookup is cleared once its view is stored in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvRobcustomersCall.setTag(null);
        this.tvRobcustomersIm.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns the same
        // object.
        setRootTag(root);
        // listeners
        mCallback87 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback86 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        mCallback90 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 5);
        mCallback88 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        mCallback89 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 4);
        // Replaces the all-ones initial value of mDirtyFlags with the initial-pass bit, so the
        // first pass attaches the listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is contained in every mask executeBindings tests (0x102, 0x104, 0x108,
                // 0x110, 0x120, 0x140, 0x180 and 0x100 itself), so one pass after this updates all
                // views.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids not listed below, so the caller can tell this layout does not
        // declare that variable.
        boolean variableSet = true;
        // 35: presenter
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        // 48: showIM
        else if (48 == variableId) {
            setShowIM((java.lang.Boolean) variable);
        }
        // 41: robOperationDesp2
        else if (41 == variableId) {
            setRobOperationDesp2((java.lang.String) variable);
        }
        // 40: robOperationDesp
        else if (40 == variableId) {
            setRobOperationDesp((java.lang.String) variable);
        }
        // 46: showDiscount
        else if (46 == variableId) {
            setShowDiscount((java.lang.Boolean) variable);
        }
        // 42: robResponse
        else if (42 == variableId) {
            setRobResponse((com.jalrarix.rent.beans.RobCustomersResponse.ListBean) variable);
        }
        // 45: showDataAnalysis
        else if (45 == variableId) {
            setShowDataAnalysis((java.lang.Boolean) variable);
        }
        // 47: showFollowUp
        else if (47 == variableId) {
            setShowFollowUp((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in no mask, so a presenter change updates no view. Each click case reads
            // mPresenter at click time, so the new presenter applies from the next click on.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setShowIM(@Nullable java.lang.Boolean ShowIM) {
        this.mShowIM = ShowIM;
        synchronized(this) {
            // Bit 0x2 matches only the 0x102 mask, so this changes only tvRobcustomersIm's
            // visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setRobOperationDesp2(@Nullable java.lang.String RobOperationDesp2) {
        this.mRobOperationDesp2 = RobOperationDesp2;
        synchronized(this) {
            // Bit 0x4 matches only 0x104, which rewrites the call view's text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setRobOperationDesp(@Nullable java.lang.String RobOperationDesp) {
        this.mRobOperationDesp = RobOperationDesp;
        synchronized(this) {
            // Bit 0x8 matches only 0x108, which rewrites the IM view's text without touching its
            // visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public void setShowDiscount(@Nullable java.lang.Boolean ShowDiscount) {
        this.mShowDiscount = ShowDiscount;
        synchronized(this) {
            // Bit 0x10 matches only 0x110, which sets mboundView1's visibility.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    public void setRobResponse(@Nullable com.jalrarix.rent.beans.RobCustomersResponse.ListBean RobResponse) {
        this.mRobResponse = RobResponse;
        synchronized(this) {
            // Bit 0x20 matches 0x120, the largest block: all item texts, the follow-name view and
            // mboundView9's visibility are recomputed together.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setShowDataAnalysis(@Nullable java.lang.Boolean ShowDataAnalysis) {
        this.mShowDataAnalysis = ShowDataAnalysis;
        synchronized(this) {
            // Bit 0x40 matches only 0x140, which sets mboundView4's visibility.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setShowFollowUp(@Nullable java.lang.Boolean ShowFollowUp) {
        this.mShowFollowUp = ShowFollowUp;
        synchronized(this) {
            // Bit 0x80 matches only 0x180, which sets mboundView3's visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so there is no field change to handle.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a setter running during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts neutral. A value whose block is skipped is never written,
        // because each view write below is guarded by the same mask as the block that computes it.
        int androidxDatabindingViewDataBindingSafeUnboxMShowIMInt2Int0VisibleGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxMShowDiscount = false;
        int androidxDatabindingViewDataBindingSafeUnboxMShowDiscountVisibleGone = 0;
        java.lang.String stringFormatStringValueOfMboundView9AndroidStringRobUsertagMRobResponseGetUserTag = null;
        int androidxDatabindingViewDataBindingSafeUnboxMShowDataAnalysisVisibleGone = 0;
        java.lang.String mRobResponseGetUserTag = null;
        java.lang.String mRobOperationDesp = this.mRobOperationDesp;
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        java.lang.String mRobResponseGetRemark = null;
        java.lang.String mRobResponseGetArea = null;
        boolean mRobResponseGetUserTagJavaLangStringEmpty = false;
        java.lang.String stringValueOfMboundView9AndroidStringRobUsertag = null;
        com.jalrarix.rent.beans.RobCustomersResponse.ListBean mRobResponse = this.mRobResponse;
        java.lang.String stringFormatStringValueOfMboundView8AndroidStringRobPriceMRobResponseGetPriceLine = null;
        java.lang.String mRobResponseGetPriceLine = null;
        int androidxDatabindingViewDataBindingSafeUnboxMShowFollowUpVisibleGone = 0;
        java.lang.String mRobOperationDesp2 = this.mRobOperationDesp2;
        java.lang.String mRobResponseGetPushtime = null;
        java.lang.String mRobResponseGetRoomType = null;
        java.lang.String stringFormatStringValueOfMboundView6AndroidStringRobAreaMRobResponseGetArea = null;
        java.lang.Boolean mShowDataAnalysis = this.mShowDataAnalysis;
        java.lang.Boolean mShowFollowUp = this.mShowFollowUp;
        java.lang.Boolean mShowDiscount = this.mShowDiscount;
        java.lang.String stringFormatStringValueOfMboundView7AndroidStringRobHousetypeMRobResponseGetRoomType = null;
        java.lang.String mRobResponseGetTitle = null;
        java.lang.String stringValueOfMboundView6AndroidStringRobArea = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMShowDataAnalysis = false;
        java.lang.String stringValueOfMboundView8AndroidStringRobPrice = null;
        java.lang.String stringFormatStringValueOfMboundView10AndroidStringRobRemarkMRobResponseGetRemark = null;
        java.lang.String stringValueOfMboundView7AndroidStringRobHousetype = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMShowFollowUp = false;
        java.lang.String stringValueOfMboundView10AndroidStringRobRemark = null;
        java.lang.Boolean mShowIM = this.mShowIM;
        boolean androidxDatabindingViewDataBindingSafeUnboxMShowIMInt2Int0Visible = false;
        int stringValueOfTextUtilsIsEmptyMRobResponseGetUserTagInt18Int07Gone = 0;

        // Runs on a showIM change or the initial pass. Example: a null showIM gives false from
        // safeUnbox and so GONE, while TRUE gives VISIBLE.
        if ((dirtyFlags & 0x102L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showIM)
                androidxDatabindingViewDataBindingSafeUnboxMShowIMInt2Int0Visible = androidx.databinding.ViewDataBinding.safeUnbox(mShowIM);
            if((dirtyFlags & 0x102L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMShowIMInt2Int0Visible) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(showIM) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMShowIMInt2Int0VisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxMShowIMInt2Int0Visible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for showDiscount. A null or false value hides mboundView1, and only TRUE
        // shows it.
        if ((dirtyFlags & 0x110L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showDiscount)
                androidxDatabindingViewDataBindingSafeUnboxMShowDiscount = androidx.databinding.ViewDataBinding.safeUnbox(mShowDiscount);
            if((dirtyFlags & 0x110L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMShowDiscount) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(showDiscount) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMShowDiscountVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxMShowDiscount) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Runs on an item change or the initial pass. Every item-derived text and the user-tag
        // visibility are computed together, so they always reflect the same item.
        if ((dirtyFlags & 0x120L) != 0) {



                // With a null item every field stays null. The formats still run with null
                // arguments, and every text view is still written.
                if (mRobResponse != null) {
                    // read robResponse.user_tag
                    mRobResponseGetUserTag = mRobResponse.getUser_tag();
                    // read robResponse.pushtime
                    mRobResponseGetPushtime = mRobResponse.getPushtime();
                    // read robResponse.price_line
                    mRobResponseGetPriceLine = mRobResponse.getPrice_line();
                    // read robResponse.title
                    mRobResponseGetTitle = mRobResponse.getTitle();
                    // read robResponse.area
                    mRobResponseGetArea = mRobResponse.getArea();
                    // read robResponse.room_type
                    mRobResponseGetRoomType = mRobResponse.getRoom_type();
                    // read robResponse.remark
                    mRobResponseGetRemark = mRobResponse.getRemark();
                }


                // read @string/rob_usertag
                stringValueOfMboundView9AndroidStringRobUsertag = mboundView9.getResources().getString(R.string.rob_usertag);
            // read String.format(@string/rob_usertag, robResponse.user_tag)
            stringFormatStringValueOfMboundView9AndroidStringRobUsertagMRobResponseGetUserTag = java.lang.String.format(stringValueOfMboundView9AndroidStringRobUsertag, mRobResponseGetUserTag);
            // read TextUtils.isEmpty(robResponse.user_tag)
            mRobResponseGetUserTagJavaLangStringEmpty = android.text.TextUtils.isEmpty(mRobResponseGetUserTag);
            // A null or empty user_tag makes isEmpty true, so mboundView9 is set GONE further down
            // even though its formatted text is still written.
            if((dirtyFlags & 0x120L) != 0) {
                if(mRobResponseGetUserTagJavaLangStringEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read @string/rob_price
                stringValueOfMboundView8AndroidStringRobPrice = mboundView8.getResources().getString(R.string.rob_price);
            // read String.format(@string/rob_price, robResponse.price_line)
            stringFormatStringValueOfMboundView8AndroidStringRobPriceMRobResponseGetPriceLine = java.lang.String.format(stringValueOfMboundView8AndroidStringRobPrice, mRobResponseGetPriceLine);


                // read @string/rob_area
                stringValueOfMboundView6AndroidStringRobArea = mboundView6.getResources().getString(R.string.rob_area);
            // read String.format(@string/rob_area, robResponse.area)
            stringFormatStringValueOfMboundView6AndroidStringRobAreaMRobResponseGetArea = java.lang.String.format(stringValueOfMboundView6AndroidStringRobArea, mRobResponseGetArea);


                // read @string/rob_housetype
                stringValueOfMboundView7AndroidStringRobHousetype = mboundView7.getResources().getString(R.string.rob_housetype);
            // read String.format(@string/rob_housetype, robResponse.room_type)
            stringFormatStringValueOfMboundView7AndroidStringRobHousetypeMRobResponseGetRoomType = java.lang.String.format(stringValueOfMboundView7AndroidStringRobHousetype, mRobResponseGetRoomType);


                // read @string/rob_remark
                stringValueOfMboundView10AndroidStringRobRemark = mboundView10.getResources().getString(R.string.rob_remark);
            // read String.format(@string/rob_remark, robResponse.remark)
            stringFormatStringValueOfMboundView10AndroidStringRobRemarkMRobResponseGetRemark = java.lang.String.format(stringValueOfMboundView10AndroidStringRobRemark, mRobResponseGetRemark);
            // read TextUtils.isEmpty(robResponse.user_tag) ? View.GONE : View.VISIBLE
            stringValueOfTextUtilsIsEmptyMRobResponseGetUserTagInt18Int07Gone = ((mRobResponseGetUserTagJavaLangStringEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Same pattern for showDataAnalysis. Only TRUE makes mboundView4 visible, and null or
        // false hides it.
        if ((dirtyFlags & 0x140L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showDataAnalysis)
                androidxDatabindingViewDataBindingSafeUnboxMShowDataAnalysis = androidx.databinding.ViewDataBinding.safeUnbox(mShowDataAnalysis);
            if((dirtyFlags & 0x140L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMShowDataAnalysis) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(showDataAnalysis) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMShowDataAnalysisVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxMShowDataAnalysis) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same pattern for showFollowUp. Only TRUE makes mboundView3 visible, and null or false
        // hides it.
        if ((dirtyFlags & 0x180L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(showFollowUp)
                androidxDatabindingViewDataBindingSafeUnboxMShowFollowUp = androidx.databinding.ViewDataBinding.safeUnbox(mShowFollowUp);
            if((dirtyFlags & 0x180L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxMShowFollowUp) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // read androidx.databinding.ViewDataBinding.safeUnbox(showFollowUp) ? View.VISIBLE : View.GONE
            androidxDatabindingViewDataBindingSafeUnboxMShowFollowUpVisibleGone = ((androidxDatabindingViewDataBindingSafeUnboxMShowFollowUp) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Listeners are attached only on the initial pass. No setter sets 0x100, so the same five
        // listener objects stay on their views.
        if ((dirtyFlags & 0x100L) != 0) {

            this.mboundView0.setOnClickListener(mCallback86);
            this.mboundView3.setOnClickListener(mCallback87);
            this.mboundView4.setOnClickListener(mCallback88);
            this.tvRobcustomersCall.setOnClickListener(mCallback90);
            this.tvRobcustomersIm.setOnClickListener(mCallback89);
        }
        // The item's texts are written together, so a new item refreshes every field even if only
        // one of them changed.
        if ((dirtyFlags & 0x120L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, stringFormatStringValueOfMboundView10AndroidStringRobRemarkMRobResponseGetRemark);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mRobResponseGetTitle);
            // setfollowName receives the whole item, possibly null, rather than a single field,
            // and fills mboundView3 from it.
            com.jalrarix.rent.binding.BindingAdapters.setfollowName(this.mboundView3, mRobResponse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mRobResponseGetPushtime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatStringValueOfMboundView6AndroidStringRobAreaMRobResponseGetArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatStringValueOfMboundView7AndroidStringRobHousetypeMRobResponseGetRoomType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringFormatStringValueOfMboundView8AndroidStringRobPriceMRobResponseGetPriceLine);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringFormatStringValueOfMboundView9AndroidStringRobUsertagMRobResponseGetUserTag);
            // Visibility follows the isEmpty check on user_tag, not the formatted string, which is
            // never empty once the format runs.
            this.mboundView9.setVisibility(stringValueOfTextUtilsIsEmptyMRobResponseGetUserTagInt18Int07Gone);
        }
        if ((dirtyFlags & 0x110L) != 0) {

            // mboundView1 is shown only when showDiscount is TRUE.
            this.mboundView1.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMShowDiscountVisibleGone);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // mboundView3 is both the follow-up click target and the follow-name text, and its
            // visibility follows showFollowUp alone.
            this.mboundView3.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMShowFollowUpVisibleGone);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            // mboundView4, the data-analysis click target, is shown only when showDataAnalysis is
            // TRUE.
            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMShowDataAnalysisVisibleGone);
        }
        if ((dirtyFlags & 0x104L) != 0) {

            // The call view's label comes from robOperationDesp2, and its click goes to
            // clickRobOperation2.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRobcustomersCall, mRobOperationDesp2);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            // The IM view's label comes from robOperationDesp, while its visibility is set
            // separately under showIM's mask.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRobcustomersIm, mRobOperationDesp);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // A hidden IM view still keeps its label and listener, so they are in place when
            // showIM becomes TRUE.
            this.tvRobcustomersIm.setVisibility(androidxDatabindingViewDataBindingSafeUnboxMShowIMInt2Int0VisibleGone);
        }
    }
    /**
     * Each case reads presenter and item into locals once, does nothing when the presenter is
     * null, and passes the item even if it is null. Ids outside 1 to 5 match no case and do
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // robResponse
                com.jalrarix.rent.beans.RobCustomersResponse.ListBean mRobResponse = this.mRobResponse;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    // Source id 1 is the whole row, mboundView0.
                    Presenter.clickRobCustomersDetail(callbackArg_0, mRobResponse);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // robResponse
                com.jalrarix.rent.beans.RobCustomersResponse.ListBean mRobResponse = this.mRobResponse;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    // Source id 2 is mboundView3, the follow-up view.
                    Presenter.clickRobCustomersFollowUp(callbackArg_0, mRobResponse);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // robResponse
                com.jalrarix.rent.beans.RobCustomersResponse.ListBean mRobResponse = this.mRobResponse;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    // Source id 3 is mboundView4, the data-analysis image.
                    Presenter.clickDataAnalysis(callbackArg_0, mRobResponse);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // robResponse
                com.jalrarix.rent.beans.RobCustomersResponse.ListBean mRobResponse = this.mRobResponse;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    // Source id 4 is tvRobcustomersIm. The click is routed here even while showIM
                    // keeps the view hidden and cannot be clicked.
                    Presenter.clickRobIM(callbackArg_0, mRobResponse);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // robResponse
                com.jalrarix.rent.beans.RobCustomersResponse.ListBean mRobResponse = this.mRobResponse;
                // presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {


                    // Source id 5 is tvRobcustomersCall, whose label is robOperationDesp2.
                    Presenter.clickRobOperation2(callbackArg_0, mRobResponse);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): showIM
        flag 2 (0x4L): robOperationDesp2
        flag 3 (0x8L): robOperationDesp
        flag 4 (0x10L): showDiscount
        flag 5 (0x20L): robResponse
        flag 6 (0x40L): showDataAnalysis
        flag 7 (0x80L): showFollowUp
        flag 8 (0x100L): null
    flag mapping end*/
}
