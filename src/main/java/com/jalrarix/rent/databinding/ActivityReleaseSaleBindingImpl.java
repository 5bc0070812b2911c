/*
 * Maps the inflated release-sale layout into view fields and routes taps on eighteen text views to
 * Presenter methods. The constructor maps the view tree into a 35-slot array and hands the slots
 * to the superclass. It then creates one OnClickListener per source id 1 to 18 and calls
 * invalidateAll. The first executeBindings, run under dirty bit 0x2, attaches those listeners.
 * Later taps enter _internalCallbackOnClick, which reads the current presenter at tap time.
 * Changing the presenter therefore only sets dirty bit 0x1 and needs no listener reattachment.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.binding.Presenter;
import com.jalrarix.rent.generated.callback.OnClickListener;

public class ActivityReleaseSaleBindingImpl extends ActivityReleaseSaleBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps sixteen view resource ids to their slots in the bindings array, slots 19 through 34;
     * mapBindings uses it to place views found by id rather than by layout tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297257, 19);
        sViewsWithIds.put(2131298048, 20);
        sViewsWithIds.put(2131298049, 21);
        sViewsWithIds.put(2131296878, 22);
        sViewsWithIds.put(2131297131, 23);
        sViewsWithIds.put(2131297158, 24);
        sViewsWithIds.put(2131297159, 25);
        sViewsWithIds.put(2131297163, 26);
        sViewsWithIds.put(2131297161, 27);
        sViewsWithIds.put(2131298152, 28);
        sViewsWithIds.put(2131296880, 29);
        sViewsWithIds.put(2131297128, 30);
        sViewsWithIds.put(2131296881, 31);
        sViewsWithIds.put(2131297129, 32);
        sViewsWithIds.put(2131296876, 33);
        sViewsWithIds.put(2131297130, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback59;
    /**
     * Each listener's source id is its name's number minus 51, e.g. mCallback52 has id 1 and
     * mCallback69 has id 18; that id selects the switch case in _internalCallbackOnClick.
     */
    private final View.OnClickListener mCallback67;
    private final View.OnClickListener mCallback55;
    private final View.OnClickListener mCallback62;
    private final View.OnClickListener mCallback56;
    private final View.OnClickListener mCallback68;
    private final View.OnClickListener mCallback63;
    private final View.OnClickListener mCallback69;
    private final View.OnClickListener mCallback57;
    private final View.OnClickListener mCallback65;
    private final View.OnClickListener mCallback52;
    private final View.OnClickListener mCallback64;
    private final View.OnClickListener mCallback60;
    private final View.OnClickListener mCallback58;
    private final View.OnClickListener mCallback54;
    private final View.OnClickListener mCallback66;
    private final View.OnClickListener mCallback53;
    private final View.OnClickListener mCallback61;

    /**
     * mapBindings walks the root and fills an array of 35 views, placed by layout tag or through
     * sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivityReleaseSaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Slot indices follow the layout, not the field order: etType is bindings[1], etHouseEstate is
     * bindings[2] and etHouseArea is bindings[8], with slot 0 the root; each cast throws
     * ClassCastException if the view type at that slot changes in the layout.
     */
    private ActivityReleaseSaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[1]
            , (androidx.gridlayout.widget.GridLayout) bindings[33]
            , (androidx.gridlayout.widget.GridLayout) bindings[22]
            , (androidx.gridlayout.widget.GridLayout) bindings[29]
            , (androidx.gridlayout.widget.GridLayout) bindings[31]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views, so no binding markers stay
        // on them after setup.
        this.etHouseArea.setTag(null);
        this.etHouseDecorate.setTag(null);
        this.etHouseDesc.setTag(null);
        this.etHouseEstate.setTag(null);
        this.etHouseFloor.setTag(null);
        this.etHouseOrientation.setTag(null);
        this.etHousePrice.setTag(null);
        this.etHouseStyle.setTag(null);
        this.etHouseTaxation.setTag(null);
        this.etHouseTitle.setTag(null);
        this.etParkingType.setTag(null);
        this.etSellCheckNumNj.setTag(null);
        this.etServiceRemark.setTag(null);
        this.etStandRemark.setTag(null);
        this.etType.setTag(null);
        // The root LinearLayout sits in slot 0 and has no public field, so it is kept privately
        // here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHouseBuildingroom.setTag(null);
        this.tvHousepublishDetaiMore.setTag(null);
        this.tvSellCheckNumberNjIntro.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback59 = new OnClickListener(this, 8);
        // Listeners must exist before invalidateAll below, because the first executeBindings
        // attaches them to the views.
        mCallback67 = new OnClickListener(this, 16);
        mCallback55 = new OnClickListener(this, 4);
        mCallback62 = new OnClickListener(this, 11);
        mCallback56 = new OnClickListener(this, 5);
        mCallback68 = new OnClickListener(this, 17);
        mCallback63 = new OnClickListener(this, 12);
        mCallback69 = new OnClickListener(this, 18);
        mCallback57 = new OnClickListener(this, 6);
        mCallback65 = new OnClickListener(this, 14);
        mCallback52 = new OnClickListener(this, 1);
        mCallback64 = new OnClickListener(this, 13);
        mCallback60 = new OnClickListener(this, 9);
        mCallback58 = new OnClickListener(this, 7);
        mCallback54 = new OnClickListener(this, 3);
        mCallback66 = new OnClickListener(this, 15);
        mCallback53 = new OnClickListener(this, 2);
        mCallback61 = new OnClickListener(this, 10);
        // Runs last, so every field and listener exists before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // Listeners are attached only on a full invalidation (bit 0x2), normally once after
        // construction; a later setPresenter sets only 0x1 and leaves the existing listeners in
        // place.
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, etHouseArea gets mCallback59, whose id is 8, so a tap on it ends in
            // case 8 and calls clickHouseArea.
            this.etHouseArea.setOnClickListener(mCallback59);
            this.etHouseDecorate.setOnClickListener(mCallback61);
            this.etHouseDesc.setOnClickListener(mCallback67);
            this.etHouseEstate.setOnClickListener(mCallback53);
            this.etHouseFloor.setOnClickListener(mCallback57);
            this.etHouseOrientation.setOnClickListener(mCallback62);
            this.etHousePrice.setOnClickListener(mCallback60);
            this.etHouseStyle.setOnClickListener(mCallback58);
            this.etHouseTaxation.setOnClickListener(mCallback64);
            this.etHouseTitle.setOnClickListener(mCallback66);
            this.etParkingType.setOnClickListener(mCallback63);
            this.etSellCheckNumNj.setOnClickListener(mCallback55);
            this.etServiceRemark.setOnClickListener(mCallback69);
            this.etStandRemark.setOnClickListener(mCallback68);
            this.etType.setOnClickListener(mCallback52);
            this.tvHouseBuildingroom.setOnClickListener(mCallback54);
            this.tvHousepublishDetaiMore.setOnClickListener(mCallback65);
            this.tvSellCheckNumberNjIntro.setOnClickListener(mCallback56);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
            final Presenter presenter = mPresenter;
            // Reading mPresenter once into a final local means a concurrent setPresenter cannot
            // turn it null between the null check and the call.
            final boolean presenterJavaLangObjectNull = presenter == null;

        // Each case passes the tapped view to one Presenter method when a presenter is set. With a
        // null presenter the tap is dropped without error, and an id outside 1 to 18 matches no
        // case and does nothing.
        switch(sourceId) {
            case 1: {
                // Presenter.clickType(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickType(callbackArg_0);
                }
                break;
            }
            case 2: {
                // Presenter.clickHouseEstate(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseEstate(callbackArg_0);
                }
                break;
            }
            case 3: {
                // Presenter.clickBuildNumber(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickBuildNumber(callbackArg_0);
                }
                break;
            }
            // Reached from etSellCheckNumNj through mCallback55 (id 4).
            case 4: {
                // Presenter.clickCheckNumNj(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickCheckNumNj(callbackArg_0);
                }
                break;
            }
            case 5: {
                // Presenter.clickHyCodeIntro(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHyCodeIntro(callbackArg_0);
                }
                break;
            }
            case 6: {
                // Presenter.clickHouseFloor(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseFloor(callbackArg_0);
                }
                break;
            }
            case 7: {
                // Presenter.clickHouseStyle(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseStyle(callbackArg_0);
                }
                break;
            }
            // Reached from etHouseArea through mCallback59 (id 8).
            case 8: {
                // Presenter.clickHouseArea(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseArea(callbackArg_0);
                }
                break;
            }
            case 9: {
                // Presenter.clickHousePrice(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHousePrice(callbackArg_0);
                }
                break;
            }
            case 10: {
                // Presenter.clickHouseDecorate(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseDecorate(callbackArg_0);
                }
                break;
            }
            case 11: {
                // Presenter.clickHouseOrientation(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseOrientation(callbackArg_0);
                }
                break;
            }
            case 12: {
                // Presenter.clickParkingType(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickParkingType(callbackArg_0);
                }
                break;
            }
            case 13: {
                // Presenter.clickHouseTaxation(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseTaxation(callbackArg_0);
                }
                break;
            }
            // Reached from tvHousepublishDetaiMore through mCallback65 (id 14).
            case 14: {
                // Presenter.clickHouseMore(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseMore(callbackArg_0);
                }
                break;
            }
            case 15: {
                // Presenter.clickHouseTitle(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseTitle(callbackArg_0);
                }
                break;
            }
            case 16: {
                // Presenter.clickHouseDesc(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickHouseDesc(callbackArg_0);
                }
                break;
            }
            case 17: {
                // Presenter.clickStandRemark(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickStandRemark(callbackArg_0);
                }
                break;
            }
            // Reached from etServiceRemark through mCallback69 (id 18), the highest id in use.
            case 18: {
                // Presenter.clickServiceRemark(callbackArg)
                boolean result = !presenterJavaLangObjectNull;

                if (result) {
                    presenter.clickServiceRemark(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
