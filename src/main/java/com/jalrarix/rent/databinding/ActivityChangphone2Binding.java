/*
 * Holds the four views of the phone-change screen: two clearable text fields, a code button and a
 * commit text view. A subclass resolves these views from the inflated layout and passes them to
 * the constructor. The fields are final, so the views a binding refers to are fixed once it is
 * built.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.lanberen.commonlibrary.views.ClearEditText;

/**
 * Binding of activity_changphone2; it has no variables.
 */
public abstract class ActivityChangphone2Binding extends ViewDataBinding {
  @NonNull
  public final ClearEditText edChangephone2Phone;

  @NonNull
  public final ClearEditText edChangephone2Code;

  @NonNull
  public final Button btnChangephone2Code;

  @NonNull
  public final TextView btChangephone2Commit;

  /**
   * Passes the root and the local observable count to ViewDataBinding, then stores each view
   * exactly as given.
   */
  protected ActivityChangphone2Binding(Object _bindingComponent, View _root, int _localFieldCount, ClearEditText edChangephone2Phone, ClearEditText edChangephone2Code, Button btnChangephone2Code, TextView btChangephone2Commit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edChangephone2Phone = edChangephone2Phone;
    this.edChangephone2Code = edChangephone2Code;
    this.btnChangephone2Code = btnChangephone2Code;
    this.btChangephone2Commit = btChangephone2Commit;
  }
}
