/*
 * Connects a city string and three HeaderBean objects to the text views and one layout's
 * visibility in a header layout, using Android data binding. Each setter stores its value, sets
 * its own bit in mDirtyFlags, reports its property id and asks for a rebind. executeBindings later
 * copies and clears the flags under the instance lock, then recomputes and writes only the views
 * whose bits are set. setVariable sends numeric variable ids to the four setters. The city decides
 * whether the activity layout is shown and which of two title strings the system-message view
 * gets.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.jalrarix.rent.R;

public class ViewHeaderviewBindingImpl extends ViewHeaderviewBinding {

    /**
     * Null because the layout has no included layouts; it is handed to mapBindings as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are placed at bindings slots 9 to 13
        // here. Slots 0 to 8 are filled from the views that the layout tags for binding.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_headview_notice, 9);
        sViewsWithIds.put(R.id.iv_headview_notice, 10);
        sViewsWithIds.put(R.id.iv_headview_activity, 11);
        sViewsWithIds.put(R.id.layout_headview_systemmessage, 12);
        sViewsWithIds.put(R.id.iv_headview_systemmessage, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 and 2 show the notice bean's time and text. mboundView4 and 5 show the activity
     * bean's time and text. mboundView6 shows the system-message title, and 7 and 8 show the
     * system-message bean's time and text. Slot 3 is the activity RelativeLayout, which goes to
     * the superclass.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;

    public ViewHeaderviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the view tree under root and fills a 14-slot array, indices 0 to 13,
        // covering the tagged views and the ids from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ViewHeaderviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices passed here must match the sViewsWithIds entries and the layout tags. A
        // wrong index or cast gives a ClassCastException or the wrong view. The 0 means no
        // observable local fields, which fits onFieldChange having nothing to track.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[12]
            );
        // Clears the tags the layout used to mark bound views, so each view's tag is free once the
        // binding holds direct references.
        this.layoutHeadviewActivity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding instance.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings writes every bound view, even
        // before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all bits with 0x10. Every mask in executeBindings includes 0x10 (for
                // example 0x10 & 0x14 = 0x10, which is non-zero), so all four groups are
                // recomputed.
                mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock the setters use, so a concurrent setter's bit
            // is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids 12, 22, 23 and 24 match the ids the setters pass to notifyPropertyChanged. An
        // unknown id returns false and changes nothing. A value of the wrong type throws
        // ClassCastException at the cast.
        if (12 == variableId) {
            setCity((java.lang.String) variable);
        }
        else if (23 == variableId) {
            setHeaderNoticeBean((com.jalrarix.rent.beans.HeaderBean) variable);
        }
        else if (24 == variableId) {
            setHeaderSystemMessageBean((com.jalrarix.rent.beans.HeaderBean) variable);
        }
        else if (22 == variableId) {
            setHeaderActivityBean((com.jalrarix.rent.beans.HeaderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCity(@Nullable java.lang.String City) {
        // The field is written outside the lock, but the dirty bit is set inside it. Bit 0x1
        // limits the next pass to the city-dependent views.
        this.mCity = City;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 12 is the same id setVariable maps to setCity.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setHeaderNoticeBean(@Nullable com.jalrarix.rent.beans.HeaderBean HeaderNoticeBean) {
        this.mHeaderNoticeBean = HeaderNoticeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setHeaderSystemMessageBean(@Nullable com.jalrarix.rent.beans.HeaderBean HeaderSystemMessageBean) {
        this.mHeaderSystemMessageBean = HeaderSystemMessageBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setHeaderActivityBean(@Nullable com.jalrarix.rent.beans.HeaderBean HeaderActivityBean) {
        this.mHeaderActivityBean = HeaderActivityBean;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no field change ever marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock. A setter that runs during this
        // pass sets a fresh bit and causes another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String city = mCity;
        com.jalrarix.rent.beans.HeaderBean headerNoticeBean = mHeaderNoticeBean;
        com.jalrarix.rent.beans.HeaderBean headerSystemMessageBean = mHeaderSystemMessageBean;
        com.jalrarix.rent.beans.HeaderBean headerActivityBean = mHeaderActivityBean;
        java.lang.String headerNoticeBeanTime = null;
        java.lang.String headerSystemMessageBeanText = null;
        java.lang.String headerActivityBeanText = null;
        java.lang.String headerSystemMessageBeanTime = null;
        java.lang.String headerActivityBeanTime = null;
        java.lang.String headerNoticeBeanText = null;
        java.lang.String systemMessageTitle = null;
        boolean cityEqualsVnj = false;
        int cityEqualsVnjViewVISIBLEViewGONE = 0;

        // 0x11 means the city changed (0x1) or everything was invalidated (0x10).
        if ((dirtyFlags & 0x11L) != 0) {

                // A null city leaves cityEqualsVnj false. The activity layout then becomes GONE
                // and the second title string is used.
                if (city != null) {
                    // read city.equals("nj")
                    cityEqualsVnj = city.equals("nj");
                }
            if((dirtyFlags & 0x11L) != 0) {
                if(cityEqualsVnj) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
                // read city.equals("nj") ? 系统通知 : 系统消息
                systemMessageTitle = ((cityEqualsVnj) ? ("\u7cfb\u7edf\u901a\u77e5") : ("\u7cfb\u7edf\u6d88\u606f"));
                // read city.equals("nj") ? View.VISIBLE : View.GONE
                cityEqualsVnjViewVISIBLEViewGONE = ((cityEqualsVnj) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x12 covers the notice bean or a full refresh. A null bean leaves both strings null, and
        // those nulls are then written to the views.
        if ((dirtyFlags & 0x12L) != 0) {

                if (headerNoticeBean != null) {
                    // read headerNoticeBean.time
                    headerNoticeBeanTime = headerNoticeBean.getTime();
                    // read headerNoticeBean.text
                    headerNoticeBeanText = headerNoticeBean.getText();
                }
        }
        // Same pattern for the system-message bean, driven by bit 0x4 or 0x10.
        if ((dirtyFlags & 0x14L) != 0) {

                if (headerSystemMessageBean != null) {
                    // read headerSystemMessageBean.time
                    headerSystemMessageBeanTime = headerSystemMessageBean.getTime();
                    // read headerSystemMessageBean.text
                    headerSystemMessageBeanText = headerSystemMessageBean.getText();
                }
        }
        // Same pattern for the activity bean, driven by bit 0x8 or 0x10.
        if ((dirtyFlags & 0x18L) != 0) {

                if (headerActivityBean != null) {
                    // read headerActivityBean.text
                    headerActivityBeanText = headerActivityBean.getText();
                    // read headerActivityBean.time
                    headerActivityBeanTime = headerActivityBean.getTime();
                }
        }
        // Views are written only after every value has been computed, and each group uses the same
        // mask it was computed under.
        if ((dirtyFlags & 0x11L) != 0) {

            // VISIBLE only when city is exactly "nj" (case-sensitive equals); any other value, or
            // null, gives GONE.
            this.layoutHeadviewActivity.setVisibility(cityEqualsVnjViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView6, systemMessageTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, headerNoticeBeanTime);
            TextViewBindingAdapter.setText(this.mboundView2, headerNoticeBeanText);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, headerActivityBeanTime);
            TextViewBindingAdapter.setText(this.mboundView5, headerActivityBeanText);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, headerSystemMessageBeanTime);
            TextViewBindingAdapter.setText(this.mboundView8, headerSystemMessageBeanText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): city
        flag 1 (0x2L): headerNoticeBean
        flag 2 (0x4L): headerSystemMessageBean
        flag 3 (0x8L): headerActivityBean
        flag 4 (0x10L): null
        flag 5 (0x20L), flag 7 (0x80L): city.equals("nj") is false
        flag 6 (0x40L), flag 8 (0x100L): city.equals("nj") is true
    flag mapping end*/
}
