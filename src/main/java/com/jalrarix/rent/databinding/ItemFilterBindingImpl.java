/*
 * Renders one filter chip. setTagVal and setIsChecked store their value, set bit 0x1 or 0x2 and
 * request a rebind. executeBindings then copies and clears the bits under the lock and updates
 * only what changed. The tag name supplies the text, while the checked flag picks both the
 * background drawable and the text color. Bit 0x4, set by invalidateAll from the constructor, lies
 * in both masks 0x5 and 0x6, so the first pass sets the text, background and color together.
 */
package com.jalrarix.rent.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrarix.rent.R;

public class ItemFilterBindingImpl extends ItemFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // No views are looked up by id, and mapBindings fills a 2-slot array with the root layout
        // at slot 0 and the text view at slot 1.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the bits with 0x4 alone, which still selects both update blocks.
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
        // Id 50 goes to setTagVal and id 28 goes to setIsChecked; any other id returns false
        // without storing anything.
        if (50 == variableId) {
            setTagVal((com.jalrarix.rent.beans.config.Tag_val) variable);
        }
        else if (28 == variableId) {
            setIsChecked((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTagVal(@Nullable com.jalrarix.rent.beans.config.Tag_val TagVal) {
        this.mTagVal = TagVal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setIsChecked(@Nullable Boolean IsChecked) {
        this.mIsChecked = IsChecked;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.jalrarix.rent.beans.config.Tag_val tagVal = mTagVal;
        java.lang.Boolean isChecked = mIsChecked;
        java.lang.String tagValTagName = null;
        int textColor = 0;
        android.graphics.drawable.Drawable textBackground = null;

        // Runs for bit 0x1 or 0x4, and a null tagVal gives null text.
        if ((dirtyFlags & 0x5L) != 0) {

                // read tagVal != null ? tagVal.tag_name : null
                tagValTagName = ((tagVal != null) ? (tagVal.getTag_name()) : (null));
        }

        // safeUnbox treats a null isChecked as false, so an unset flag shows the unselected
        // drawable and the textColor_666666 color.
        if ((dirtyFlags & 0x6L) != 0) {

                // read safeUnbox(isChecked)
                boolean isCheckedUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(isChecked);
            if((dirtyFlags & 0x6L) != 0) {
                if(isCheckedUnboxed) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }

                // read (isChecked ? R.drawable.shape_robtagchoice_sel : R.drawable.shape_robtagchoice_nor)
                textBackground = (androidx.appcompat.content.res.AppCompatResources.getDrawable(this.text.getContext(), isCheckedUnboxed ? R.drawable.shape_robtagchoice_sel : R.drawable.shape_robtagchoice_nor));
                // read isChecked ? textColorOrange : textColor_666666
                textColor = ((isCheckedUnboxed) ? (getColorFromResource(this.text, R.color.textColorOrange)) : (getColorFromResource(this.text, R.color.textColor_666666)));
        }
        // Background and color are applied only for bit 0x2 or 0x4. For example,
        // setIsChecked(true) alone gives 0x2, where 0x2 & 0x6 is nonzero and 0x2 & 0x5 is zero, so
        // the text is left as it was.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.text, textBackground);
            this.text.setTextColor(textColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, tagValTagName);
        }
    }

    /**
     * All bits start set, and the constructor's invalidateAll overwrites them with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

}
