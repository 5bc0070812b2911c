/*
 * Binds the real-certification screen's views to a RealCertViewModel. Each LiveData the model
 * exposes is observed and turned into text, visibility, enabled state, a background or an image
 * load on its views; the description field writes its text back into the model, and six click
 * targets call the model with values taken from its ExpImg. Changes travel as bits in mDirtyFlags:
 * setVm and the onChange handlers set bits under a lock, and requestRebind schedules a pass.
 * executeBindings then takes and clears the bits, re-reads only the affected LiveData,
 * re-registers their observers and updates only the affected views. Bit 20 marks a full rebind and
 * bit 19 a new view model, and listeners and the text watcher are attached only on the full pass
 * the constructor asks for.
 */
package com.jalrarix.rent.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.jalrarix.rent.BR;
import com.jalrarix.rent.R;
import com.jalrarix.rent.beans.HouseCertificate;
import com.jalrarix.rent.pages.realCert.RealCertBindingAdapter;
import com.jalrarix.rent.pages.realCert.RealCertViewModel;

import java.util.List;

/**
 * Receives clicks from six OnClickListener instances, each carrying a source id from 1 to 6 that
 * _internalCallbackOnClick switches on to decide which ExpImg value to hand to the view model.
 */
public class ActivityRealCertBindingImpl extends ActivityRealCertBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts; it is passed to mapBindings as is.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have an id but no bound expression to their slots 31 to 34 in the bindings
     * array, so mapBindings stores them and the constructor can hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nav, 31);
        sViewsWithIds.put(R.id.back, 32);
        sViewsWithIds.put(R.id.check_rule, 33);
        sViewsWithIds.put(R.id.check_house_detail, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each mboundView field holds a view that has bound values but no id, so it is reachable only
     * through the bindings array; the number in each name is its index there, as the constructor
     * shows.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView14;
    @NonNull
    private final android.widget.ProgressBar mboundView16;
    @NonNull
    private final android.widget.ImageView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView21;
    @NonNull
    private final android.widget.ProgressBar mboundView23;
    @NonNull
    private final android.widget.ImageView mboundView24;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final View.OnClickListener mCallback100;
    /**
     * Each callback field gets a source id in the constructor: mCallback98 is 1, mCallback99 is 2,
     * mCallback100 is 3, mCallback101 is 4, mCallback102 is 5 and mCallback103 is 6, so the number
     * in the name is not the id.
     */
    private final View.OnClickListener mCallback101;
    private final View.OnClickListener mCallback99;
    private final View.OnClickListener mCallback102;
    private final View.OnClickListener mCallback103;
    private final View.OnClickListener mCallback98;
    /**
     * Two-way link for etDesc: the text watcher attached during the full binding pass calls
     * onChange after each text change, and onChange copies the text into vm.contentLiveData.
     */
    @NonNull
    private InverseBindingListener etDescandroidTextAttrChanged = new InverseBindingListener() {
        // Reads mVm when the text changes rather than when the listener was built, so edits go to
        // whichever view model is set at that moment.
        @Override
        public void onChange() {
            // Inverse of: vm.contentLiveData
            java.lang.String vmContentGet = TextViewBindingAdapter.getTextString(etDesc);
            // vm
            com.jalrarix.rent.pages.realCert.RealCertViewModel vm = mVm;
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm.contentLiveData != null
            boolean vmContentJavaLangObjectNull = false;
            // vm.contentLiveData
            androidx.lifecycle.MutableLiveData<java.lang.String> vmContent = null;

            // If the view model or its content LiveData is null the typed text is dropped; nothing
            // is kept for a later view model.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {

                vmContent = vm.getContentLiveData();

                vmContentJavaLangObjectNull = (vmContent) != (null);
                if (vmContentJavaLangObjectNull) {

                    // setValue must run on the main thread, where text watcher callbacks arrive;
                    // the change can reach the observer registered at slot 14, which sets bit
                    // 0x4000 and leads to etDesc being given this same text again.
                    vmContent.setValue(((java.lang.String) (vmContentGet)));
                }
            }
        }
    };

    /**
     * mapBindings walks the root's view tree and fills an array of 35 slots, using the marker tags
     * on bound views and the sViewsWithIds table for the rest; the private constructor then
     * unpacks that array.
     */
    public ActivityRealCertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * 19 is the number of LiveData slots this binding can observe, the local ids 0 to 18 that
     * updateLiveDataRegistration and onFieldChange share.
     */
    private ActivityRealCertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 19
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[15]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[22]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each bound view's tag removes the marker that mapBindings read to place the
        // view in the array.
        this.bottomButton.setTag(null);
        this.delVideo1.setTag(null);
        this.delVideo2.setTag(null);
        this.disableTime.setTag(null);
        this.etDesc.setTag(null);
        this.houseNum.setTag(null);
        this.indicator.setTag(null);
        this.ivUploadVideo1.setTag(null);
        this.ivUploadVideo2.setTag(null);
        this.llBottom.setTag(null);
        this.llTips.setTag(null);
        this.llVideoTips.setTag(null);
        // Slot 0 is the root ConstraintLayout; no value is bound to it, but it is kept and its tag
        // cleared like the rest.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView16 = (android.widget.ProgressBar) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView21 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView23 = (android.widget.ProgressBar) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.ImageView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.rejectReason.setTag(null);
        this.rvPics.setTag(null);
        this.sdvVideo1.setTag(null);
        this.sdvVideo2.setTag(null);
        this.status.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback100 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        // The second argument is the source id handed back to _internalCallbackOnClick; these
        // listeners do nothing until executeBindings attaches them on the full pass.
        mCallback101 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 4);
        mCallback99 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback102 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 5);
        mCallback103 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 6);
        mCallback98 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Must come after the callbacks exist, because the first pass it triggers attaches them to
        // their views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than adds: bit 20 is part of every section mask in
                // executeBindings except the reject-reason step, which relies on a bit set during
                // the pass, so any pending partial bits are covered anyway.
                mDirtyFlags = 0x100000L;
        }
        // Schedules a later executeBindings pass instead of binding straight away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any bit is pending, including those set by invalidateAll or setVm
            // before the scheduled pass has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 54, the same id setVm announces, is accepted; any other id returns
        // false so the caller knows this layout has no such variable, and a wrong object type
        // fails the cast with ClassCastException.
        if (54 == variableId) {
            setVm((com.jalrarix.rent.pages.realCert.RealCertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.jalrarix.rent.pages.realCert.RealCertViewModel Vm) {
        // The model is stored before bit 19 (0x80000) is set; since that bit is in every section
        // mask apart from the listener setup, the next pass re-reads every LiveData from the new
        // model and moves each observer registration to it.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x80000L;
        }
        // Tells any property listeners on this binding that the vm variable has changed.
        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when an observed LiveData changes; localFieldId is the slot given to
        // updateLiveDataRegistration, and slot n sets bit 1 << n, so slot 13, the reject reason,
        // sets 0x2000. Returning true asks for a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIndicatorTextLiveData((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeVmExpImgLiveData((androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg>) object, fieldId);
            case 2 :
                return onChangeVmVideo2DelVisibilityLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeVmVideo1UrlLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmVideo1DelVisibilityLiveData((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeVmStatusNameLiveData((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 6 :
                return onChangeVmVideo1PicUrlLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeVmHouseIdLiveData((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 8 :
                return onChangeVmVideo1UploadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 9 :
                return onChangeVmIsButtonEnableLiveData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeVmVideo2UploadingLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 11 :
                return onChangeVmVideo2UrlLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 12 :
                return onChangeVmIsEditModeLiveData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 13 :
                return onChangeVmRejectReasonLiveData((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 14 :
                return onChangeVmContentLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeVmCertsLiveData((androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>>) object, fieldId);
            case 16 :
                return onChangeVmStatusLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeVmDisableTimeLiveData((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 18 :
                return onChangeVmVideo2PicUrlLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Every handler of this shape sets only its own bit, and only when fieldId is BR._all, which
     * is how a LiveData change arrives; any other fieldId is ignored and returns false.
     */
    private boolean onChangeVmIndicatorTextLiveData(androidx.lifecycle.LiveData<java.lang.CharSequence> VmIndicatorTextLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 refreshes the visibility of the four image links; clicks read ExpImg again when they
     * happen and do not wait for this bit.
     */
    private boolean onChangeVmExpImgLiveData(androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg> VmExpImgLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo2DelVisibilityLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmVideo2DelVisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo1UrlLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmVideo1UrlLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo1DelVisibilityLiveData(androidx.lifecycle.LiveData<java.lang.Integer> VmVideo1DelVisibilityLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusNameLiveData(androidx.lifecycle.LiveData<java.lang.CharSequence> VmStatusNameLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo1PicUrlLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmVideo1PicUrlLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHouseIdLiveData(androidx.lifecycle.LiveData<java.lang.CharSequence> VmHouseIdLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo1UploadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVideo1UploadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsButtonEnableLiveData(androidx.lifecycle.LiveData<java.lang.Boolean> VmIsButtonEnableLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo2UploadingLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmVideo2UploadingLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmVideo2UrlLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmVideo2UrlLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 drives the bottom button text, whether etDesc is enabled, both tip rows and the
     * certificate list.
     */
    private boolean onChangeVmIsEditModeLiveData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsEditModeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2000 refreshes the reason text and also its visibility, because the status section's
     * mask includes this bit.
     */
    private boolean onChangeVmRejectReasonLiveData(androidx.lifecycle.LiveData<java.lang.CharSequence> VmRejectReasonLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmContentLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmContentLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmCertsLiveData(androidx.lifecycle.MutableLiveData<java.util.List<java.lang.String>> VmCertsLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10000 recomputes the three status-driven visibilities and whether the reject reason
     * may show.
     */
    private boolean onChangeVmStatusLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmStatusLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDisableTimeLiveData(androidx.lifecycle.LiveData<java.lang.String> VmDisableTimeLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 18 is the highest LiveData slot; its bit 0x40000 sits just below bit 19, which marks a
     * new view model.
     */
    private boolean onChangeVmVideo2PicUrlLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> VmVideo2PicUrlLiveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every section of this pass works with the same model even if setVm runs
        // meanwhile.
        RealCertViewModel vm = mVm;
        // These defaults stand when a section is skipped or a value is null; 0 equals
        // View.VISIBLE, and most locals are applied below under the same mask that computed them.
        CharSequence vmIndicatorTextLiveDataGet = null;
        int vmExpImgIntranetVisibility = 0;
        int vmExpImgDaikanVisibility = 0;
        int vmExpImgVxVisibility = 0;
        int vmExpImgWeituoVisibility = 0;
        int vmVideo2DelVisibilityLiveDataGet = 0;
        int vmVideo1UrlVisibility = 0;
        int vmVideo1DelVisibilityLiveDataGet = 0;
        CharSequence vmStatusNameLiveDataGet = null;
        String vmVideo1PicUrlLiveDataGet = null;
        int vmVideo1PicContainerVisibility = 0;
        int vmUploadVideo1Visibility = 0;
        CharSequence vmHouseIdLiveDataGet = null;
        int vmVideo1UploadingVisibility = 0;
        Drawable vmButtonBackground = null;
        String vmDefaultVideoPicUrl = null;
        boolean vmVideo1PicEqualsVmDefaultVideoPicUrl = false;
        int vmVideo2UploadingVisibility = 0;
        int vmVideo2UrlVisibility = 0;
        boolean vmIsEditModeLiveDataGet = false;
        List<String> vmCertsLiveDataGet = null;
        String vmBottomButtonText = null;
        int vmEditModeVisibility = 0;
        LiveData<CharSequence> vmRejectReasonLiveData = null;
        CharSequence vmRejectReasonLiveDataGet = null;
        String vmContentLiveDataGet = null;
        boolean statusStringTwo = false;
        int statusTwoVisibility = 0;
        int statusZeroVisibility = 0;
        int statusThreeVisibility = 0;
        String vmDisableTimeLiveDataGet = null;
        int vmDisableTimeVisibility = 0;
        String vmVideo2PicUrlLiveDataGet = null;
        boolean vmVideo2PicEqualsVmDefaultVideoPicUrl = false;
        int vmVideo2PicContainerVisibility = 0;
        int vmUploadVideo2Visibility = 0;
        int rejectReasonVisibility = 0;

        // 0x1fffff covers bits 0 to 20, so nothing is read when no tracked bit is set.
        if ((dirtyFlags & 0x1fffffL) != 0) {
            // Each section tests its own bit plus bit 19 and bit 20: 0x180001 is 0x100000 +
            // 0x80000 + 0x1.
            if ((dirtyFlags & 0x180001L) != 0) {
                LiveData<CharSequence> vmIndicatorTextLiveData = null;
                // With a null view model the LiveData stays null and the text passed to indicator
                // is null.
                if (vm != null) {
                    // read vm.indicatorTextLiveData
                    vmIndicatorTextLiveData = vm.getIndicatorTextLiveData();
                }
                // Registering the current LiveData, or null, replaces whatever slot 0 observed
                // before, so a new model's LiveData is watched and the old one is let go.
                updateLiveDataRegistration(0, vmIndicatorTextLiveData);
                if (vmIndicatorTextLiveData != null) {
                    vmIndicatorTextLiveDataGet = vmIndicatorTextLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180002L) != 0) {
                LiveData<HouseCertificate.ExpImg> vmExpImgLiveData = null;
                if (vm != null) {
                    // read vm.expImgLiveData
                    vmExpImgLiveData = vm.getExpImgLiveData();
                }
                updateLiveDataRegistration(1, vmExpImgLiveData);
                HouseCertificate.ExpImg vmExpImgLiveDataGet = null;
                if (vmExpImgLiveData != null) {
                    vmExpImgLiveDataGet = vmExpImgLiveData.getValue();
                }
                String daikan = null;
                String vx = null;
                String weituo = null;
                String intranet = null;
                // A null ExpImg leaves all four strings null, and TextUtils.isEmpty counts null as
                // empty, so all four links end up hidden.
                if (vmExpImgLiveDataGet != null) {
                    daikan = vmExpImgLiveDataGet.getDaikan();
                    vx = vmExpImgLiveDataGet.getVx();
                    weituo = vmExpImgLiveDataGet.getWeituo();
                    intranet = vmExpImgLiveDataGet.getIntranet();
                }
                boolean daikanEmpty = TextUtils.isEmpty(daikan);
                boolean vxEmpty = TextUtils.isEmpty(vx);
                boolean weituoEmpty = TextUtils.isEmpty(weituo);
                boolean intranetEmpty = TextUtils.isEmpty(intranet);
                // These inner checks repeat the outer mask and record which branch was taken in
                // bits above 20 of the local copy only; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x180002L) != 0) {
                    dirtyFlags |= daikanEmpty ? 0x40000000L : 0x20000000L;
                }
                if ((dirtyFlags & 0x180002L) != 0) {
                    dirtyFlags |= vxEmpty ? 0x4000000000000000L : 0x2000000000000000L;
                }
                if ((dirtyFlags & 0x180002L) != 0) {
                    dirtyFlags |= weituoEmpty ? 0x100000000000000L : 0x80000000000000L;
                }
                if ((dirtyFlags & 0x180002L) != 0) {
                    dirtyFlags |= intranetEmpty ? 0x400000000000L : 0x200000000000L;
                }
                // Example: an ExpImg with daikan "a" and vx "" makes mboundView10 VISIBLE and
                // mboundView11 GONE, the two views whose clicks pass daikan and vx.
                vmExpImgDaikanVisibility = daikanEmpty ? View.GONE : View.VISIBLE;
                vmExpImgVxVisibility = vxEmpty ? View.GONE : View.VISIBLE;
                vmExpImgWeituoVisibility = weituoEmpty ? View.GONE : View.VISIBLE;
                vmExpImgIntranetVisibility = intranetEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x180004L) != 0) {
                LiveData<Integer> vmVideo2DelVisibilityLiveData = null;
                if (vm != null) {
                    // read vm.video2DelVisibilityLiveData
                    vmVideo2DelVisibilityLiveData = vm.getVideo2DelVisibilityLiveData();
                }
                updateLiveDataRegistration(2, vmVideo2DelVisibilityLiveData);
                // safeUnbox turns a null Integer into 0, which is View.VISIBLE, so a missing value
                // shows delVideo2.
                vmVideo2DelVisibilityLiveDataGet = ViewDataBinding.safeUnbox(vmVideo2DelVisibilityLiveData != null
                        ? vmVideo2DelVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x180008L) != 0) {
                MutableLiveData<String> vmVideo1UrlLiveData = null;
                if (vm != null) {
                    // read vm.video1UrlLiveData
                    vmVideo1UrlLiveData = vm.getVideo1UrlLiveData();
                }
                updateLiveDataRegistration(3, vmVideo1UrlLiveData);
                // Only whether the video 1 URL is empty is used, to show or hide mboundView17; the
                // URL itself reaches no view here.
                boolean vmVideo1UrlLiveDataIsEmpty = TextUtils.isEmpty(vmVideo1UrlLiveData != null
                        ? vmVideo1UrlLiveData.getValue() : null);
                if ((dirtyFlags & 0x180008L) != 0) {
                    dirtyFlags |= vmVideo1UrlLiveDataIsEmpty ? 0x4000000L : 0x2000000L;
                }
                vmVideo1UrlVisibility = vmVideo1UrlLiveDataIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x180010L) != 0) {
                LiveData<Integer> vmVideo1DelVisibilityLiveData = null;
                if (vm != null) {
                    // read vm.video1DelVisibilityLiveData
                    vmVideo1DelVisibilityLiveData = vm.getVideo1DelVisibilityLiveData();
                }
                updateLiveDataRegistration(4, vmVideo1DelVisibilityLiveData);
                // Same unboxing rule as video 2: a null value becomes 0 and leaves delVideo1
                // visible.
                vmVideo1DelVisibilityLiveDataGet = ViewDataBinding.safeUnbox(vmVideo1DelVisibilityLiveData != null
                        ? vmVideo1DelVisibilityLiveData.getValue() : null);
            }
            if ((dirtyFlags & 0x180020L) != 0) {
                LiveData<CharSequence> statusNameLiveData = null;
                if (vm != null) {
                    // read vm.statusNameLiveData
                    statusNameLiveData = vm.getStatusNameLiveData();
                }
                updateLiveDataRegistration(5, statusNameLiveData);
                if (statusNameLiveData != null) {
                    // The status name is passed straight to the status view's text; its visibility
                    // comes from the status code instead.
                    vmStatusNameLiveDataGet = statusNameLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180040L) != 0) {
                MutableLiveData<String> vmVideo1PicUrlLiveData = null;
                if (vm != null) {
                    // read vm.video1PicUrlLiveData
                    vmVideo1PicUrlLiveData = vm.getVideo1PicUrlLiveData();
                }
                updateLiveDataRegistration(6, vmVideo1PicUrlLiveData);
                if (vmVideo1PicUrlLiveData != null) {
                    vmVideo1PicUrlLiveDataGet = vmVideo1PicUrlLiveData.getValue();
                }
                // An empty or null picture URL hides container mboundView14 and shows
                // ivUploadVideo1, and a non-empty one does the reverse, so exactly one of the two
                // is visible.
                boolean vmVideo1PicUrlLiveDataIsEmpty = TextUtils.isEmpty(vmVideo1PicUrlLiveDataGet);
                if ((dirtyFlags & 0x180040L) != 0) {
                    if (vmVideo1PicUrlLiveDataIsEmpty) {
                        dirtyFlags |= 0x4000000000L | 0x10000000000000L;
                    } else {
                        dirtyFlags |= 0x2000000000L | 0x8000000000000L;
                    }
                }
                vmVideo1PicContainerVisibility = vmVideo1PicUrlLiveDataIsEmpty ? View.GONE : View.VISIBLE;
                vmUploadVideo1Visibility = vmVideo1PicUrlLiveDataIsEmpty ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180080L) != 0) {
                LiveData<CharSequence> vmHouseIdLiveData = null;
                if (vm != null) {
                    // read vm.houseIdLiveData
                    vmHouseIdLiveData = vm.getHouseIdLiveData();
                }
                updateLiveDataRegistration(7, vmHouseIdLiveData);
                if (vmHouseIdLiveData != null) {
                    // The house id is shown as is in houseNum, and a null LiveData leaves the text
                    // null.
                    vmHouseIdLiveDataGet = vmHouseIdLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x180100L) != 0) {
                MutableLiveData<Boolean> vmVideo1UploadingLiveData = null;
                if (vm != null) {
                    // read vm.video1UploadingLiveData
                    vmVideo1UploadingLiveData = vm.getVideo1UploadingLiveData();
                }
                updateLiveDataRegistration(8, vmVideo1UploadingLiveData);
                // A null Boolean unboxes to false, so progress bar mboundView16 stays hidden until
                // the model posts true.
                boolean vmVideo1Uploading = ViewDataBinding.safeUnbox(vmVideo1UploadingLiveData != null
                        ? vmVideo1UploadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x180100L) != 0) {
                    dirtyFlags |= vmVideo1Uploading ? 0x400000L : 0x200000L;
                }
                vmVideo1UploadingVisibility = vmVideo1Uploading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180200L) != 0) {
                LiveData<Boolean> vmIsButtonEnableLiveData = null;
                if (vm != null) {
                    // read vm.isButtonEnableLiveData
                    vmIsButtonEnableLiveData = vm.isButtonEnableLiveData();
                }
                updateLiveDataRegistration(9, vmIsButtonEnableLiveData);
                boolean vmIsButtonEnable = ViewDataBinding.safeUnbox(vmIsButtonEnableLiveData != null
                        ? vmIsButtonEnableLiveData.getValue() : null);
                if ((dirtyFlags & 0x180200L) != 0) {
                    dirtyFlags |= vmIsButtonEnable ? 0x1000000000L : 0x800000000L;
                }
                // Only the background drawable is chosen from this value; the button's enabled
                // flag is not set in this class.
                vmButtonBackground = AppCompatResources.getDrawable(bottomButton.getContext(), vmIsButtonEnable
                        ? R.drawable.shape_f75d00_f43d2a_r30 : R.drawable.shape_f75d00_f43d2a_r30_a6);
            }
            // The default picture URL is read when either video picture changed, since both
            // comparisons need it; 0x1c0040 joins bit 6 (video 1 picture) and bit 18 (video 2
            // picture).
            if ((dirtyFlags & 0x1c0040L) != 0) {
                if (vm != null) {
                    // read vm.getDefaultVideoPicUrl()
                    vmDefaultVideoPicUrl = vm.getDefaultVideoPicUrl();
                }
                // == compares references, so the result is true only when both are the same String
                // object or both are null; equal text held in two different objects gives false.
                if ((dirtyFlags & 0x180040L) != 0) {
                    // read vm.video1PicUrlLiveData.getValue() == vm.getDefaultVideoPicUrl()
                    vmVideo1PicEqualsVmDefaultVideoPicUrl = vmVideo1PicUrlLiveDataGet == vmDefaultVideoPicUrl;
                }
            }
            if ((dirtyFlags & 0x180400L) != 0) {
                MutableLiveData<Boolean> vmVideo2UploadingLiveData = null;
                if (vm != null) {
                    // read vm.video2UploadingLiveData
                    vmVideo2UploadingLiveData = vm.getVideo2UploadingLiveData();
                }
                updateLiveDataRegistration(10, vmVideo2UploadingLiveData);
                boolean vmVideo2Uploading = ViewDataBinding.safeUnbox(vmVideo2UploadingLiveData != null
                        ? vmVideo2UploadingLiveData.getValue() : null);
                if ((dirtyFlags & 0x180400L) != 0) {
                    dirtyFlags |= vmVideo2Uploading ? 0x100000000L : 0x80000000L;
                }
                // As for video 1, a null Boolean counts as false and hides progress bar
                // mboundView23.
                vmVideo2UploadingVisibility = vmVideo2Uploading ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x180800L) != 0) {
                MutableLiveData<String> vmVideo2UrlLiveData = null;
                if (vm != null) {
                    // read vm.video2UrlLiveData
                    vmVideo2UrlLiveData = vm.getVideo2UrlLiveData();
                }
                updateLiveDataRegistration(11, vmVideo2UrlLiveData);
                boolean vmVideo2UrlLiveDataIsEmpty = TextUtils.isEmpty(vmVideo2UrlLiveData != null
                        ? vmVideo2UrlLiveData.getValue() : null);
                if ((dirtyFlags & 0x180800L) != 0) {
                    dirtyFlags |= vmVideo2UrlLiveDataIsEmpty ? 0x4000000000000L : 0x2000000000000L;
                }
                // Emptiness alone decides whether mboundView24 shows; the video 2 URL is not
                // passed to a view here.
                vmVideo2UrlVisibility = vmVideo2UrlLiveDataIsEmpty ? View.GONE : View.VISIBLE;
            }
            // Edit mode and the certificate list share a section because loadCerts needs both;
            // 0x189000 is full pass, view model, certs (0x8000) and edit mode (0x1000).
            if ((dirtyFlags & 0x189000L) != 0) {
                MutableLiveData<Boolean> vmIsEditModeLiveData = null;
                MutableLiveData<List<String>> vmCertsLiveData = null;
                if (vm != null) {
                    // read vm.isEditModeLiveData
                    vmIsEditModeLiveData = vm.isEditModeLiveData();
                    // read vm.certsLiveData
                    vmCertsLiveData = vm.getCertsLiveData();
                }
                updateLiveDataRegistration(12, vmIsEditModeLiveData);
                // Both slots are re-registered even when only one of them changed, which keeps
                // both observers pointing at the current model.
                updateLiveDataRegistration(15, vmCertsLiveData);
                Boolean vmIsEditModeLiveDataValue = vmIsEditModeLiveData != null ? vmIsEditModeLiveData.getValue() : null;
                if (vmCertsLiveData != null) {
                    vmCertsLiveDataGet = vmCertsLiveData.getValue();
                }
                // A null edit flag unboxes to false, so etDesc is disabled and both tip rows
                // hidden until the model sets it.
                vmIsEditModeLiveDataGet = ViewDataBinding.safeUnbox(vmIsEditModeLiveDataValue);
                // The narrower mask 0x181000 leaves out the certs bit, so a change to the list
                // alone does not recompute the button text or tip visibility, and the apply step
                // uses that same mask.
                if ((dirtyFlags & 0x181000L) != 0) {
                    if (vmIsEditModeLiveDataGet) {
                        dirtyFlags |= 0x1000000000000L | 0x400000000000000L;
                    } else {
                        dirtyFlags |= 0x800000000000L | 0x200000000000000L;
                    }
                }
                if ((dirtyFlags & 0x181000L) != 0) {
                    // Picks one of two fixed labels for the bottom button, the first while in edit
                    // mode and the second otherwise.
                    vmBottomButtonText = vmIsEditModeLiveDataGet ? "\u63d0\u4ea4" : "\u4fee\u6539\u4fe1\u606f";
                    vmEditModeVisibility = vmIsEditModeLiveDataGet ? View.VISIBLE : View.GONE;
                }
            }
            // Reads only the reason text for display here; whether it shows is decided later from
            // the status.
            if ((dirtyFlags & 0x182000L) != 0) {
                if (vm != null) {
                    // read vm.rejectReasonLiveData
                    vmRejectReasonLiveData = vm.getRejectReasonLiveData();
                }
                updateLiveDataRegistration(13, vmRejectReasonLiveData);
                if (vmRejectReasonLiveData != null) {
                    vmRejectReasonLiveDataGet = vmRejectReasonLiveData.getValue();
                }
            }
            if ((dirtyFlags & 0x184000L) != 0) {
                MutableLiveData<String> vmContentLiveData = null;
                if (vm != null) {
                    // read vm.contentLiveData
                    vmContentLiveData = vm.getContentLiveData();
                }
                updateLiveDataRegistration(14, vmContentLiveData);
                if (vmContentLiveData != null) {
                    vmContentLiveDataGet = vmContentLiveData.getValue();
                }
            }
            // Runs for a status change (0x10000) or a reject reason change (0x2000), since the
            // reason's visibility needs the current status; 0x192000 holds both plus bits 19 and
            // 20.
            if ((dirtyFlags & 0x192000L) != 0) {
                MutableLiveData<String> vmStatusLiveData = null;
                if (vm != null) {
                    // read vm.statusLiveData
                    vmStatusLiveData = vm.getStatusLiveData();
                }
                updateLiveDataRegistration(16, vmStatusLiveData);
                String vmStatusLiveDataGet = null;
                if (vmStatusLiveData != null) {
                    vmStatusLiveDataGet = vmStatusLiveData.getValue();
                }
                // TextUtils.equals accepts null, so a null status simply compares false against
                // "2", "0" and "3".
                statusStringTwo = TextUtils.equals(vmStatusLiveDataGet, "2");
                if ((dirtyFlags & 0x190000L) != 0) {
                    dirtyFlags |= statusStringTwo ? 0x1000000L : 0x800000L;
                }
                if ((dirtyFlags & 0x192000L) != 0) {
                    // 0x400000000L requests the reject reason visibility check below
                    dirtyFlags |= statusStringTwo ? 0x400000000L : 0x200000000L;
                }
                // Recomputed only under 0x190000, without the reason bit. Example: status "3"
                // gives mboundView5 GONE, status VISIBLE and llBottom GONE; a null status gives
                // mboundView5 GONE with status and llBottom VISIBLE.
                if ((dirtyFlags & 0x190000L) != 0) {
                    statusTwoVisibility = statusStringTwo ? View.VISIBLE : View.GONE;
                    boolean statusStringZero = TextUtils.equals(vmStatusLiveDataGet, "0");
                    boolean statusStringThree = TextUtils.equals(vmStatusLiveDataGet, "3");
                    dirtyFlags |= statusStringZero ? 0x10000000000L : 0x8000000000L;
                    dirtyFlags |= statusStringThree ? 0x40000000000L : 0x20000000000L;
                    statusZeroVisibility = statusStringZero ? View.GONE : View.VISIBLE;
                    statusThreeVisibility = statusStringThree ? View.GONE : View.VISIBLE;
                }
            }
            if ((dirtyFlags & 0x1a0000L) != 0) {
                LiveData<String> vmDisableTimeLiveData = null;
                if (vm != null) {
                    // read vm.disableTimeLiveData
                    vmDisableTimeLiveData = vm.getDisableTimeLiveData();
                }
                updateLiveDataRegistration(17, vmDisableTimeLiveData);
                if (vmDisableTimeLiveData != null) {
                    vmDisableTimeLiveDataGet = vmDisableTimeLiveData.getValue();
                }
                // An empty or null disable time hides the disableTime view, though its text is
                // still set to that value below.
                boolean vmDisableTimeLiveDataIsEmpty = TextUtils.isEmpty(vmDisableTimeLiveDataGet);
                if ((dirtyFlags & 0x1a0000L) != 0) {
                    dirtyFlags |= vmDisableTimeLiveDataIsEmpty ? 0x1000000000000000L : 0x800000000000000L;
                }
                vmDisableTimeVisibility = vmDisableTimeLiveDataIsEmpty ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x1c0000L) != 0) {
                MutableLiveData<String> vmVideo2PicUrlLiveData = null;
                if (vm != null) {
                    // read vm.video2PicUrlLiveData
                    vmVideo2PicUrlLiveData = vm.getVideo2PicUrlLiveData();
                }
                updateLiveDataRegistration(18, vmVideo2PicUrlLiveData);
                if (vmVideo2PicUrlLiveData != null) {
                    vmVideo2PicUrlLiveDataGet = vmVideo2PicUrlLiveData.getValue();
                }
                // The comparison that follows uses the default URL from the shared section above,
                // which always ran first because its mask 0x1c0040 contains 0x1c0000; by the same
                // reference rule, a null picture and a null default count as equal.
                boolean vmVideo2PicUrlLiveDataIsEmpty = TextUtils.isEmpty(vmVideo2PicUrlLiveDataGet);
                // read vm.video2PicUrlLiveData.getValue() == vm.getDefaultVideoPicUrl()
                vmVideo2PicEqualsVmDefaultVideoPicUrl = vmVideo2PicUrlLiveDataGet == vmDefaultVideoPicUrl;
                if ((dirtyFlags & 0x1c0000L) != 0) {
                    if (vmVideo2PicUrlLiveDataIsEmpty) {
                        dirtyFlags |= 0x10000000L | 0x100000000000L;
                    } else {
                        dirtyFlags |= 0x8000000L | 0x80000000000L;
                    }
                }
                // Same rule as video 1: an empty picture URL shows ivUploadVideo2 and hides
                // container mboundView21, and a non-empty one does the reverse.
                vmVideo2PicContainerVisibility = vmVideo2PicUrlLiveDataIsEmpty ? View.GONE : View.VISIBLE;
                vmUploadVideo2Visibility = vmVideo2PicUrlLiveDataIsEmpty ? View.VISIBLE : View.GONE;
            }
        }
        // Runs only when the status section found status "2"; it reads the reason again and
        // re-registers slot 13, so the text is current even if only the status changed. With a
        // null vm it falls back to the earlier local, which is then null as well.
        if ((dirtyFlags & 0x400000000L) != 0) {
            // the reject reason is shown only for status "2" and when it is not empty
            LiveData<CharSequence> rejectReasonData = vm != null ? vm.getRejectReasonLiveData() : vmRejectReasonLiveData;
            updateLiveDataRegistration(13, rejectReasonData);
            if (rejectReasonData != null) {
                vmRejectReasonLiveDataGet = rejectReasonData.getValue();
            }
            boolean vmRejectReasonIsEmpty = TextUtils.isEmpty(vmRejectReasonLiveDataGet);
            dirtyFlags |= vmRejectReasonIsEmpty ? 0x40000000000000L : 0x20000000000000L;
            // Example: status "2" with reason text "x" gives VISIBLE, while status "2" with an
            // empty or null reason gives GONE.
            rejectReasonVisibility = vmRejectReasonIsEmpty ? View.GONE : View.VISIBLE;
        }
        // Without this, a status other than "2" would leave the local at its default 0,
        // View.VISIBLE, and show the reason view; the mask matches the one used to apply it.
        if ((dirtyFlags & 0x192000L) != 0 && !statusStringTwo) {
            rejectReasonVisibility = View.GONE;
        }

        // Each apply step uses the mask of the section that computed its values, so a view is
        // touched only when one of its sources changed, the model was replaced or a full pass is
        // running.
        if ((dirtyFlags & 0x180200L) != 0) {
            ViewBindingAdapter.setBackground(this.bottomButton, vmButtonBackground);
        }
        if ((dirtyFlags & 0x181000L) != 0) {
            TextViewBindingAdapter.setText(this.bottomButton, vmBottomButtonText);
            // etDesc accepts typing only in edit mode, so outside it the inverse listener gets no
            // user edits.
            this.etDesc.setEnabled(vmIsEditModeLiveDataGet);
            this.llTips.setVisibility(vmEditModeVisibility);
            this.llVideoTips.setVisibility(vmEditModeVisibility);
        }
        if ((dirtyFlags & 0x180010L) != 0) {
            // The model's integer is used directly as the visibility constant, so it should be one
            // of View.VISIBLE, INVISIBLE or GONE.
            this.delVideo1.setVisibility(vmVideo1DelVisibilityLiveDataGet);
        }
        if ((dirtyFlags & 0x180004L) != 0) {
            this.delVideo2.setVisibility(vmVideo2DelVisibilityLiveDataGet);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {
            // Text and visibility are set together, so an empty time both clears the text and
            // hides the view.
            TextViewBindingAdapter.setText(this.disableTime, vmDisableTimeLiveDataGet);
            this.disableTime.setVisibility(vmDisableTimeVisibility);
        }
        if ((dirtyFlags & 0x184000L) != 0) {
            // Putting model text into etDesc can fire its text watcher, which then calls the
            // inverse listener and stores the same text in contentLiveData again.
            TextViewBindingAdapter.setText(this.etDesc, vmContentLiveDataGet);
        }
        // Bit 20 is set only by invalidateAll, so the watcher and the six click listeners are
        // attached on full passes and not when a new view model is set; the listeners read mVm at
        // click time, so they follow later setVm calls anyway.
        if ((dirtyFlags & 0x100000L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etDesc, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etDescandroidTextAttrChanged);
            // mboundView8 to mboundView11 hand the intranet, weituo, daikan and vx values to
            // onExpImgClick, and mboundView12 and mboundView19 hand video_1 and video_2 to
            // onExpVideoClick.
            this.mboundView10.setOnClickListener(mCallback100);
            this.mboundView11.setOnClickListener(mCallback101);
            this.mboundView12.setOnClickListener(mCallback102);
            this.mboundView19.setOnClickListener(mCallback103);
            this.mboundView8.setOnClickListener(mCallback98);
            this.mboundView9.setOnClickListener(mCallback99);
        }
        if ((dirtyFlags & 0x180080L) != 0) {
            // houseNum and indicator each take their LiveData value as is, including null.
            TextViewBindingAdapter.setText(this.houseNum, vmHouseIdLiveDataGet);
        }
        if ((dirtyFlags & 0x180001L) != 0) {
            TextViewBindingAdapter.setText(this.indicator, vmIndicatorTextLiveDataGet);
        }
        if ((dirtyFlags & 0x180040L) != 0) {
            this.ivUploadVideo1.setVisibility(vmUploadVideo1Visibility);
            this.mboundView14.setVisibility(vmVideo1PicContainerVisibility);
            // sdvVideo1 gets the picture URL and the default-picture flag; what is done with them
            // lives in RealCertBindingAdapter.
            RealCertBindingAdapter.loadImg(this.sdvVideo1, vmVideo1PicUrlLiveDataGet);
            RealCertBindingAdapter.isDefault(this.sdvVideo1, vmVideo1PicEqualsVmDefaultVideoPicUrl);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {
            this.ivUploadVideo2.setVisibility(vmUploadVideo2Visibility);
            this.mboundView21.setVisibility(vmVideo2PicContainerVisibility);
            RealCertBindingAdapter.loadImg(this.sdvVideo2, vmVideo2PicUrlLiveDataGet);
            RealCertBindingAdapter.isDefault(this.sdvVideo2, vmVideo2PicEqualsVmDefaultVideoPicUrl);
        }
        if ((dirtyFlags & 0x190000L) != 0) {
            // llBottom hides for status "3", mboundView5 shows only for "2", and the status view
            // hides for "0".
            this.llBottom.setVisibility(statusThreeVisibility);
            this.mboundView5.setVisibility(statusTwoVisibility);
            this.status.setVisibility(statusZeroVisibility);
        }
        if ((dirtyFlags & 0x180002L) != 0) {
            // Each link's visibility follows the same ExpImg field its click passes on, so a link
            // with nothing to pass is hidden.
            this.mboundView10.setVisibility(vmExpImgDaikanVisibility);
            this.mboundView11.setVisibility(vmExpImgVxVisibility);
            this.mboundView8.setVisibility(vmExpImgIntranetVisibility);
            this.mboundView9.setVisibility(vmExpImgWeituoVisibility);
        }
        if ((dirtyFlags & 0x180100L) != 0) {
            this.mboundView16.setVisibility(vmVideo1UploadingVisibility);
        }
        if ((dirtyFlags & 0x180008L) != 0) {
            this.mboundView17.setVisibility(vmVideo1UrlVisibility);
        }
        if ((dirtyFlags & 0x180400L) != 0) {
            this.mboundView23.setVisibility(vmVideo2UploadingVisibility);
        }
        if ((dirtyFlags & 0x180800L) != 0) {
            this.mboundView24.setVisibility(vmVideo2UrlVisibility);
        }
        if ((dirtyFlags & 0x182000L) != 0) {
            // The text is set whenever the reason or the view model changes, even while the status
            // keeps the view hidden.
            TextViewBindingAdapter.setText(this.rejectReason, vmRejectReasonLiveDataGet);
        }
        if ((dirtyFlags & 0x192000L) != 0) {
            // Applied under the status section's mask; the view is visible only when the status is
            // "2" and the reason is non-empty.
            this.rejectReason.setVisibility(rejectReasonVisibility);
        }
        if ((dirtyFlags & 0x189000L) != 0) {
            // loadCerts receives the list, the edit flag and the view model together and runs when
            // any of them changes.
            RealCertBindingAdapter.loadCerts(this.rvPics, vmCertsLiveDataGet, vmIsEditModeLiveDataGet, vm);
        }
        if ((dirtyFlags & 0x180020L) != 0) {
            // The status view shows the readable status name, while its visibility comes from the
            // status code in the status section.
            TextViewBindingAdapter.setText(this.status, vmStatusNameLiveDataGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads ExpImg at click time and does nothing if the view model, its LiveData or
        // the ExpImg is null. Ids 1 to 4 pass intranet, weituo, daikan and vx to onExpImgClick,
        // ids 5 and 6 pass video_1 and video_2 to onExpVideoClick, and any other id has no effect.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalrarix.rent.pages.realCert.RealCertViewModel vm = mVm;
                if (vm != null) {
                    androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg> vmExpImgLiveData = vm.getExpImgLiveData();
                    if (vmExpImgLiveData != null) {
                        com.jalrarix.rent.beans.HouseCertificate.ExpImg vmExpImgLiveDataGet = vmExpImgLiveData.getValue();
                        if (vmExpImgLiveDataGet != null) {
                            // The value may be null or empty; it is passed on unchecked, though
                            // the link is hidden in that case.
                            vm.onExpImgClick(vmExpImgLiveDataGet.getIntranet());
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalrarix.rent.pages.realCert.RealCertViewModel vm = mVm;
                if (vm != null) {
                    androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg> vmExpImgLiveData = vm.getExpImgLiveData();
                    if (vmExpImgLiveData != null) {
                        com.jalrarix.rent.beans.HouseCertificate.ExpImg vmExpImgLiveDataGet = vmExpImgLiveData.getValue();
                        if (vmExpImgLiveDataGet != null) {
                            vm.onExpImgClick(vmExpImgLiveDataGet.getWeituo());
                        }
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalrarix.rent.pages.realCert.RealCertViewModel vm = mVm;
                if (vm != null) {
                    androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg> vmExpImgLiveData = vm.getExpImgLiveData();
                    if (vmExpImgLiveData != null) {
                        com.jalrarix.rent.beans.HouseCertificate.ExpImg vmExpImgLiveDataGet = vmExpImgLiveData.getValue();
                        if (vmExpImgLiveDataGet != null) {
                            vm.onExpImgClick(vmExpImgLiveDataGet.getDaikan());
                        }
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.jalrarix.rent.pages.realCert.RealCertViewModel vm = mVm;
                if (vm != null) {
                    androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg> vmExpImgLiveData = vm.getExpImgLiveData();
                    if (vmExpImgLiveData != null) {
                        com.jalrarix.rent.beans.HouseCertificate.ExpImg vmExpImgLiveDataGet = vmExpImgLiveData.getValue();
                        if (vmExpImgLiveDataGet != null) {
                            vm.onExpImgClick(vmExpImgLiveDataGet.getVx());
                        }
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.jalrarix.rent.pages.realCert.RealCertViewModel vm = mVm;
                if (vm != null) {
                    androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg> vmExpImgLiveData = vm.getExpImgLiveData();
                    if (vmExpImgLiveData != null) {
                        com.jalrarix.rent.beans.HouseCertificate.ExpImg vmExpImgLiveDataGet = vmExpImgLiveData.getValue();
                        if (vmExpImgLiveDataGet != null) {
                            // Video clicks go to onExpVideoClick instead of onExpImgClick, still
                            // taking their value from the same ExpImg object.
                            vm.onExpVideoClick(vmExpImgLiveDataGet.getVideo_1());
                        }
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.jalrarix.rent.pages.realCert.RealCertViewModel vm = mVm;
                if (vm != null) {
                    androidx.lifecycle.LiveData<com.jalrarix.rent.beans.HouseCertificate.ExpImg> vmExpImgLiveData = vm.getExpImgLiveData();
                    if (vmExpImgLiveData != null) {
                        com.jalrarix.rent.beans.HouseCertificate.ExpImg vmExpImgLiveDataGet = vmExpImgLiveData.getValue();
                        if (vmExpImgLiveDataGet != null) {
                            vm.onExpVideoClick(vmExpImgLiveDataGet.getVideo_2());
                        }
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.indicatorTextLiveData
        flag 1 (0x2L): vm.expImgLiveData
        flag 2 (0x4L): vm.video2DelVisibilityLiveData
        flag 3 (0x8L): vm.video1UrlLiveData
        flag 4 (0x10L): vm.video1DelVisibilityLiveData
        flag 5 (0x20L): vm.statusNameLiveData
        flag 6 (0x40L): vm.video1PicUrlLiveData
        flag 7 (0x80L): vm.houseIdLiveData
        flag 8 (0x100L): vm.video1UploadingLiveData
        flag 9 (0x200L): vm.isButtonEnableLiveData
        flag 10 (0x400L): vm.video2UploadingLiveData
        flag 11 (0x800L): vm.video2UrlLiveData
        flag 12 (0x1000L): vm.isEditModeLiveData
        flag 13 (0x2000L): vm.rejectReasonLiveData
        flag 14 (0x4000L): vm.contentLiveData
        flag 15 (0x8000L): vm.certsLiveData
        flag 16 (0x10000L): vm.statusLiveData
        flag 17 (0x20000L): vm.disableTimeLiveData
        flag 18 (0x40000L): vm.video2PicUrlLiveData
        flag 19 (0x80000L): vm
        flag 20 (0x100000L): null
    flag mapping end*/
}
