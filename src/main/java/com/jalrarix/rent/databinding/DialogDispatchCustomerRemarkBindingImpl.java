/*
 * Binds a remark dialog's views to a DispatchCustomerViewModel. The EditText shows the view
 * model's remark LiveData and writes typed text back into it, and the indicator TextView shows an
 * HTML-formatted string that carries the remark's length. Three things ask for a rebind: setting
 * the view model, a remark change seen through local field 0, and invalidateAll. Each sets a bit
 * in mDirtyFlags under the object lock before asking. executeBindings then takes and clears those
 * bits and pushes fresh values to the views.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public class DialogDispatchCustomerRemarkBindingImpl extends DialogDispatchCustomerRemarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only views with ids and no bound expression are listed here, placed in slots 3 to 6 of
        // the bindings array; slots 0 to 2 are filled from the binding tags of the root, etRemark
        // and indicator.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.cancel, 4);
        sViewsWithIds.put(R.id.divider, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etRemarkandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the EditText text changes. The text is read as a String and stored in the view
        // model's remark LiveData. If the view model or its LiveData is null, the typed text is
        // not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of vm.remarkLiveData
            //         is vm.getRemarkLiveData().setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etRemark);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.remarkLiveData != null
            boolean vmRemarkLiveDataJavaLangObjectNull = false;
            // vm
            com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel vm = mVm;
            // vm.getRemarkLiveData()
            androidx.lifecycle.MutableLiveData<java.lang.String> vmRemarkLiveData = null;
            // vm.remarkLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> remarkLiveData = null;



            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                remarkLiveData = vm.getRemarkLiveData();

                vmRemarkLiveData = remarkLiveData;

                vmRemarkLiveDataJavaLangObjectNull = (vmRemarkLiveData) != (null);
                if (vmRemarkLiveDataJavaLangObjectNull) {


                    // The new value makes the LiveData observer call onFieldChange, which sets 0x1
                    // and schedules a rebind that writes the same text back to etRemark.
                    vmRemarkLiveData.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * 7 is the size of the bindings array, one slot for each view index from 0 to 6.
     */
    public DialogDispatchCustomerRemarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogDispatchCustomerRemarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 passed up is the number of observed local fields: only the remark LiveData, id 0,
        // is tracked.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.etRemark.setTag(null);
        this.indicator.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings fill both views and attach the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the bit that attaches the text watcher; because it lies inside the 0x7
                // mask, it also rebinds the remark and the indicator.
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
        boolean variableSet = true;
        // 54 is the only variable id accepted; any other id returns false so the caller knows
        // nothing was set.
        if (54 == variableId) {
            setVm((com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel Vm) {
        // The 0x2 bit set next is what makes executeBindings re-read this model and move the
        // observer onto its remark LiveData.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRemarkLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRemarkLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmRemarkLiveData, int fieldId) {
        // fieldId 0 is the value-changed notification from the LiveData observer; any other id
        // returns false and asks for no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a change that lands during
            // this pass sets new bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmRemarkvmRemarkLiveDataLength = 0;
        boolean vmRemarkvmRemarkLiveDataLengthLargerThan0 = false;
        android.text.Spanned customerRemarkVarCRemarkCRemarkLengthResourcesIndicatorJavaLangStringParamJavaLangCharSequenceIntegerLargerThan0ResourcesIndicatorJavaLangStringParamJavaLangCharSequenceInteger = null;
        com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel vm = mVm;
        java.lang.String vmRemarkvmRemarkLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmRemarkLiveData = null;

        if ((dirtyFlags & 0x7L) != 0) {



                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    vmRemarkLiveData = vm.getRemarkLiveData();
                }


                // Points the slot-0 observer at the current LiveData; with a null view model this
                // is null and the old observer is dropped.
                updateLiveDataRegistration(0, vmRemarkLiveData);


                if (vmRemarkLiveData != null) {
                    // read vm.remarkLiveData.getValue()
                    vmRemarkvmRemarkLiveDataValue = vmRemarkLiveData.getValue();
                }
            // read vm.remark.length()
            vmRemarkvmRemarkLiveDataLength = (vmRemarkvmRemarkLiveDataValue != null) ? (vmRemarkvmRemarkLiveDataValue.length()) : (0);
            // read vm.remark.length() > 0
            vmRemarkvmRemarkLiveDataLengthLargerThan0 = (((vmRemarkvmRemarkLiveDataLength) > (0))) ? (true) : (false);
            // A null remark counts as length 0. For example, "abc" gives length 3 and selects
            // customer_remark_c, while an empty or null remark selects customer_remark. The chosen
            // string is used as a String.format template with the length as an Integer, then
            // parsed by Html.fromHtml into a Spanned.
            if((dirtyFlags & 0x7L) != 0) {
                if(vmRemarkvmRemarkLiveDataLengthLargerThan0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


        // read vm.remark.length() > 0 ? R.string.customer_remark_c : R.string.customer_remark
        customerRemarkVarCRemarkCRemarkLengthResourcesIndicatorJavaLangStringParamJavaLangCharSequenceIntegerLargerThan0ResourcesIndicatorJavaLangStringParamJavaLangCharSequenceInteger = (android.text.Html.fromHtml(java.lang.String.format(indicator.getResources().getString(vmRemarkvmRemarkLiveDataLengthLargerThan0 ? R.string.customer_remark_c : R.string.customer_remark), java.lang.Integer.valueOf(vmRemarkvmRemarkLiveDataLength))));
        }
        // Both views refresh on any of the three bits. setText leaves etRemark alone when its text
        // already matches, which stops the two-way binding from looping.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etRemark, vmRemarkvmRemarkLiveDataValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.indicator, customerRemarkVarCRemarkCRemarkLengthResourcesIndicatorJavaLangStringParamJavaLangCharSequenceIntegerLargerThan0ResourcesIndicatorJavaLangStringParamJavaLangCharSequenceInteger);
        }
        // Only invalidateAll sets 0x4, so the inverse listener is attached at construction and on
        // later full invalidations, with no before, on or after callbacks.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etRemark, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, etRemarkandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.remarkLiveData
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.remark.length() > 0 ? R.string.customer_remark_c : R.string.customer_remark
        flag 4 (0x10L): vm.remark.length() > 0 ? R.string.customer_remark_c : R.string.customer_remark
    flag mapping end*/
}
