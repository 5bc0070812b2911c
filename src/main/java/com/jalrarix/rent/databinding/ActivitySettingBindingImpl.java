/*
 * Wires the activity_setting layout's twelve clickable views to Presenter methods. The constructor
 * maps the layout into a 20-slot array, passes the slots to ActivitySettingBinding, creates one
 * OnClickListener per source id 1 to 12 and calls invalidateAll. invalidateAll sets dirty flag
 * 0x2, and the next executeBindings attaches each listener to its view. A click then lands in
 * _internalCallbackOnClick, which switches on the source id and calls the matching Presenter
 * method when a presenter is set. mDirtyFlags, guarded by synchronized(this), is the state shared
 * by the setters, invalidateAll and executeBindings.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

/**
 * Implements OnClickListener.Listener so each of the twelve listeners can call back into this
 * object with its own source id.
 */
public class ActivitySettingBindingImpl extends ActivitySettingBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expression; each id gets a fixed slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 13 to 19 follow slots 0 to 12, which hold the tagged views, and the constructor
        // relies on these numbers; for example, slot 13 becomes tvSettingPhone.
        sViewsWithIds.put(R.id.tv_setting_phone, 13);
        sViewsWithIds.put(R.id.view_setting_phone, 14);
        sViewsWithIds.put(R.id.layout_wechat_verify, 15);
        sViewsWithIds.put(R.id.layout_setting_notification, 16);
        sViewsWithIds.put(R.id.layout_setting_blacklist, 17);
        sViewsWithIds.put(R.id.tv_setting_cache, 18);
        sViewsWithIds.put(R.id.tv_setting_update, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView2 to mboundView5 are held only here, each to receive click listeners 2 to 5;
     * mboundView0 is the root and gets no listener.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the slot count, covering indexes 0 to 19 across the tagged views and the
        // sViewsWithIds entries; mapBindings fills the array from root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable fields, then each view by its slot; for example, layoutSettingPhone
        // is bindings[1] and btSettingsExit is bindings[12]. A slot holding the wrong view type
        // fails here with ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[14]
            );
        // Clears the tags the layout used to mark bound views, so those views' tags are free after
        // binding.
        this.btSettingsChange.setTag(null);
        this.btSettingsExit.setTag(null);
        this.layoutDeleteAccount.setTag(null);
        this.layoutSettingAbout.setTag(null);
        this.layoutSettingClear.setTag(null);
        this.layoutSettingPhone.setTag(null);
        this.layoutSettingSuggest.setTag(null);
        this.layoutSettingUpdate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on root's tag so it can be found again from the root view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 11);
        mCallback8 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 6);
        mCallback4 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 12);
        mCallback10 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        // Runs after the listeners are created, because the rebind it requests reads them in
        // executeBindings.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2 alone, the only bit executeBindings acts on, so the next pass
     * attaches every listener again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag is set, that is, between a setter or invalidateAll and the
     * executeBindings that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 35 is recognised; it routes to setPresenter, and a variable of another type
     * fails at the cast. Any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x1, notifies id 35 and asks for a rebind. executeBindings does nothing for 0x1
     * alone, and nothing is needed: listeners read mPresenter at click time, so a new or null
     * presenter applies from the next click.
     */
    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * No observable fields are registered (count 0 in the constructor), so there is never a field
     * change to act on.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags under the lock; a setter running during this pass sets
        // fresh bits and schedules another pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
        // Only the 0x2 bit, set by invalidateAll, attaches listeners. For example, flags 0x1 from
        // setPresenter alone skip this block, while flags 0x3 run it.
        if ((dirtyFlags & 0x2L) != 0) {

            // Listener ids do not follow view order: btSettingsChange gets 11 and btSettingsExit
            // gets 12, while layoutSettingPhone gets 1. A click reaches the case with the same
            // number.
            this.btSettingsChange.setOnClickListener(mCallback11);
            this.btSettingsExit.setOnClickListener(mCallback12);
            this.layoutDeleteAccount.setOnClickListener(mCallback7);
            this.layoutSettingAbout.setOnClickListener(mCallback10);
            this.layoutSettingClear.setOnClickListener(mCallback8);
            this.layoutSettingPhone.setOnClickListener(mCallback1);
            this.layoutSettingSuggest.setOnClickListener(mCallback6);
            this.layoutSettingUpdate.setOnClickListener(mCallback9);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number the listener was built with, 1 to 12; any other value matches no
        // case and the click is dropped. For example, a click on layoutSettingPhone comes from
        // mCallback1, enters case 1 and calls clickSettingPhone with the clicked view.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                // A null presenter makes the click a no-op instead of an exception.
                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingPhone(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    // Id 2 comes from mboundView2, which has no public field, so this action is
                    // reachable only through that view.
                    Presenter.clickSettingPassword(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickWechatVerify(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingNotification(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingBlackList(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    // Reached from layoutSettingSuggest through mCallback6; the method name
                    // differs from the field name.
                    Presenter.clickSettingHelp(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingDeleteAccount(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingClear(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingUpdate(callbackArg_0);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingAbout(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    Presenter.clickSettingChange(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                com.jalrarix.rent.binding.Presenter Presenter = mPresenter;
                // Presenter != null
                boolean PresenterJavaLangObjectNull = false;



                PresenterJavaLangObjectNull = (Presenter) != (null);
                if (PresenterJavaLangObjectNull) {



                    // Reached from btSettingsExit through mCallback12.
                    Presenter.clickSettingSignOut(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Presenter
        flag 1 (0x2L): null
    flag mapping end*/
}
