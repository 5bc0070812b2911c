/*
 * Wires a layout of rental-listing fields to a presenter through Android data binding: the public
 * constructor finds the views, keeps them, clears their tags and builds one click listener per
 * tappable view, each holding its own small source id. A dirty-flag word, guarded by the object's
 * monitor, records what changed; invalidateAll and setPresenter set bits and request a rebind, and
 * executeBindings later reads and clears the word. On a full rebind it attaches the 36 listeners.
 * A click on any of those views enters _internalCallbackOnClick with its source id, and the switch
 * forwards the clicked view to one presenter method, but only when a presenter is set at that
 * moment.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Acts as the listener behind all 36 click callbacks, so every tap on a bound view ends up in
 * _internalCallbackOnClick below with a source id that picks the presenter method.
 */
public class ActivityReleaseRentBindingImpl extends ActivityReleaseRentBinding implements com.jalrarix.rent.generated.callback.OnClickListener.Listener {

    /**
     * Stays null, so mapBindings gets no included layouts to expand and only looks at the views of
     * this layout itself.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lookup table for mapBindings: each numeric key sits next to the slot in the bindings
        // array where the matching view is stored. The slots run from 37 to 71, above the 0 to 36
        // range used by the root and by the views that get listeners.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 37 is later cast to LinearLayout and passed to the base class. Each entry's only
        // job is to say where its view lands in the bindings array.
        sViewsWithIds.put(2131297401, 37);
        sViewsWithIds.put(2131296521, 38);
        sViewsWithIds.put(2131296522, 39);
        sViewsWithIds.put(2131297920, 40);
        sViewsWithIds.put(2131296879, 41);
        sViewsWithIds.put(2131297132, 42);
        sViewsWithIds.put(2131297156, 43);
        sViewsWithIds.put(2131297352, 44);
        sViewsWithIds.put(2131297349, 45);
        sViewsWithIds.put(2131297164, 46);
        sViewsWithIds.put(2131297348, 47);
        sViewsWithIds.put(2131297350, 48);
        sViewsWithIds.put(2131297351, 49);
        sViewsWithIds.put(2131297155, 50);
        sViewsWithIds.put(2131297157, 51);
        sViewsWithIds.put(2131297161, 52);
        sViewsWithIds.put(2131296375, 53);
        sViewsWithIds.put(2131297341, 54);
        sViewsWithIds.put(2131297159, 55);
        sViewsWithIds.put(2131297160, 56);
        sViewsWithIds.put(2131297347, 57);
        sViewsWithIds.put(2131297240, 58);
        sViewsWithIds.put(2131297162, 59);
        sViewsWithIds.put(2131298368, 60);
        sViewsWithIds.put(2131297353, 61);
        sViewsWithIds.put(2131296680, 62);
        sViewsWithIds.put(2131297225, 63);
        sViewsWithIds.put(2131296679, 64);
        sViewsWithIds.put(2131297199, 65);
        sViewsWithIds.put(2131296880, 66);
        sViewsWithIds.put(2131297128, 67);
        sViewsWithIds.put(2131296881, 68);
        sViewsWithIds.put(2131297129, 69);
        sViewsWithIds.put(2131296877, 70);
        // Slot 71 is the highest slot used, which is why the public constructor asks mapBindings
        // for an array of 72 (slots 0 to 71).
        sViewsWithIds.put(2131297130, 71);
    }
    /**
     * Bit 0x2 means "full rebind needed, attach listeners" and bit 0x1 means "presenter changed".
     * It starts with every bit set, but the constructor's call to invalidateAll replaces that with
     * exactly 0x2 before any bind runs. It is read and written only inside synchronized(this),
     * because setters can run on a different thread from the one that executes bindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * The layout's root LinearLayout, taken from slot 0 of the bindings array. The base class gets
     * no field for it, so this class keeps its own.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback27;
    /**
     * The field number is always 14 more than the source id the listener is built with in the
     * constructor. For example, mCallback39 carries id 25, which the click switch sends to
     * clickHouseDecorate. Every field is final and is created once, so executeBindings can attach
     * the same instances again on each full rebind.
     */
    private final android.view.View.OnClickListener mCallback39;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback43;
    private final android.view.View.OnClickListener mCallback30;
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback28;
    private final android.view.View.OnClickListener mCallback32;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback31;
    private final android.view.View.OnClickListener mCallback49;
    private final android.view.View.OnClickListener mCallback25;
    private final android.view.View.OnClickListener mCallback37;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback38;
    private final android.view.View.OnClickListener mCallback26;
    private final android.view.View.OnClickListener mCallback41;
    private final android.view.View.OnClickListener mCallback47;
    private final android.view.View.OnClickListener mCallback23;
    private final android.view.View.OnClickListener mCallback35;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback50;
    private final android.view.View.OnClickListener mCallback36;
    private final android.view.View.OnClickListener mCallback48;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback45;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback33;
    private final android.view.View.OnClickListener mCallback29;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback34;
    private final android.view.View.OnClickListener mCallback46;
    private final android.view.View.OnClickListener mCallback22;
    private final android.view.View.OnClickListener mCallback18;

    /**
     * Fills a 72-slot array with the views of root, using sViewsWithIds for slots 37 to 71. The
     * root and the views that get listeners fill slots 0 to 36. The array is then handed to the
     * private constructor, which casts each slot to its view type.
     */
    public ActivityReleaseRentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 72, sIncludes, sViewsWithIds));
    }
    /**
     * The order of the casts passed to super must match the parameter order of the base class
     * constructor. A slot cast to the wrong type fails here with a ClassCastException, at
     * inflation time.
     */
    private ActivityReleaseRentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[39]
            , (android.view.View) bindings[64]
            , (android.view.View) bindings[62]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[1]
            , (androidx.gridlayout.widget.GridLayout) bindings[70]
            , (androidx.gridlayout.widget.GridLayout) bindings[41]
            , (androidx.gridlayout.widget.GridLayout) bindings[66]
            , (androidx.gridlayout.widget.GridLayout) bindings[68]
            , (android.widget.ImageView) bindings[67]
            , (android.widget.ImageView) bindings[69]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[58]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tag that mapBindings used to find this view. This runs for each of the 36
        // views that get a listener and for the root, so their tags are free again once binding is
        // done.
        this.etCheckNum.setTag(null);
        this.etCheckNumNj.setTag(null);
        this.etHouseArea.setTag(null);
        this.etHouseDecorate.setTag(null);
        this.etHouseDecorateZhuzhai.setTag(null);
        this.etHouseDeposit.setTag(null);
        this.etHouseDesc.setTag(null);
        this.etHouseEstate.setTag(null);
        this.etHouseFloor.setTag(null);
        this.etHouseFrontage.setTag(null);
        this.etHouseOrientation.setTag(null);
        this.etHouseOrientationZhuzhai.setTag(null);
        this.etHousePrice.setTag(null);
        this.etHousePriceZhuzhai.setTag(null);
        this.etHouseStyle.setTag(null);
        this.etHouseTitle.setTag(null);
        this.etOfficeBuilding.setTag(null);
        this.etOfficeBuildingAllrentnum.setTag(null);
        this.etOfficeBuildingBasicservice.setTag(null);
        this.etOfficeBuildingBrand.setTag(null);
        this.etOfficeBuildingEnterpriseservice.setTag(null);
        this.etOfficeBuildingEverynum.setTag(null);
        this.etOfficeBuildingHousetype.setTag(null);
        this.etOfficeBuildingPositionnum.setTag(null);
        this.etOfficeBuildingType.setTag(null);
        this.etParkingType.setTag(null);
        this.etPayment.setTag(null);
        this.etPaymentZhuzhai.setTag(null);
        this.etRentCheckInTime.setTag(null);
        this.etRentMode.setTag(null);
        this.etRentModeZhuzhai.setTag(null);
        this.etRentUnit.setTag(null);
        this.etRentUnitZhuzhai.setTag(null);
        this.etType.setTag(null);
        // Slot 0 is the root view; the class keeps it itself because no base-class field receives
        // it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvHousepublishDetaiMore.setTag(null);
        this.tvRentCheckNumberNjIntro.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view. This
        // happens before the listeners are built and before the first rebind is scheduled.
        setRootTag(root);
        // listeners
        mCallback27 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 13);
        // Each listener is given this object and a distinct id from 1 to 36. The id is the only
        // thing _internalCallbackOnClick uses to choose which presenter method to call.
        mCallback39 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 25);
        // Id 1 goes to etType in executeBindings and to clickType in the click switch. For
        // example, a tap on etType passes id 1 and the tapped view, so the presenter's clickType
        // receives that view.
        mCallback15 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 1);
        mCallback43 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 29);
        mCallback30 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 16);
        mCallback42 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 28);
        mCallback16 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 2);
        mCallback28 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 14);
        mCallback32 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 18);
        mCallback44 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 30);
        mCallback31 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 17);
        mCallback49 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 35);
        mCallback25 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 11);
        mCallback37 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 23);
        mCallback40 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 26);
        mCallback38 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 24);
        mCallback26 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 12);
        mCallback41 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 27);
        mCallback47 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 33);
        mCallback23 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 9);
        mCallback35 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 21);
        mCallback19 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 5);
        mCallback50 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 36);
        mCallback36 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 22);
        mCallback48 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 34);
        mCallback24 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 10);
        mCallback17 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 3);
        mCallback45 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 31);
        mCallback21 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 7);
        mCallback33 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 19);
        mCallback29 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 15);
        mCallback20 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 6);
        mCallback34 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 20);
        mCallback46 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 32);
        mCallback22 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 8);
        mCallback18 = new com.jalrarix.rent.generated.callback.OnClickListener(this, 4);
        // Runs last in the constructor, so the first executeBindings finds bit 0x2 and attaches
        // all listeners; before that pass no view reacts to clicks.
        invalidateAll();
    }

    /**
     * Marks the whole layout for a rebind; the base class then runs executeBindings, where bit 0x2
     * causes every listener to be attached again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so a pending 0x1 is dropped. That loses
                // nothing, because executeBindings does nothing with 0x1 by itself.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock so that scheduling the rebind never happens while this object's
        // monitor is held.
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set. Right after construction that is 0x2, and it stays
     * that way until executeBindings clears the flags.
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
     * Generic entry for binding variables by numeric id. The only id this class accepts is 35, and
     * it is routed to setPresenter. The result tells the caller whether the id was used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 35 is the id this class pairs with the presenter here and in notifyPropertyChanged. It
        // is separate from source id 35 in the click switch, which belongs to the listener ids.
        if (35 == variableId) {
            setPresenter((com.jalrarix.rent.binding.Presenter) variable);
        }
        else {
            // Any other id, and its value, is ignored; returning false lets the caller see that
            // nothing was set.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the presenter, marks bit 0x1, notifies observers of property 35 and asks for a
     * rebind. Null is allowed: afterwards, clicks are ignored until a non-null presenter is set.
     */
    @Override
    public void setPresenter(@Nullable com.jalrarix.rent.binding.Presenter Presenter) {
        // Stored before the flag is set, so the rebind that follows, and any click after it, sees
        // the new presenter. The listeners read this field on each click, so swapping presenters
        // needs no re-attachment.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 35 that setVariable accepts, so anyone observing this binding's
        // presenter property is told about the change.
        notifyPropertyChanged(35);
        // Bit 0x1 alone does not re-attach the listeners in executeBindings. For example, flags
        // 0x1 masked with 0x2 give 0, so this pass leaves the views as they are.
        super.requestRebind();
    }

    /**
     * Always returns false: this binding watches no observable fields, so a field change never
     * marks it dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the pending changes. The flag word is copied and cleared, then the listeners are
     * attached only when the copy has bit 0x2. Worked trace: the constructor leaves 0x2, a later
     * setPresenter ORs in 0x1 to make 0x3, and 0x3 masked with 0x2 is 0x2, so all 36 listeners are
     * attached.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during this pass sets fresh
        // bits and schedules another pass, instead of its change being wiped out by a late reset.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once under the usual snapshot pattern; attaching listeners does not depend on it,
        // since each click reads the presenter again at the time it happens.
        com.jalrarix.rent.binding.Presenter presenter = mPresenter;
        // Only a full invalidation sets this bit. A plain presenter change skips the block, which
        // is fine because the listeners already attached never change.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view is paired with the listener whose source id selects its presenter method.
            // For example, etCheckNum gets mCallback18, which has id 4 and calls clickCheckNum.
            this.etCheckNum.setOnClickListener(mCallback18);
            this.etCheckNumNj.setOnClickListener(mCallback19);
            this.etHouseArea.setOnClickListener(mCallback31);
            this.etHouseDecorate.setOnClickListener(mCallback36);
            this.etHouseDecorateZhuzhai.setOnClickListener(mCallback39);
            this.etHouseDeposit.setOnClickListener(mCallback47);
            this.etHouseDesc.setOnClickListener(mCallback50);
            // etHouseEstate gets mCallback16, id 2, which calls clickHouseEstate.
            this.etHouseEstate.setOnClickListener(mCallback16);
            this.etHouseFloor.setOnClickListener(mCallback21);
            this.etHouseFrontage.setOnClickListener(mCallback41);
            this.etHouseOrientation.setOnClickListener(mCallback37);
            this.etHouseOrientationZhuzhai.setOnClickListener(mCallback38);
            this.etHousePrice.setOnClickListener(mCallback32);
            this.etHousePriceZhuzhai.setOnClickListener(mCallback44);
            this.etHouseStyle.setOnClickListener(mCallback30);
            this.etHouseTitle.setOnClickListener(mCallback49);
            this.etOfficeBuilding.setOnClickListener(mCallback40);
            // The office-building fields take ids 8 to 15 (mCallback22 to mCallback29). The switch
            // sends them to the clickOffice* methods and to clickOfficeBuildingType.
            this.etOfficeBuildingAllrentnum.setOnClickListener(mCallback25);
            this.etOfficeBuildingBasicservice.setOnClickListener(mCallback28);
            this.etOfficeBuildingBrand.setOnClickListener(mCallback23);
            this.etOfficeBuildingEnterpriseservice.setOnClickListener(mCallback29);
            this.etOfficeBuildingEverynum.setOnClickListener(mCallback26);
            this.etOfficeBuildingHousetype.setOnClickListener(mCallback24);
            this.etOfficeBuildingPositionnum.setOnClickListener(mCallback27);
            this.etOfficeBuildingType.setOnClickListener(mCallback22);
            this.etParkingType.setOnClickListener(mCallback42);
            this.etPayment.setOnClickListener(mCallback35);
            this.etPaymentZhuzhai.setOnClickListener(mCallback46);
            this.etRentCheckInTime.setOnClickListener(mCallback48);
            this.etRentMode.setOnClickListener(mCallback34);
            // etRentModeZhuzhai gets id 3 and etRentMode gets id 20. Both ids call clickRentMode,
            // so the view passed in is the only thing that tells the two fields apart.
            this.etRentModeZhuzhai.setOnClickListener(mCallback17);
            this.etRentUnit.setOnClickListener(mCallback33);
            this.etRentUnitZhuzhai.setOnClickListener(mCallback45);
            // etType gets id 1, the first case in the click switch.
            this.etType.setOnClickListener(mCallback15);
            this.tvHousepublishDetaiMore.setOnClickListener(mCallback43);
            // A TextView that gets a listener like the input fields do: id 6, sent to
            // clickHyCodeIntro.
            this.tvRentCheckNumberNjIntro.setOnClickListener(mCallback20);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id decides the presenter method. Every case copies mPresenter to a local,
        // checks it for null and only then calls the method with the clicked view; a null
        // presenter makes the click do nothing. An id outside 1 to 36 matches no case and is
        // ignored.
        switch(sourceId) {
            // Tap on etType.
            case 1: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // Testing the local copy, not the field, means a setPresenter(null) on another
                // thread cannot turn the value null between this check and the call below.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    // The clicked view itself is passed on, so the presenter method can act on
                    // whichever field was tapped.
                    presenter.clickType(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseEstate(callbackArg_0);
                }
                break;
            }
            // Tap on etRentModeZhuzhai; id 20 for etRentMode reaches the same method.
            case 3: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickRentMode(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickCheckNum(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickCheckNumNj(callbackArg_0);
                }
                break;
            }
            // Tap on tvRentCheckNumberNjIntro.
            case 6: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHyCodeIntro(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseFloor(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeBuildingType(callbackArg_0);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeBrand(callbackArg_0);
                }
                break;
            }
            // Tap on etOfficeBuildingHousetype.
            case 10: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeUnionRentType(callbackArg_0);
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeUnionRentAllRentNum(callbackArg_0);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeUnionRentEveryNum(callbackArg_0);
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeUnionRentPositionNum(callbackArg_0);
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeBaseService(callbackArg_0);
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOfficeEnterpriseService(callbackArg_0);
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseStyle(callbackArg_0);
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseArea(callbackArg_0);
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHousePrice(callbackArg_0);
                }
                break;
            }
            case 19: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickRentUnit(callbackArg_0);
                }
                break;
            }
            // Tap on etRentMode, the second view that reaches clickRentMode, next to id 3.
            case 20: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickRentMode(callbackArg_0);
                }
                break;
            }
            case 21: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickPayment(callbackArg_0);
                }
                break;
            }
            case 22: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseDecorate(callbackArg_0);
                }
                break;
            }
            // Tap on etHouseOrientation; id 24 for etHouseOrientationZhuzhai calls the same
            // method.
            case 23: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseOrientation(callbackArg_0);
                }
                break;
            }
            // Tap on etHouseOrientationZhuzhai, which shares its presenter method with id 23.
            case 24: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseOrientation(callbackArg_0);
                }
                break;
            }
            // Tap on etHouseDecorateZhuzhai, which shares clickHouseDecorate with id 22 for
            // etHouseDecorate.
            case 25: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseDecorate(callbackArg_0);
                }
                break;
            }
            case 26: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickOffice(callbackArg_0);
                }
                break;
            }
            case 27: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickFrontAge(callbackArg_0);
                }
                break;
            }
            case 28: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickParkingType(callbackArg_0);
                }
                break;
            }
            // Tap on tvHousepublishDetaiMore, the other TextView besides the intro text that gets
            // a listener.
            case 29: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseMore(callbackArg_0);
                }
                break;
            }
            // Tap on etHousePriceZhuzhai. Unlike the other paired fields, it has its own method,
            // separate from clickHousePrice (id 18).
            case 30: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHousePriceZhuZhai(callbackArg_0);
                }
                break;
            }
            // Tap on etRentUnitZhuzhai, which shares clickRentUnit with id 19 for etRentUnit.
            case 31: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickRentUnit(callbackArg_0);
                }
                break;
            }
            // Tap on etPaymentZhuzhai, which shares clickPayment with id 21 for etPayment.
            case 32: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickPayment(callbackArg_0);
                }
                break;
            }
            case 33: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseDeposit(callbackArg_0);
                }
                break;
            }
            case 34: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseCheckInTime(callbackArg_0);
                }
                break;
            }
            // Tap on etHouseTitle (mCallback49). This id has nothing to do with the variable id 35
            // used by setVariable.
            case 35: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseTitle(callbackArg_0);
                }
                break;
            }
            // Tap on etHouseDesc (mCallback50), the highest source id built in the constructor.
            case 36: {
                // localize variables for thread safety
                // presenter
                com.jalrarix.rent.binding.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.clickHouseDesc(callbackArg_0);
                }
                // Leaving the switch ends the callback; nothing changes the dirty flags here, so a
                // click never triggers a rebind by itself.
                break;
            }
        }
    }
}
