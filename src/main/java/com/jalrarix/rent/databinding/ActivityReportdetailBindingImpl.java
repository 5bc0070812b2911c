/*
 * Shows one report's details on the report-detail screen and forwards a click on one text view to
 * a presenter. Setters store the report response or the presenter, set a dirty bit and request a
 * rebind. executeBindings later takes and clears those bits under the object lock, then writes
 * only the views their bits cover. Bit 0x1 marks a new response, 0x2 a new presenter and 0x4 a
 * full invalidation, which the constructor triggers through invalidateAll. The click listener
 * holds no presenter itself: it reads the presenter field when the click arrives, so a later
 * setPresenter call works without a rebind.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

/**
 * The binding passes itself as the target of the click callback it creates in the constructor,
 * with source id 1.
 */
public class ActivityReportdetailBindingImpl extends ActivityReportdetailBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so there is no include table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the close image is looked up by id. It lands in slot 8 of the nine-slot bindings
        // array and goes to the superclass constructor.
        sViewsWithIds.put(R.id.iv_reportdetail_close, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Each text view shows one field of the response: 1 the type name, 2 the report time, 3 the
     * row id, 4 the block name, 5 the house building and 6 the reason. View 7 only takes the click
     * listener.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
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
    // listeners
    private com.jalrarix.rent.generated.callback.OnClickListener mCallback113;

    /**
     * This is the public entry point: mapBindings walks the inflated view tree once and returns
     * the views by slot, and the private constructor then stores them.
     */
    public ActivityReportdetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are nine slots: 0 to 7 hold the root and the seven text views, and 8 holds the
        // close image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityReportdetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view is held in a field.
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
        setRootTag(root);
        // listeners
        mCallback113 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // This runs last, after every view field and the callback exist, because the first binding
        // pass it schedules touches all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation is the single 0x4 bit, and both
                // checks in executeBindings accept it (0x5 for the texts and 0x4 for the
                // listener).
                mDirtyFlags = 0x4L;
        }
        // requestRebind schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including one from a setter that has not been bound yet, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids match those the two setters pass to notifyPropertyChanged. Any other id leaves
        // the binding unchanged and returns false, so the caller knows it was not handled.
        if (37 == variableId) {
            setReportDetailResponse((com.jalrarix.rent.beans.ReportDetailResponse) variable);
        }
        else if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReportDetailResponse(@Nullable com.jalrarix.rent.beans.ReportDetailResponse ReportDetailResponse) {
        // The field is written before the flag is raised, so the pass that sees bit 0x1 also sees
        // the new response.
        this.mReportDetailResponse = ReportDetailResponse;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property 37 are told first; the views themselves change only when
        // executeBindings runs.
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a presenter change only clears this bit.
            // The click handler reads mPresenter when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen in one locked step. A setter that runs during the pass therefore
        // sets a bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass works on one pair even if a
        // setter replaces them meanwhile.
        com.jalrarix.rent.beans.ReportDetailResponse reportDetailResponse = mReportDetailResponse;
        java.lang.String reportDetailResponseBlockName = null;
        java.lang.String reportDetailResponseHouseBuilding = null;
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        java.lang.String reportDetailResponseReportTime = null;
        java.lang.String reportDetailResponseTypeName = null;
        java.lang.String reportDetailResponseRowid = null;
        java.lang.String reportDetailResponseReason = null;
        java.lang.String reportDetailResponseBlockNameReportDetailResponseBuildName = null;
        java.lang.String reportDetailResponseHouseBuildingReportDetailResponseBuildBuilding = null;
        java.lang.String reportDetailResponseReportTimeReportDetailResponseBuildTime = null;
        java.lang.String reportDetailResponseTypeNameReportDetailResponseBuildType = null;
        java.lang.String reportDetailResponseRowidReportDetailResponseBuildRowid = null;

        // Example: after setReportDetailResponse alone the flags are 0x1. Since 0x1 & 0x5 is
        // non-zero, every text is recomputed; since 0x1 & 0x4 is zero, the listener is not set
        // again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null response every string stays null, and the format calls below still
                // run with those null arguments.
                if (reportDetailResponse != null) {
                    // read reportDetailResponse.blockName
                    reportDetailResponseBlockName = reportDetailResponse.getBlock_name();
                    // read reportDetailResponse.houseBuilding
                    reportDetailResponseHouseBuilding = reportDetailResponse.getHouse_building();
                    // read reportDetailResponse.reportTime
                    reportDetailResponseReportTime = reportDetailResponse.getReport_time();
                    // read reportDetailResponse.typeName
                    reportDetailResponseTypeName = reportDetailResponse.getType_name();
                    // read reportDetailResponse.rowid
                    reportDetailResponseRowid = reportDetailResponse.getRowid();
                    // read reportDetailResponse.reason
                    reportDetailResponseReason = reportDetailResponse.getReason();
                }


                // read String.format(mboundView4.getResources().getString(R.string.belong), reportDetailResponse.blockName)
                reportDetailResponseBlockNameReportDetailResponseBuildName = java.lang.String.format(mboundView4.getResources().getString(R.string.belong), reportDetailResponseBlockName);
                // read String.format(mboundView5.getResources().getString(R.string.appeal_no), reportDetailResponse.houseBuilding)
                reportDetailResponseHouseBuildingReportDetailResponseBuildBuilding = java.lang.String.format(mboundView5.getResources().getString(R.string.appeal_no), reportDetailResponseHouseBuilding);
                // read String.format(mboundView2.getResources().getString(R.string.appeal_time), reportDetailResponse.reportTime)
                reportDetailResponseReportTimeReportDetailResponseBuildTime = java.lang.String.format(mboundView2.getResources().getString(R.string.appeal_time), reportDetailResponseReportTime);
                // read String.format(mboundView3.getResources().getString(R.string.house_number), reportDetailResponse.rowid)
                reportDetailResponseRowidReportDetailResponseBuildRowid = java.lang.String.format(mboundView3.getResources().getString(R.string.house_number), reportDetailResponseRowid);
                // The type name is shown as it is, without a format string.
                reportDetailResponseTypeNameReportDetailResponseBuildType = reportDetailResponseTypeName;
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Views 2 to 5 get the value formatted with the string from their own resources. View
            // 1 gets the raw type name and view 6 the raw reason.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, reportDetailResponseTypeNameReportDetailResponseBuildType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, reportDetailResponseReportTimeReportDetailResponseBuildTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, reportDetailResponseRowidReportDetailResponseBuildRowid);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, reportDetailResponseBlockNameReportDetailResponseBuildName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, reportDetailResponseHouseBuildingReportDetailResponseBuildBuilding);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, reportDetailResponseReason);
        }
        // The listener is attached only on a full invalidation; passes for a new response leave
        // the same callback in place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView7.setOnClickListener(mCallback113);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter comes from a local copy read at click time. With no presenter set, the
        // click is dropped.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // The clicked view is passed on unchanged.
            presenter.clickReportDetailGo(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportDetailResponse
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
