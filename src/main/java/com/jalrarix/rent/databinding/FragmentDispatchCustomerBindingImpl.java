/*
 * Connects a DispatchCustomerViewModel to the fragment_dispatch_customer views. Two LiveData
 * sources are observed: an empty flag that toggles a TextView between VISIBLE and GONE, and a
 * customer list handed to DispatchCustomerBindingAdapter.loadCepCustomers for the RecyclerView.
 * Setting the view model or a LiveData change sets dirty bits, and executeBindings recomputes only
 * the outputs whose bits are set. The bits are 0x1 for the empty LiveData, 0x2 for the list
 * LiveData, 0x4 for vm and 0x8 for a full refresh.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentDispatchCustomerBindingImpl extends FragmentDispatchCustomerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 of the bindings array receives the refresh layout, which the constructor passes
        // to the superclass.
        sViewsWithIds.put(com.jalrarix.rent.R.id.refreshLayout, 3);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public FragmentDispatchCustomerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: the root at 0, the RecyclerView at 1, the TextView at 2
        // and the refresh layout at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentDispatchCustomerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields, matching the LiveData registrations at ids 0
        // and 1 in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.constraintLayout.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x8 set, which both masks 0xd and 0xe include, so the first pass
        // computes both outputs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // The same id is sent through notifyPropertyChanged in setVm; any other id is reported as
        // not handled.
        if (54 == variableId) {
            setVm((com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the first argument that executeBindings passed to
        // updateLiveDataRegistration: 0 for the empty flag and 1 for the customer list.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsEmptyLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmCepCustomersLiveData((androidx.lifecycle.LiveData<java.util.List<com.jalrarix.rent.beans.CepCustomerInfo>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsEmptyLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsEmptyLiveData, int fieldId) {
        // fieldId 0 marks a change to the whole observed object, here a new LiveData value. It
        // sets the bit that mask 0xd tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCepCustomersLiveData(androidx.lifecycle.LiveData<java.util.List<com.jalrarix.rent.beans.CepCustomerInfo>> VmCepCustomersLiveData, int fieldId) {
        // Sets bit 0x2, which only mask 0xe tests, so a list update does not recompute the
        // empty-state visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a change that arrives during binding
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int vmIsEmptyViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmIsEmptyLiveData = null;
        com.jalrarix.rent.pages.cep.list.DispatchCustomerViewModel vm = mVm;
        java.util.List<com.jalrarix.rent.beans.CepCustomerInfo> vmCepCustomersLiveDataGetValue = null;
        java.lang.Boolean vmIsEmptyLiveDataGetValue = null;
        boolean safeUnboxVmIsEmptyLiveDataGetValue = false;
        androidx.lifecycle.LiveData<java.util.List<com.jalrarix.rent.beans.CepCustomerInfo>> vmCepCustomersLiveData = null;

        // 0xf covers all four input bits. If none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: a new empty flag, a new vm or a full refresh. For example,
            // flags 0x1 run this block but fail the 0xe test, so the list is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (vm != null) {
                        // read vm.isEmptyLiveData()
                        vmIsEmptyLiveData = vm.isEmptyLiveData();
                    }
                    // Registering with a null LiveData when vm is null releases any earlier
                    // observer at slot 0. A non-null LiveData keeps it observed so that its
                    // changes reach onFieldChange.
                    updateLiveDataRegistration(0, vmIsEmptyLiveData);


                    if (vmIsEmptyLiveData != null) {
                        // read vm.isEmptyLiveData().getValue()
                        vmIsEmptyLiveDataGetValue = vmIsEmptyLiveData.getValue();
                    }


                    // read safeUnbox(vm.isEmptyLiveData().getValue())
                    safeUnboxVmIsEmptyLiveDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsEmptyLiveDataGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    if(safeUnboxVmIsEmptyLiveDataGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read safeUnbox(vm.isEmptyLiveData().getValue()) ? View.VISIBLE : View.GONE
                    vmIsEmptyViewVISIBLEViewGONE = ((safeUnboxVmIsEmptyLiveDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe is 0x2 | 0x4 | 0x8. A null vm or a null LiveData value leaves the list value as
            // null.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (vm != null) {
                        // read vm.cepCustomersLiveData
                        vmCepCustomersLiveData = vm.getCepCustomersLiveData();
                    }
                    updateLiveDataRegistration(1, vmCepCustomersLiveData);


                    if (vmCepCustomersLiveData != null) {
                        // read vm.cepCustomersLiveData.getValue()
                        vmCepCustomersLiveDataGetValue = vmCepCustomersLiveData.getValue();
                    }
            }
        }
        // Without a vm, or with a null empty flag, safeUnbox yields false, so the TextView is set
        // to GONE.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView2.setVisibility(vmIsEmptyViewVISIBLEViewGONE);
        }
        // The list, possibly null, is passed to the adapter helper each time its bit, the vm bit
        // or the refresh bit is set.
        if ((dirtyFlags & 0xeL) != 0) {

            com.jalrarix.rent.pages.cep.list.DispatchCustomerBindingAdapter.loadCepCustomers(this.recyclerView, vmCepCustomersLiveDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
