package com.jalrarix.rent.view;

/**
 * Callbacks of a clickable keyword, of the older layer; serves through
 * com.jalrarix.rent.ui.view.OnTextViewClickListener.
 */
public interface OnTextViewClickListener extends com.jalrarix.rent.ui.view.OnTextViewClickListener {
}
