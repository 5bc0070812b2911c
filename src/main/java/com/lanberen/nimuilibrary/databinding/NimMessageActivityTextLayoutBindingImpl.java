/*
 * Maps the input row's five slots, the root plus four views found by id, and hands the four views
 * to the base class. It accepts no variables, so each pass only clears the dirty flags.
 */
package com.lanberen.nimuilibrary.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.lanberen.nimuilibrary.R;

/**
 * Slot 0 is the root row; the four views are found by id. Nothing is bound.
 */
public class NimMessageActivityTextLayoutBindingImpl extends NimMessageActivityTextLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must match the constructor's casts: emoji 1, text 2, more 3, send 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emoji_button, 1);
        sViewsWithIds.put(R.id.et_conversation_message, 2);
        sViewsWithIds.put(R.id.iv_conversation_more, 3);
        sViewsWithIds.put(R.id.btn_conversation_send, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NimMessageActivityTextLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root in slot 0 and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private NimMessageActivityTextLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameters come in send, emoji, text, more order, hence bindings[4], [1], [2],
        // [3].
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with the single full-pass bit, so
                // hasPendingBindings reports true until the next pass.
                mDirtyFlags = 0x1L;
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
        // Every variable id is refused, since the layout binds none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply, and clearing the flags is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
