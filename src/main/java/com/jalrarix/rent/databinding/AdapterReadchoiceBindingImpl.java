/*
 * Concrete binding for the read-choice row. It keeps the presenter and bean and records in a bit
 * set which of them changed. On rebind it writes the bean's name and a district/street string
 * formatted from a resource into the two text views. The whole row is clickable, and a click
 * passes the current bean to the presenter's clickBlockPublishedBlock. Setters set their bit and
 * request a rebind, and executeBindings then takes and clears the bits under the object lock and
 * updates only the views those bits affect.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class AdapterReadchoiceBindingImpl extends AdapterReadchoiceBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found by id alone, so mapBindings locates
        // views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback91;
    public AdapterReadchoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: index 0 is the root ConstraintLayout, and indexes
        // 1 and 2 are the community-name and block-name text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AdapterReadchoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find each view are cleared once the view is held in a field.
        this.mboundView0.setTag(null);
        this.tvReadchoiceBlockname.setTag(null);
        this.tvReadchoiceCommunityname.setTag(null);
        // Stores this binding on the root view so a later lookup from that view finds the same
        // binding object.
        setRootTag(root);
        // listeners
        mCallback91 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with the initial-pass bit, so the
        // first executeBindings fills the texts and attaches the listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the initial-pass flag. It is inside the 0x6 mask and also tested alone,
                // so both the text block and the listener block run on the next pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 35 or 5, so the caller can tell this layout does not
        // declare that variable.
        boolean variableSet = true;
        // 35: presenter
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        // 5: bean
        else if (5 == variableId) {
            setBean((com.jalrarix.rent.beans.SearchResultModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 drives no view. The click handler reads mPresenter at click time, so a new
            // presenter takes effect on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    public void setBean(@Nullable com.jalrarix.rent.beans.SearchResultModel Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x2 falls inside the 0x6 mask, so the next pass recomputes both texts but leaves
            // the listener as it is.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks no observable fields, so there is no field change to react to.
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that runs during the pass
        // sets its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxTvReadchoiceBlocknameAndroidStringExpertbidDistrictStreetDistrictStreet0 = null;
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        java.lang.String modelSearchBeanBlockName = null;
        java.lang.String modelSearchBeanDistrict = null;
        java.lang.String modelSearchBeanStreet = null;
        com.jalrarix.rent.beans.SearchResultModel Bean = mBean;
        java.lang.String stringValueOfModelSearchBeanName = null;

        // Runs for a bean change (0x2) or the initial pass (0x4).
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null bean, name, district and street stay null. The format still runs
                // with null arguments, and both views are still updated.
                if (Bean != null) {
                    // read bean.name
                    modelSearchBeanBlockName = Bean.getName();
                    // read bean.district
                    modelSearchBeanDistrict = Bean.getDistrict();
                    // read bean.street
                    modelSearchBeanStreet = Bean.getStreet();
                }


                // read @string/expertbid_district_street
                stringValueOfModelSearchBeanName = tvReadchoiceBlockname.getResources().getString(R.string.expertbid_district_street);
            // read String.format(@string/expertbid_district_street, bean.district, bean.street)
            androidxDatabindingViewDataBindingSafeUnboxTvReadchoiceBlocknameAndroidStringExpertbidDistrictStreetDistrictStreet0 = java.lang.String.format(stringValueOfModelSearchBeanName, modelSearchBeanDistrict, modelSearchBeanStreet);
        }
        // The listener is attached only on the initial pass, because no setter sets 0x4.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Example: after only setBean, dirtyFlags is 0x2. 0x2 & 0x6 is nonzero, so the texts
            // are written here, while 0x2 & 0x4 is zero, so the listener line above was skipped.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadchoiceBlockname, androidxDatabindingViewDataBindingSafeUnboxTvReadchoiceBlocknameAndroidStringExpertbidDistrictStreetDistrictStreet0);
            // The community-name view shows bean.getName(), and the block-name view above shows
            // the formatted district and street.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReadchoiceCommunityname, modelSearchBeanBlockName);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        // bean
        com.jalrarix.rent.beans.SearchResultModel Bean = mBean;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Presenter and bean are each read once into locals. A null presenter makes the click do
        // nothing, while a null bean is still passed on.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {

            Presenter.clickBlockPublishedBlock(callbackArg_0, Bean);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): bean
        flag 2 (0x4L): null
    flag mapping end*/
}
