/*
 * Binds the city-picker layout. Three layout views are found by id, and three tagged views (two
 * text views and an image) take data. Each setter stores its value and calls dirty, which sets one
 * bit in mDirtyFlags, notifies listeners and requests a rebind. executeBindings copies and clears
 * the flags under the lock, then updates only the views whose bit, or the full-refresh bit 0x10,
 * is set. Values are read when the pass runs, so several setter calls made before it collapse into
 * one update.
 */
package com.jalrarix.rent.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalrarix.rent.R;
import com.jalrarix.rent.binding.BindingAdapters;
import com.jalrarix.rent.ui.adapter.CityAdapter;
import com.jalrarix.rent.ui.view.LetterView;

public class ActivityCityBindingImpl extends ActivityCityBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Id-mapped views use slots 4 to 6, because slot 0 is the root and slots 1 to 3 hold the
        // tagged views kept in mboundView1 to mboundView3.
        sViewsWithIds.put(R.id.layout_city_location, 4);
        sViewsWithIds.put(R.id.rv_city, 5);
        sViewsWithIds.put(R.id.view_city_letter, 6);
    }
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final ImageView mboundView3;

    public ActivityCityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots in total: the root, three tagged views and three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityCityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (RecyclerView) bindings[5], (LetterView) bindings[6]);
        ((View) bindings[0]).setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the full-refresh bit. Every mask in executeBindings includes it, so setting
            // only this bit makes all four bindings run on the next pass.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The variable ids 2, 16, 17 and 11 select the setter. Any other id returns false, which
        // tells the caller this layout lacks that variable. A value of the wrong type fails the
        // cast with ClassCastException.
        if (2 == variableId) {
            setAdapter((CityAdapter) variable);
        } else if (16 == variableId) {
            setCurrentCity((String) variable);
        } else if (17 == variableId) {
            setCurrentCityOpen((String) variable);
        } else if (11 == variableId) {
            setChoiceCity((Boolean) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(@Nullable CityAdapter Adapter) {
        this.mAdapter = Adapter;
        dirty(0x1L, 2);
    }

    @Override
    public void setCurrentCity(@Nullable String CurrentCity) {
        this.mCurrentCity = CurrentCity;
        dirty(0x2L, 16);
    }

    @Override
    public void setCurrentCityOpen(@Nullable String CurrentCityOpen) {
        this.mCurrentCityOpen = CurrentCityOpen;
        dirty(0x4L, 17);
    }

    @Override
    public void setChoiceCity(@Nullable Boolean ChoiceCity) {
        this.mChoiceCity = ChoiceCity;
        dirty(0x8L, 11);
    }

    /**
     * The bit is set under the lock before listeners are notified, so a pass triggered by a
     * listener already sees it. The caller has already stored the value.
     */
    private void dirty(long flag, int variableId) {
        synchronized(this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared as one step, so a setter called during the pass sets a
        // fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A null adapter is skipped, so rvCity keeps whatever adapter it had. For example,
        // setAdapter(null) sets 0x1, but the pass leaves the list unchanged.
        if ((dirtyFlags & 0x11L) != 0 && mAdapter != null) {
            BindingAdapters.setAdapter(this.rvCity, mAdapter);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mCurrentCity);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, mCurrentCityOpen);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // safeUnbox turns null into false. A null choiceCity therefore sets the image to GONE
            // instead of throwing.
            this.mboundView3.setVisibility(safeUnbox(mChoiceCity) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): currentCity
        flag 2 (0x4L): currentCityOpen
        flag 3 (0x8L): choiceCity
        flag 4 (0x10L): null
    flag mapping end*/
}
