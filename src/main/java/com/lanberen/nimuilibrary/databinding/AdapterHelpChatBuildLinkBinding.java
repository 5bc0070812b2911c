/*
 * Abstract base for the chat-help suggestion row that exposes its content TextView and declares no
 * bindable variables, so the subclass only keeps dirty flags and rebind scheduling.
 */
package com.lanberen.nimuilibrary.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the chat-help suggestion row; the adapter writes tv_content.
 */
public abstract class AdapterHelpChatBuildLinkBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView tvContent;

  protected AdapterHelpChatBuildLinkBinding(@Nullable Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }
}
