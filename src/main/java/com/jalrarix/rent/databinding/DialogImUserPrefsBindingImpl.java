/*
 * Binds the user preferences dialog to a SendHouseCardModel. It observes ten of the model's
 * LiveData values, one per local field id from 0 to 9, and pushes them into text, text colors and
 * visibilities. Each LiveData change sets its own bit, 0x1 up to 0x200, in mDirtyFlags; setVm sets
 * 0x400 and invalidateAll sets 0x800. executeBindings copies and clears the bits, recomputes only
 * the sections whose bits are set, and then updates only the views those sections feed. Every
 * section mask includes 0x400 and 0x800, so a new model or a full invalidation refreshes all
 * sections and re-registers every observer.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.jalrarix.rent.R;

public class DialogImUserPrefsBindingImpl extends DialogImUserPrefsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only close is found by id, at slot 9. Slots 0 to 8 are filled from binding tags because
        // those views carry bound expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the fixed prefix followed by the user preference time.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible only when shouldShowClfPlateLiveData is true; false or null sets it to GONE.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Takes the clf plate text and, under a separate mask, its text color.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Takes the price text and, under a separate mask, its text color.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Takes the room text and, under a separate mask, its text color.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the tip text as it comes from the LiveData.
     */
    @NonNull
    private final android.widget.TextView mboundView6;

    /**
     * 10 is the size of the bindings array, slots 0 to 9.
     */
    public DialogImUserPrefsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogImUserPrefsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 10 is the count of observed LiveData local fields, a separate number from the ten
        // view slots; the casts place call at 8, close at 9 and sendHouseInfo at 7.
        super(bindingComponent, root, 10
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        this.call.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.sendHouseInfo.setTag(null);
        setRootTag(root);
        // Runs the first full binding so each view gets its starting value and all ten observers
        // are registered.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x800 is a bit that no LiveData uses. Because every section mask in
                // executeBindings contains it, setting it alone makes all sections run.
                mDirtyFlags = 0x800L;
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
        // 54 is the only variable id accepted; other ids change nothing and return false.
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
        // The 0x400 bit set next forces every section to read the new model's LiveData and move
        // its observer over.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, and
        // slot n maps to dirty bit 1 << n. For example, slot 4, the price text, sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeVmShouldShowClfPlateLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUserPrefsLiveData((androidx.lifecycle.MutableLiveData<com.jalrarix.rent.beans.UserPreference>) object, fieldId);
            case 2 :
                return onChangeVmDialogPriceTextColorLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmDialogTipLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmDialogPriceLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmDialogClfPlateLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmDialogRoomLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmCallableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeVmDialogRoomTextColorLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 9 :
                return onChangeVmDialogClfPlateTextColorLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler has the same shape: fieldId 0 is the LiveData value-changed notification, which
     * sets the handler's bit under the lock and returns true to ask for a rebind. Any other
     * fieldId returns false.
     */
    private boolean onChangeVmShouldShowClfPlateLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VmShouldShowClfPlateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes only the time text in mboundView1.
     */
    private boolean onChangeVmUserPrefsLiveData(androidx.lifecycle.MutableLiveData<com.jalrarix.rent.beans.UserPreference> VmUserPrefsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 only recolors the price text in mboundView4.
     */
    private boolean onChangeVmDialogPriceTextColorLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmDialogPriceTextColorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDialogTipLiveData(androidx.lifecycle.LiveData<java.lang.String> VmDialogTipLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDialogPriceLiveData(androidx.lifecycle.LiveData<java.lang.String> VmDialogPriceLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDialogClfPlateLiveData(androidx.lifecycle.LiveData<java.lang.String> VmDialogClfPlateLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDialogRoomLiveData(androidx.lifecycle.LiveData<java.lang.String> VmDialogRoomLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 refreshes the visibility of both call and sendHouseInfo.
     */
    private boolean onChangeVmCallableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VmCallableLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is tested with mask 0xd00 and only recolors mboundView5.
     */
    private boolean onChangeVmDialogRoomTextColorLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmDialogRoomTextColorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is tested with mask 0xe00 and only recolors mboundView3.
     */
    private boolean onChangeVmDialogClfPlateTextColorLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmDialogClfPlateTextColorLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags together under the lock means a LiveData change that
            // lands during this pass sets new bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean vmCallableLiveDataValue = null;
        boolean safeUnboxVmCallableLiveDataValue = false;
        java.lang.String vmDialogTipLiveDataValue = null;
        int vmShouldShowClfPlateLiveDataValueViewGONEViewVISIBLE = 0;
        java.lang.Integer vmDialogClfPlateTextColorLiveDataValue = null;
        int safeUnboxVmDialogClfPlateTextColorLiveDataValue = 0;
        java.lang.String vmDialogPriceLiveDataValue = null;
        int vmCallableLiveDataValueViewVISIBLEViewGONE = 0;
        int vmCallableLiveDataValueViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> vmDialogClfPlateTextColorLiveData = null;
        java.lang.Boolean vmShouldShowClfPlateLiveDataValue = null;
        androidx.lifecycle.MutableLiveData<com.jalrarix.rent.beans.UserPreference> vmUserPrefsLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmDialogPriceTextColorLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDialogTipLiveData = null;
        java.lang.Integer vmDialogPriceTextColorLiveDataValue = null;
        int safeUnboxVmDialogPriceTextColorLiveDataValue = 0;
        androidx.lifecycle.LiveData<java.lang.String> vmDialogPriceLiveData = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDialogClfPlateLiveData = null;
        java.lang.String vmDialogClfPlateLiveDataValue = null;
        java.lang.Integer vmDialogRoomTextColorLiveDataValue = null;
        int safeUnboxVmDialogRoomTextColorLiveDataValue = 0;
        boolean safeUnboxVmShouldShowClfPlateLiveDataValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmShouldShowClfPlateLiveData = null;
        // vm is read once, so every section in this pass works on the same model even if setVm
        // runs meanwhile.
        com.jalrarix.rent.viewmodel.SendHouseCardModel vm = mVm;
        java.lang.String vmUserPrefsLiveDataValueTime = null;
        androidx.lifecycle.LiveData<java.lang.String> vmDialogRoomLiveData = null;
        java.lang.String vmDialogRoomLiveDataValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmCallableLiveData = null;
        androidx.lifecycle.LiveData<java.lang.Integer> vmDialogRoomTextColorLiveData = null;
        com.jalrarix.rent.beans.UserPreference vmUserPrefsLiveDataValue = null;

        // 0xfff covers bits 0 to 11, the ten LiveData bits plus the vm and invalidation bits. If
        // none is set, no value is computed and the view updates below, which use the same masks,
        // also do nothing.
        if ((dirtyFlags & 0xfffL) != 0) {


            // Worked case: if only shouldShowClfPlateLiveData changed, dirtyFlags is 0x1. Since
            // 0x1 & 0xc01 is nonzero, this section runs, and every other section is skipped
            // because its mask lacks 0x1.
            if ((dirtyFlags & 0xc01L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getShouldShowClfPlateLiveData()
                    vmShouldShowClfPlateLiveData = vm.getShouldShowClfPlateLiveData();
                }


                // Moves the slot-0 observer to the current LiveData; when vm is null this is null
                // and the old observer is dropped.
                updateLiveDataRegistration(0, vmShouldShowClfPlateLiveData);


                if (vmShouldShowClfPlateLiveData != null) {
                    // read vm.shouldShowClfPlateLiveData.getValue()
                    vmShouldShowClfPlateLiveDataValue = vmShouldShowClfPlateLiveData.getValue();
                }


                // read safeUnbox(vm.shouldShowClfPlateLiveData.getValue())
                safeUnboxVmShouldShowClfPlateLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmShouldShowClfPlateLiveDataValue);
                // safeUnbox turns a null Boolean into false, so a missing value hides mboundView2.
                // The 0x10000 and 0x20000 bits only mark the chosen branch on the local copy.
                if((dirtyFlags & 0xc01L) != 0) {
                    if(safeUnboxVmShouldShowClfPlateLiveDataValue) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                // read safeUnbox(vm.shouldShowClfPlateLiveData.getValue()) ? View.VISIBLE : View.GONE
                vmShouldShowClfPlateLiveDataValueViewGONEViewVISIBLE = ((safeUnboxVmShouldShowClfPlateLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // A null UserPreference or a null time still yields a string, because Java
            // concatenation appends the text null to the prefix.
            if ((dirtyFlags & 0xc02L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getUserPrefsLiveData()
                    vmUserPrefsLiveData = vm.getUserPrefsLiveData();
                }


                updateLiveDataRegistration(1, vmUserPrefsLiveData);


                if (vmUserPrefsLiveData != null) {
                    // read vm.userPrefsLiveData.getValue()
                    vmUserPrefsLiveDataValue = vmUserPrefsLiveData.getValue();
                }
                // read ("更新时间：") + (vm.userPrefsLiveData.getValue().getTime())
                vmUserPrefsLiveDataValueTime = ("更新时间：") + (((vmUserPrefsLiveDataValue != null) ? (vmUserPrefsLiveDataValue.getTime()) : (null)));
            }
            // safeUnbox turns a null color into 0, which setTextColor applies as a fully
            // transparent ARGB color; the room and plate colors behave the same way.
            if ((dirtyFlags & 0xc04L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getDialogPriceTextColorLiveData()
                    vmDialogPriceTextColorLiveData = vm.getDialogPriceTextColorLiveData();
                }


                updateLiveDataRegistration(2, vmDialogPriceTextColorLiveData);


                if (vmDialogPriceTextColorLiveData != null) {
                    // read vm.dialogPriceTextColorLiveData.getValue()
                    vmDialogPriceTextColorLiveDataValue = vmDialogPriceTextColorLiveData.getValue();
                }


                // read safeUnbox(vm.dialogPriceTextColorLiveData.getValue())
                safeUnboxVmDialogPriceTextColorLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDialogPriceTextColorLiveDataValue);
            }
            // The tip, price, plate and room sections pass the String through unchanged, so a null
            // value reaches setText and the TextView shows empty text.
            if ((dirtyFlags & 0xc08L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getDialogTipLiveData()
                    vmDialogTipLiveData = vm.getDialogTipLiveData();
                }


                updateLiveDataRegistration(3, vmDialogTipLiveData);


                if (vmDialogTipLiveData != null) {
                    // read vm.dialogTipLiveData.getValue()
                    vmDialogTipLiveDataValue = vmDialogTipLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc10L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getDialogPriceLiveData()
                    vmDialogPriceLiveData = vm.getDialogPriceLiveData();
                }


                updateLiveDataRegistration(4, vmDialogPriceLiveData);


                if (vmDialogPriceLiveData != null) {
                    // read vm.dialogPriceLiveData.getValue()
                    vmDialogPriceLiveDataValue = vmDialogPriceLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc20L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getDialogClfPlateLiveData()
                    vmDialogClfPlateLiveData = vm.getDialogClfPlateLiveData();
                }


                updateLiveDataRegistration(5, vmDialogClfPlateLiveData);


                if (vmDialogClfPlateLiveData != null) {
                    // read vm.dialogClfPlateLiveData.getValue()
                    vmDialogClfPlateLiveDataValue = vmDialogClfPlateLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0xc40L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getDialogRoomLiveData()
                    vmDialogRoomLiveData = vm.getDialogRoomLiveData();
                }


                updateLiveDataRegistration(6, vmDialogRoomLiveData);


                if (vmDialogRoomLiveData != null) {
                    // read vm.dialogRoomLiveData.getValue()
                    vmDialogRoomLiveDataValue = vmDialogRoomLiveData.getValue();
                }
            }
            // callable drives two opposite visibilities. True makes call VISIBLE and sendHouseInfo
            // GONE; false or null, which safeUnbox reads as false, does the reverse, so exactly
            // one of the two is shown.
            if ((dirtyFlags & 0xc80L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getCallableLiveData()
                    vmCallableLiveData = vm.getCallableLiveData();
                }


                updateLiveDataRegistration(7, vmCallableLiveData);


                if (vmCallableLiveData != null) {
                    // read vm.callableLiveData.getValue()
                    vmCallableLiveDataValue = vmCallableLiveData.getValue();
                }


                // read safeUnbox(vm.callableLiveData.getValue())
                safeUnboxVmCallableLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmCallableLiveDataValue);
                if((dirtyFlags & 0xc80L) != 0) {
                    if(safeUnboxVmCallableLiveDataValue) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    }
                }


                // read safeUnbox(vm.callableLiveData.getValue()) ? View.VISIBLE : View.GONE
                vmCallableLiveDataValueViewVISIBLEViewGONE = ((safeUnboxVmCallableLiveDataValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read safeUnbox(vm.callableLiveData.getValue()) ? View.GONE : View.VISIBLE
                vmCallableLiveDataValueViewGONEViewVISIBLE = ((safeUnboxVmCallableLiveDataValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // The mask is 0xd00, which is 0x100 combined with 0x400 and 0x800, because bit 8 falls
            // in the same hex digit as those two.
            if ((dirtyFlags & 0xd00L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getDialogRoomTextColorLiveData()
                    vmDialogRoomTextColorLiveData = vm.getDialogRoomTextColorLiveData();
                }


                updateLiveDataRegistration(8, vmDialogRoomTextColorLiveData);


                if (vmDialogRoomTextColorLiveData != null) {
                    // read vm.dialogRoomTextColorLiveData.getValue()
                    vmDialogRoomTextColorLiveDataValue = vmDialogRoomTextColorLiveData.getValue();
                }


                // read safeUnbox(vm.dialogRoomTextColorLiveData.getValue())
                safeUnboxVmDialogRoomTextColorLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDialogRoomTextColorLiveDataValue);
            }
            // Likewise, 0xe00 is 0x200 combined with 0x400 and 0x800.
            if ((dirtyFlags & 0xe00L) != 0) {

                    // read vm != null
                    boolean vmJavaLangObjectNull = (vm) != (null);
                if(vmJavaLangObjectNull) {


                    // read vm.getDialogClfPlateTextColorLiveData()
                    vmDialogClfPlateTextColorLiveData = vm.getDialogClfPlateTextColorLiveData();
                }


                updateLiveDataRegistration(9, vmDialogClfPlateTextColorLiveData);


                if (vmDialogClfPlateTextColorLiveData != null) {
                    // read vm.dialogClfPlateTextColorLiveData.getValue()
                    vmDialogClfPlateTextColorLiveDataValue = vmDialogClfPlateTextColorLiveData.getValue();
                }


                // read safeUnbox(vm.dialogClfPlateTextColorLiveData.getValue())
                safeUnboxVmDialogClfPlateTextColorLiveDataValue = androidx.databinding.ViewDataBinding.safeUnbox(vmDialogClfPlateTextColorLiveDataValue);
            }
        }
        // The view updates run only after every value is computed. Each is guarded by the mask of
        // the section that produced its value, so a view whose inputs did not change is not
        // touched.
        if ((dirtyFlags & 0xc80L) != 0) {

            this.call.setVisibility(vmCallableLiveDataValueViewVISIBLEViewGONE);
            this.sendHouseInfo.setVisibility(vmCallableLiveDataValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc02L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, vmUserPrefsLiveDataValueTime);
        }
        if ((dirtyFlags & 0xc01L) != 0) {

            this.mboundView2.setVisibility(vmShouldShowClfPlateLiveDataValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmDialogClfPlateLiveDataValue);
        }
        // The text and color of mboundView3 have separate masks, so a color change recolors the
        // view without resetting its text, and a text change keeps the color.
        if ((dirtyFlags & 0xe00L) != 0) {

            this.mboundView3.setTextColor(safeUnboxVmDialogClfPlateTextColorLiveDataValue);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmDialogPriceLiveDataValue);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            this.mboundView4.setTextColor(safeUnboxVmDialogPriceTextColorLiveDataValue);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmDialogRoomLiveDataValue);
        }
        if ((dirtyFlags & 0xd00L) != 0) {

            this.mboundView5.setTextColor(safeUnboxVmDialogRoomTextColorLiveDataValue);
        }
        // With a null view model every LiveData stays null. This leaves mboundView6 and the other
        // texts empty, the colors at 0, mboundView2 and call GONE, and sendHouseInfo VISIBLE.
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, vmDialogTipLiveDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.shouldShowClfPlateLiveData
        flag 1 (0x2L): vm.userPrefsLiveData
        flag 2 (0x4L): vm.dialogPriceTextColorLiveData
        flag 3 (0x8L): vm.dialogTipLiveData
        flag 4 (0x10L): vm.dialogPriceLiveData
        flag 5 (0x20L): vm.dialogClfPlateLiveData
        flag 6 (0x40L): vm.dialogRoomLiveData
        flag 7 (0x80L): vm.callableLiveData
        flag 8 (0x100L): vm.dialogRoomTextColorLiveData
        flag 9 (0x200L): vm.dialogClfPlateTextColorLiveData
        flag 10 (0x400L): vm
        flag 11 (0x800L): null
        flags 12-15 (0x1000L-0x8000L): branches of safeUnbox(vm.callableLiveData.getValue())
        flags 16-17 (0x10000L, 0x20000L): branches of safeUnbox(vm.shouldShowClfPlateLiveData.getValue())
    flag mapping end*/
}
