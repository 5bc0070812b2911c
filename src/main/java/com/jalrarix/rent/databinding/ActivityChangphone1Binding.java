/*
 * Holds the four views of the first phone change layout as final fields set once by the
 * constructor: phone and code fields, a code button and a commit text. There are no variables to
 * bind.
 */
package com.jalrarix.rent.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_changphone1; it has no variables.
 */
public abstract class ActivityChangphone1Binding extends ViewDataBinding {
  @NonNull
  public final EditText edChangephone1Phone;

  @NonNull
  public final EditText edChangephone1Code;

  @NonNull
  public final Button btnChangephone1Code;

  @NonNull
  public final TextView btChangephone1Commit;

  /**
   * Arguments are stored in the order received, so the caller must pass the views in the declared
   * order.
   */
  protected ActivityChangphone1Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText edChangephone1Phone, EditText edChangephone1Code, Button btnChangephone1Code, TextView btChangephone1Commit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edChangephone1Phone = edChangephone1Phone;
    this.edChangephone1Code = edChangephone1Code;
    this.btnChangephone1Code = btnChangephone1Code;
    this.btChangephone1Commit = btChangephone1Commit;
  }
}
