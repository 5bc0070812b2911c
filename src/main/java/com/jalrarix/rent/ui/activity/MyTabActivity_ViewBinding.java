/*
 * Connects MyTabActivity's four tab buttons to its onClick. The constructor looks up each required
 * view in the source, keeps it in a field and gives it a debouncing listener that passes the
 * clicked view on. unbind undoes this one time, clearing the listeners and references, and a
 * second call throws IllegalStateException.
 */
package com.jalrarix.rent.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrarix.rent.R;

public class MyTabActivity_ViewBinding implements Unbinder {
  private MyTabActivity target;

  private View view2131296766;

  private View view2131296608;

  private View view2131297021;

  private View view2131297045;

  @UiThread
  public MyTabActivity_ViewBinding(MyTabActivity target) {
    // This form binds against the activity's decor view, so all four ids must exist in its window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTabActivity_ViewBinding(final MyTabActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description names the bound method
    // in that error.
    view = Utils.findRequiredView(source, R.id.index_layout, "method 'onClick'");
    view2131296766 = view;
    // DebouncingOnClickListener drops a second click that arrives in the same frame, so a double
    // tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fav_layout, "method 'onClick'");
    view2131296608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.message_layout, "method 'onClick'");
    view2131297021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_layout, "method 'onClick'");
    view2131297045 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // target also acts as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131296766.setOnClickListener(null);
    view2131296766 = null;
    view2131296608.setOnClickListener(null);
    view2131296608 = null;
    view2131297021.setOnClickListener(null);
    view2131297021 = null;
    view2131297045.setOnClickListener(null);
    view2131297045 = null;
  }
}
