/*
 * Binds one row of adapter_robcustomersrent. Each setter stores its variable, sets its bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, recomputes
 * only the texts and visibilities whose inputs changed, and writes them to the row's views. Four
 * click listeners built in the constructor all route into _internalCallbackOnClick, which tells
 * them apart by source id and forwards the click, with the current robResponse, to the matching
 * Presenter method. The constructor's invalidateAll sets bit 0x20, so the first pass attaches
 * those listeners and fills every view.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class AdapterRobcustomersrentBindingImpl extends AdapterRobcustomersrentBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * Both are null: there are no included layouts and no views taken by id alone, so the 11
     * entries mapBindings returns are all bound views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * mboundView2 is a click target (source 2), its visibility follows showFollowUp, and its
     * content comes from BindingAdapters.setfollowRentName.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback79;
    /**
     * Listener source ids are: mCallback76 is 1 (mboundView0), mCallback77 is 2 (mboundView2),
     * mCallback78 is 3 (the IM view) and mCallback79 is 4 (the call view).
     * _internalCallbackOnClick switches on these numbers.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback77;
    @Nullable
    private final android.view.View.OnClickListener mCallback78;
    @Nullable
    private final android.view.View.OnClickListener mCallback76;
    // dirty flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings finds 11 views under root, indexed 0 to 10, and the private constructor below
     * unpacks them.
     */
    public AdapterRobcustomersrentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterRobcustomersrentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 10 is the call view and index 9 is the IM view. The 0 is the number of observable
        // local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        // Each setTag(null) clears the tag the view carried for mapping. setRootTag then links the
        // root back to this binding.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvRobcustomersCall.setTag(null);
        this.tvRobcustomersIm.setTag(null);
        setRootTag(root);
        // listeners
        mCallback79 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 4);
        mCallback77 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback78 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        mCallback76 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; the row's texts, visibilities and listeners stay unset
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial -1L, and any bits already set, with 0x20. This full-refresh
                // bit is part of the masks 0x20, 0x22, 0x24, 0x28, 0x30 and 0x34, so one pass
                // recomputes every value and attaches the listeners.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until a bind pass clears the flags, and again after
            // any setter runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable ids are: 35 presenter, 48 showIM, 47 showFollowUp, 41 robOperationDesp2 and 42
     * robResponse. Any other id changes nothing and returns false. A value of the wrong type for a
     * known id throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else if (48 == variableId) {
            setShowIM((java.lang.Boolean) variable);
        }
        else if (47 == variableId) {
            setShowFollowUp((java.lang.Boolean) variable);
        }
        else if (41 == variableId) {
            setRobOperationDesp2((java.lang.String) variable);
        }
        else if (42 == variableId) {
            setRobResponse((com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same steps: store the value, OR in its own bit under the lock,
     * notify observers of the property id, then request a rebind. Bits from several setters
     * accumulate until the next executeBindings takes them.
     */
    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is in no mask of executeBindings, so a new presenter changes no view. Clicks
            // read mPresenter when they happen, so the new presenter takes effect at the next
            // click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    @Override
    public void setShowIM(@Nullable java.lang.Boolean ShowIM) {
        this.mShowIM = ShowIM;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setShowFollowUp(@Nullable java.lang.Boolean ShowFollowUp) {
        this.mShowFollowUp = ShowFollowUp;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setRobOperationDesp2(@Nullable java.lang.String RobOperationDesp2) {
        this.mRobOperationDesp2 = RobOperationDesp2;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setRobResponse(@Nullable com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean RobResponse) {
        this.mRobResponse = RobResponse;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * No observable fields were registered (local field count 0), so the method always returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pending bits are taken and cleared under the lock, and the rest of the pass
            // works on the local copy. A setter running meanwhile sets bits in the cleared field
            // and requests another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each variable is read once into a local so that every block of this pass uses the same
        // values.
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        java.lang.Boolean showIM = mShowIM;
        java.lang.Boolean showFollowUp = mShowFollowUp;
        java.lang.String robOperationDesp2 = mRobOperationDesp2;
        com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean robResponse = mRobResponse;
        java.lang.String robResponseGetRoom_into_time = null;
        boolean javaLangObjectNullBooleanShowFollowUpShowFollowUpBooleanTrueBooleanFalse = false;
        java.lang.String robResponseGetContactor = null;
        int showFollowUpViewVISIBLEViewGONE = 0;
        java.lang.String stringFormatTvRentTimeAndroidStringRobRenttimeRobResponseGetRoom_into_time = null;
        java.lang.String robResponseGetInfotype_format = null;
        java.lang.String stringFormatTvRentHousetypeAndroidStringRobRenthousetypeRobResponseGetInfotype_format = null;
        java.lang.String robResponseGetArea = null;
        java.lang.String stringFormatTvRentAreaAndroidStringRobAreaRobResponseGetArea = null;
        java.lang.String stringFormatTvRentPriceAndroidStringRobRentpriceRobResponseGetPrice_range = null;
        java.lang.String robResponseGetBuy_time = null;
        boolean javaLangObjectNullBooleanShowIMShowIMBooleanTrueBooleanFalse = false;
        int showIMViewVISIBLEViewGONE = 0;
        java.lang.String robResponseGetPrice_range = null;
        java.lang.String stringFormatTvRentWanttypeAndroidStringRobRentwanttypeRobResponseGetHope_house_type = null;
        java.lang.String robResponseAddtime = null;
        java.lang.String robResponseGetHope_house_type = null;
        java.lang.String showFollowUpRobResponseGetBuy_timeRobResponseAddtime = null;

        // Mask 0x22 means showIM changed or a full refresh is pending. safeUnbox turns a null
        // Boolean into false, so a null showIM hides the IM view. For example, setShowIM(null)
        // sets 0x2, this block yields GONE, and the 0x22 block at the end applies it.
        if ((dirtyFlags & 0x22L) != 0) {



                // read showIM.booleanValue()
                javaLangObjectNullBooleanShowIMShowIMBooleanTrueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showIM);
            if((dirtyFlags & 0x22L) != 0) {
                if(javaLangObjectNullBooleanShowIMShowIMBooleanTrueBooleanFalse) {
                        // Bits 0x800 and 0x400 only record the branch taken in the local copy, and
                        // no later test reads them.
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read showIM.booleanValue() ? View.VISIBLE : View.GONE
                showIMViewVISIBLEViewGONE = ((javaLangObjectNullBooleanShowIMShowIMBooleanTrueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x34 covers showFollowUp, robResponse or a full refresh, which are the inputs of
        // mboundView3's text. Unboxing null again yields false.
        if ((dirtyFlags & 0x34L) != 0) {



                // read showFollowUp.booleanValue()
                javaLangObjectNullBooleanShowFollowUpShowFollowUpBooleanTrueBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(showFollowUp);
            if((dirtyFlags & 0x34L) != 0) {
                // Sets 0x80 when showFollowUp is true and 0x40 when it is false. The 0xc0 block
                // below uses exactly one of them to decide which robResponse getter to call.
                if(javaLangObjectNullBooleanShowFollowUpShowFollowUpBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            // mboundView2's visibility depends only on showFollowUp, so it uses the narrower mask
            // 0x24. A robResponse change alone does not recompute it.
            if((dirtyFlags & 0x24L) != 0) {
                if(javaLangObjectNullBooleanShowFollowUpShowFollowUpBooleanTrueBooleanFalse) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }

            if ((dirtyFlags & 0x24L) != 0) {

                // read showFollowUp.booleanValue() ? View.VISIBLE : View.GONE
                showFollowUpViewVISIBLEViewGONE = ((javaLangObjectNullBooleanShowFollowUpShowFollowUpBooleanTrueBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Mask 0x30 means robResponse changed or a full refresh is pending. When robResponse is
        // null, all six fields stay null, and the five labels are still formatted from their
        // resource templates with a null argument.
        if ((dirtyFlags & 0x30L) != 0) {



                if (robResponse != null) {
                    // read robResponse.getRoom_into_time()
                    robResponseGetRoom_into_time = robResponse.getRoom_into_time();
                    // read robResponse.getContactor()
                    robResponseGetContactor = robResponse.getContactor();
                    // read robResponse.getInfotype_format()
                    robResponseGetInfotype_format = robResponse.getInfotype_format();
                    // read robResponse.getArea()
                    robResponseGetArea = robResponse.getArea();
                    // read robResponse.getPrice_range()
                    robResponseGetPrice_range = robResponse.getPrice_range();
                    // read robResponse.getHope_house_type()
                    robResponseGetHope_house_type = robResponse.getHope_house_type();
                }


                // read mboundView8.getResources().getString(R.string.rob_renttime)
                stringFormatTvRentTimeAndroidStringRobRenttimeRobResponseGetRoom_into_time = java.lang.String.format(mboundView8.getResources().getString(R.string.rob_renttime), robResponseGetRoom_into_time);
                // read mboundView5.getResources().getString(R.string.rob_renthousetype)
                stringFormatTvRentHousetypeAndroidStringRobRenthousetypeRobResponseGetInfotype_format = java.lang.String.format(mboundView5.getResources().getString(R.string.rob_renthousetype), robResponseGetInfotype_format);
                // read mboundView4.getResources().getString(R.string.rob_area)
                stringFormatTvRentAreaAndroidStringRobAreaRobResponseGetArea = java.lang.String.format(mboundView4.getResources().getString(R.string.rob_area), robResponseGetArea);
                // read mboundView7.getResources().getString(R.string.rob_rentprice)
                stringFormatTvRentPriceAndroidStringRobRentpriceRobResponseGetPrice_range = java.lang.String.format(mboundView7.getResources().getString(R.string.rob_rentprice), robResponseGetPrice_range);
                // read mboundView6.getResources().getString(R.string.rob_rentwanttype)
                stringFormatTvRentWanttypeAndroidStringRobRentwanttypeRobResponseGetHope_house_type = java.lang.String.format(mboundView6.getResources().getString(R.string.rob_rentwanttype), robResponseGetHope_house_type);
        }
        // Runs only when the block above set 0x40 or 0x80. For example, showFollowUp true with a
        // non-null robResponse sets 0x80, so getBuy_time is read and getAddtime is not.
        if ((dirtyFlags & 0xc0L) != 0) {



                if ((dirtyFlags & 0x40L) != 0) {

                        if (robResponse != null) {
                            // read robResponse.getAddtime()
                            robResponseAddtime = robResponse.getAddtime();
                        }
                }
                if ((dirtyFlags & 0x80L) != 0) {

                        if (robResponse != null) {
                            // read robResponse.getBuy_time()
                            robResponseGetBuy_time = robResponse.getBuy_time();
                        }
                }
        }
        // Picks the buy time when showFollowUp is true and the add time otherwise. When
        // robResponse is null, both locals are null and mboundView3 gets null text.
        if ((dirtyFlags & 0x34L) != 0) {

                // read showFollowUp.booleanValue() ? robResponse.getBuy_time() : robResponse.getAddtime()
                showFollowUpRobResponseGetBuy_timeRobResponseAddtime = ((javaLangObjectNullBooleanShowFollowUpShowFollowUpBooleanTrueBooleanFalse) ? (robResponseGetBuy_time) : (robResponseAddtime));
        }
        // batch finished
        if ((dirtyFlags & 0x20L) != 0) {

            // Listeners are attached only on a full-refresh pass, because the callbacks are final.
            // Later variable changes only alter what the callbacks read at click time.
            this.mboundView0.setOnClickListener(mCallback76);
            this.mboundView2.setOnClickListener(mCallback77);
            this.tvRobcustomersCall.setOnClickListener(mCallback79);
            this.tvRobcustomersIm.setOnClickListener(mCallback78);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, robResponseGetContactor);
            // mboundView2 receives the whole robResponse, null included, through
            // BindingAdapters.setfollowRentName rather than a plain text value.
            com.jalrarix.rent.binding.BindingAdapters.setfollowRentName(this.mboundView2, robResponse);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringFormatTvRentAreaAndroidStringRobAreaRobResponseGetArea);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringFormatTvRentHousetypeAndroidStringRobRenthousetypeRobResponseGetInfotype_format);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringFormatTvRentWanttypeAndroidStringRobRentwanttypeRobResponseGetHope_house_type);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, stringFormatTvRentPriceAndroidStringRobRentpriceRobResponseGetPrice_range);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, stringFormatTvRentTimeAndroidStringRobRenttimeRobResponseGetRoom_into_time);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.mboundView2.setVisibility(showFollowUpViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, showFollowUpRobResponseGetBuy_timeRobResponseAddtime);
        }
        // The call view's text is robOperationDesp2 exactly as given, rewritten only when bit 0x8
        // or the full-refresh bit is set.
        if ((dirtyFlags & 0x28L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRobcustomersCall, robOperationDesp2);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.tvRobcustomersIm.setVisibility(showIMViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // robResponse
        com.jalrarix.rent.beans.RobCustomerRentResponse.ListBean robResponse = mRobResponse;



        // Both locals are read at click time, so a click uses the presenter and row data current
        // at that moment. With presenter null, a click from any source does nothing.
        switch(sourceId) {
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.clickRobCustomersRentDetail(callbackArg_0, robResponse);
                }
                break;
            }
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.clickRobCustomersRentFollowUp(callbackArg_0, robResponse);
                }
                break;
            }
            // Source 3 is the IM view and source 4, below, is the call view. Both pass the same
            // robResponse to their own Presenter method.
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.clickRobRentIM(callbackArg_0, robResponse);
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.clickRobRentOperation2(callbackArg_0, robResponse);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): showIM
        flag 2 (0x4L): showFollowUp
        flag 3 (0x8L): robOperationDesp2
        flag 4 (0x10L): robResponse
        flag 5 (0x20L): null
        flag 6 (0x40L): showFollowUp ? robResponse.getBuy_time() : robResponse.getAddtime() false
        flag 7 (0x80L): showFollowUp ? robResponse.getBuy_time() : robResponse.getAddtime() true
        flag 8 (0x100L): showFollowUp ? View.VISIBLE : View.GONE false
        flag 9 (0x200L): showFollowUp ? View.VISIBLE : View.GONE true
        flag 10 (0x400L): showIM ? View.VISIBLE : View.GONE false
        flag 11 (0x800L): showIM ? View.VISIBLE : View.GONE true
    flag mapping end*/
}
