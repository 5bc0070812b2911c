/*
 * Exposes the four views of the input row as public fields so the screen can wire them up
 * directly. The constructor only stores the views the subclass has cast from its mapped slots;
 * with no bound values, there are no setters or getters.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the conversation input row: emoji button, text field, more button and send button.
 * It has no variables.
 */
public abstract class NimMessageActivityTextLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnConversationSend;

  @NonNull
  public final ImageView emojiButton;

  @NonNull
  public final EditText etConversationMessage;

  @NonNull
  public final ImageView ivConversationMore;

  /**
   * The parameter order is send, emoji, text, more, which differs from the slot order the subclass
   * uses.
   */
  protected NimMessageActivityTextLayoutBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnConversationSend, ImageView emojiButton, EditText etConversationMessage, ImageView ivConversationMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConversationSend = btnConversationSend;
    this.emojiButton = emojiButton;
    this.etConversationMessage = etConversationMessage;
    this.ivConversationMore = ivConversationMore;
  }
}
