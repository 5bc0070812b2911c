/*
 * Turns a long click into a Listener call with a fixed source id and returns the listener's
 * boolean, so the listener decides whether the long click is consumed.
 */
package com.lanberen.nimuilibrary.generated.callback;

public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnLongClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        return mListener._internalCallbackOnLongClick(mSourceId, view);
    }

    public interface Listener {
        public abstract boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
