/*
 * Binds a SendHouseCardModel to the conversation screen, turning nine LiveData values into view
 * visibilities and texts. Changes arrive through invalidateAll, setVm and onFieldChange, and each
 * of them only sets bits in mDirtyFlags under synchronized(this) and asks for a rebind.
 * executeBindings later takes and clears those bits. It recomputes only the values whose bit is
 * set, re-registers the LiveData it reads, and writes the results to the views. Bits 0x1 to 0x100
 * belong to the observed slots 0 to 8, bit 0x200 to the vm variable and bit 0x400 to a full
 * refresh.
 */
package com.jalrarix.rent.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityConversationBindingImpl extends ActivityConversationBinding {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that carry no binding expression to their slots 12 to 19 in the array
     * that mapBindings fills. Slots 0 to 11 hold the views that mapBindings finds through their
     * binding tags. These slot numbers must agree with the indexes the private constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_conversation_nav, 12);
        sViewsWithIds.put(com.jalrarix.rent.R.id.avatar, 13);
        sViewsWithIds.put(com.jalrarix.rent.R.id.nickname, 14);
        sViewsWithIds.put(com.jalrarix.rent.R.id.bh_chat_legend, 15);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ll_follow_up, 16);
        sViewsWithIds.put(com.jalrarix.rent.R.id.ll_invite_call, 17);
        sViewsWithIds.put(com.jalrarix.rent.R.id.im_conversation_close_session, 18);
        sViewsWithIds.put(com.jalrarix.rent.R.id.layout_conversation, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Bound views that get no public field in the superclass are kept here and taken from slots 0,
     * 3, 5 and 9.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView9;

    public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 20 is the array size for slots 0 to 19, one more than the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding can register, matching local field
        // ids 0 to 8 in onFieldChange. The view arguments are picked out of the array by slot
        // index.
        super(bindingComponent, root, 9
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.FrameLayout) bindings[19]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate the bound views. setRootTag then
        // attaches this binding to the root.
        this.checkPrefDetail.setTag(null);
        this.llActions.setTag(null);
        this.llCall.setTag(null);
        this.llPrefs.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.redDot.setTag(null);
        this.tvPrice.setTag(null);
        this.tvRoom.setTag(null);
        this.tvStreetName.setTag(null);
        setRootTag(root);
        // Queues a first pass, so the views show the null-vm defaults until a model is set: red
        // dot, prefs layout, checkPrefDetail and mboundView5 visible, everything else gone, and
        // texts null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, because 0x400 alone matches every mask in
                // executeBindings and so already covers any bits that were pending.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the 0x400 refresh, until executeBindings
        // zeroes mDirtyFlags.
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
        // 54 is the same id that setVm passes to notifyPropertyChanged. A value of another type
        // under 54 fails the cast with ClassCastException. Any other id changes nothing and
        // returns false, so the caller knows the variable was not taken.
        if (54 == variableId) {
            setVm((com.jalrarix.rent.viewmodel.SendHouseCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalrarix.rent.viewmodel.SendHouseCardModel Vm) {
        // The model is stored before its bit is set, so the rebind requested below reads it. Bit
        // 0x200 is part of every mask, so all nine sections run again and move their registrations
        // to the new model. A null model is accepted and produces the defaults described at
        // invalidateAll.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so case n handles the
        // LiveData registered in slot n and sets bit 1 << n. For example, slot 8 (the price) sets
        // 0x100. An unknown slot returns false and triggers nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeVmClickedCheckPrefDetailLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmShouldShowClfPlateLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmCityLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmClfPlateLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmCallableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmShouldShowDefinedTextLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmRoomLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmIsUserPrefsLoadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmPriceLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmClickedCheckPrefDetailLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmClickedCheckPrefDetailLiveData, int fieldId) {
        // Only fieldId 0, a change of the LiveData value as a whole, marks the slot dirty.
        // Returning true makes the base class request a rebind, while false ignores the event. The
        // other eight handlers follow the same rule with their own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldShowClfPlateLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowClfPlateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCityLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmCityLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmClfPlateLiveData(androidx.lifecycle.LiveData<java.lang.String> VmClfPlateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCallableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VmCallableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmShouldShowDefinedTextLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowDefinedTextLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmRoomLiveData(androidx.lifecycle.LiveData<java.lang.String> VmRoomLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsUserPrefsLoadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsUserPrefsLoadingLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPriceLiveData(androidx.lifecycle.LiveData<java.lang.String> VmPriceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside one lock means that a change arriving while the
        // views are being written sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every section below uses this single read of mVm, so they all see the same model.
        com.jalrarix.rent.viewmodel.SendHouseCardModel vm = mVm;
        // These defaults reach a view only when the view's mask matched, because each write below
        // uses the same mask as the section that computed its value.
        int androidxDatabindingViewDataBindingSafeUnboxVmClickedCheckPrefDetailLiveDataViewGONEViewVISIBLE = 0;
        int vmShouldShowClfPlateLiveDataViewVISIBLEViewGONE = 0;
        int vmCityLiveDataViewVISIBLEViewGONE = 0;
        java.lang.String vmClfPlateLiveDataValue = null;
        int vmCallableLiveDataViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveDataViewVISIBLEViewGONE = 0;
        int androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveDataViewGONEViewVISIBLE = 0;
        java.lang.String vmRoomLiveDataValue = null;
        int vmIsUserPrefsLoadingLiveDataViewGONEViewVISIBLE = 0;
        java.lang.String vmPriceLiveDataValue = null;

        // 0x7ff covers all eleven input bits, so this block is skipped only when nothing is
        // pending.
        if ((dirtyFlags & 0x7ffL) != 0) {

                // Each mask is 0x600 (model change or full refresh) plus one slot bit. For
                // example, after setVm all nine sections run, but if only slot 8 fires later, only
                // the 0x700 section runs and only tvPrice is rewritten.
                if((dirtyFlags & 0x601L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmClickedCheckPrefDetailLiveData = null;
                    if (vm != null) {
                        // read vm.clickedCheckPrefDetailLiveData
                        vmClickedCheckPrefDetailLiveData = vm.getClickedCheckPrefDetailLiveData();
                    }
                    // Registering on every recompute points slot 0 at whichever LiveData the
                    // current model returns, so changes from a replaced model's LiveData no longer
                    // reach this binding.
                    updateLiveDataRegistration(0, vmClickedCheckPrefDetailLiveData);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.clickedCheckPrefDetailLiveData.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxVmClickedCheckPrefDetailLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmClickedCheckPrefDetailLiveData != null ? vmClickedCheckPrefDetailLiveData.getValue() : null);
                    // A null vm, null LiveData or unset value unboxes to false, which leaves the
                    // red dot VISIBLE. Only true hides it.
                    if(androidxDatabindingViewDataBindingSafeUnboxVmClickedCheckPrefDetailLiveData) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.clickedCheckPrefDetailLiveData)) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxVmClickedCheckPrefDetailLiveDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmClickedCheckPrefDetailLiveData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if((dirtyFlags & 0x602L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowClfPlateLiveData = null;
                    if (vm != null) {
                        // read vm.shouldShowClfPlateLiveData
                        vmShouldShowClfPlateLiveData = vm.getShouldShowClfPlateLiveData();
                    }
                    updateLiveDataRegistration(1, vmShouldShowClfPlateLiveData);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.shouldShowClfPlateLiveData.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxVmShouldShowClfPlateLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowClfPlateLiveData != null ? vmShouldShowClfPlateLiveData.getValue() : null);
                    // Only true shows tvStreetName; false or null hides it.
                    if(androidxDatabindingViewDataBindingSafeUnboxVmShouldShowClfPlateLiveData) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                    // is androidxDatabindingViewDataBindingSafeUnboxVmShouldShowClfPlateLiveData ? View.VISIBLE : View.GONE
                    vmShouldShowClfPlateLiveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmShouldShowClfPlateLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if((dirtyFlags & 0x604L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> vmCityLiveData = null;
                    if (vm != null) {
                        // read vm.cityLiveData
                        vmCityLiveData = vm.getCityLiveData();
                    }
                    updateLiveDataRegistration(2, vmCityLiveData);
                    // read TextUtils.equals(vm.cityLiveData.getValue(), "nj")
                    boolean androidCitySamose = TextUtils.equals(vmCityLiveData != null ? vmCityLiveData.getValue() : null, "nj");
                    // TextUtils.equals accepts null, so a missing city compares unequal to "nj"
                    // and both llActions and mboundView3 become GONE. Only the exact string "nj"
                    // shows them.
                    if(androidCitySamose) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                    // read androidCitySamose ? View.VISIBLE : View.GONE
                    vmCityLiveDataViewVISIBLEViewGONE = ((androidCitySamose) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if((dirtyFlags & 0x608L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> vmClfPlateLiveData = null;
                    if (vm != null) {
                        // read vm.clfPlateLiveData
                        vmClfPlateLiveData = vm.getClfPlateLiveData();
                    }
                    updateLiveDataRegistration(3, vmClfPlateLiveData);
                    // The text stays null when the model or its LiveData is null, and the setText
                    // call below then clears tvStreetName.
                    if (vmClfPlateLiveData != null) {
                        // read vm.clfPlateLiveData.getValue()
                        vmClfPlateLiveDataValue = vmClfPlateLiveData.getValue();
                    }
                }

                if((dirtyFlags & 0x610L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> vmCallableLiveData = null;
                    if (vm != null) {
                        // read vm.callableLiveData
                        vmCallableLiveData = vm.getCallableLiveData();
                    }
                    updateLiveDataRegistration(4, vmCallableLiveData);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.callableLiveData.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxVmCallableLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmCallableLiveData != null ? vmCallableLiveData.getValue() : null);
                    // Only true shows llCall; false or null hides it.
                    if(androidxDatabindingViewDataBindingSafeUnboxVmCallableLiveData) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.callableLiveData) ? View.VISIBLE : View.GONE
                    vmCallableLiveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmCallableLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }

                if((dirtyFlags & 0x620L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowDefinedTextLiveData = null;
                    if (vm != null) {
                        // read vm.shouldShowDefinedTextLiveData
                        vmShouldShowDefinedTextLiveData = vm.getShouldShowDefinedTextLiveData();
                    }
                    updateLiveDataRegistration(5, vmShouldShowDefinedTextLiveData);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.shouldShowDefinedTextLiveData.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowDefinedTextLiveData != null ? vmShouldShowDefinedTextLiveData.getValue() : null);
                    // One flag drives two opposite visibilities. True shows mboundView9 and hides
                    // checkPrefDetail and mboundView5, and false does the reverse.
                    if(androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveData) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(vm.shouldShowDefinedTextLiveData)) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // is androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveData ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if((dirtyFlags & 0x640L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> vmRoomLiveData = null;
                    if (vm != null) {
                        // read vm.roomLiveData
                        vmRoomLiveData = vm.getRoomLiveData();
                    }
                    updateLiveDataRegistration(6, vmRoomLiveData);
                    // tvRoom receives null when there is no model or no LiveData.
                    if (vmRoomLiveData != null) {
                        // read vm.roomLiveData.getValue()
                        vmRoomLiveDataValue = vmRoomLiveData.getValue();
                    }
                }

                if((dirtyFlags & 0x680L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsUserPrefsLoadingLiveData = null;
                    if (vm != null) {
                        // read vm.isUserPrefsLoadingLiveData
                        vmIsUserPrefsLoadingLiveData = vm.isUserPrefsLoadingLiveData();
                    }
                    updateLiveDataRegistration(7, vmIsUserPrefsLoadingLiveData);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isUserPrefsLoadingLiveData.getValue())
                    boolean androidxDatabindingViewDataBindingSafeUnboxVmIsUserPrefsLoadingLiveData = androidx.databinding.ViewDataBinding.safeUnbox(vmIsUserPrefsLoadingLiveData != null ? vmIsUserPrefsLoadingLiveData.getValue() : null);
                    // While preferences are loading, llPrefs is GONE. False or null shows it.
                    if(androidxDatabindingViewDataBindingSafeUnboxVmIsUserPrefsLoadingLiveData) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isUserPrefsLoadingLiveData) ? View.GONE : View.VISIBLE
                    vmIsUserPrefsLoadingLiveDataViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxVmIsUserPrefsLoadingLiveData) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }

                if((dirtyFlags & 0x700L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.String> vmPriceLiveData = null;
                    if (vm != null) {
                        // read vm.priceLiveData
                        vmPriceLiveData = vm.getPriceLiveData();
                    }
                    updateLiveDataRegistration(8, vmPriceLiveData);
                    // The price string is passed through unchanged, including null.
                    if (vmPriceLiveData != null) {
                        // read vm.priceLiveData.getValue()
                        vmPriceLiveDataValue = vmPriceLiveData.getValue();
                    }
                }
        }
        // A view is written only when its own mask matched, so views whose inputs did not change
        // keep their current state.
        if ((dirtyFlags & 0x620L) != 0) {
            this.checkPrefDetail.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveDataViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveDataViewGONEViewVISIBLE);
            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmShouldShowDefinedTextLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.llActions.setVisibility(vmCityLiveDataViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(vmCityLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.llCall.setVisibility(vmCallableLiveDataViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            this.llPrefs.setVisibility(vmIsUserPrefsLoadingLiveDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.redDot.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmClickedCheckPrefDetailLiveDataViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x700L) != 0) {
            TextViewBindingAdapter.setText(this.tvPrice, vmPriceLiveDataValue);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            TextViewBindingAdapter.setText(this.tvRoom, vmRoomLiveDataValue);
        }
        // tvStreetName has two independent inputs. Its text follows slot 3 (0x608) and its
        // visibility follows slot 1 (0x602), so either one can update without the other.
        if ((dirtyFlags & 0x608L) != 0) {
            TextViewBindingAdapter.setText(this.tvStreetName, vmClfPlateLiveDataValue);
        }
        if ((dirtyFlags & 0x602L) != 0) {
            this.tvStreetName.setVisibility(vmShouldShowClfPlateLiveDataViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private  long mDirtyFlags = -1L;
}
