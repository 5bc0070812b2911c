/*
 * View binding for fragment_shopdataanalysis: a RelativeLayout root and eighteen required
 * children, kept in final public fields: six LinearLayouts, one SwipyRefreshLayout and eleven
 * TextViews. inflate builds the view tree without attaching it, optionally adds it to a parent,
 * and hands the root to bind. bind resolves every id under the root in the same order the fields
 * are declared. It either builds the binding with all eighteen views or throws, naming the first
 * id it could not find. Nothing changes after construction.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public final class FragmentShopdataanalysisBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is private, so only the typed getter exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field here is final and assigned once in the constructor, so callers may keep the
   * reference for the life of the binding.
   */
  @NonNull
  public final LinearLayout layoutDataanalysis;

  @NonNull
  public final LinearLayout layoutDataanalysisNoshow;

  @NonNull
  public final LinearLayout layoutShopdataanalysisBottomHx;

  @NonNull
  public final LinearLayout layoutShopdataanalysisBottomJg;

  @NonNull
  public final LinearLayout layoutShopdataanalysisBottomMj;

  @NonNull
  public final LinearLayout layoutShopdataanalysisTopLp;

  /**
   * The view with this id must be a SwipyRefreshLayout, or the typed lookup in bind fails with
   * ClassCastException when its result is assigned.
   */
  @NonNull
  public final SwipyRefreshLayout swipyDataanalysis;

  @NonNull
  public final TextView tvDataanalysisNoshow;

  @NonNull
  public final TextView tvShopdataanalysisBottomHx;

  @NonNull
  public final TextView tvShopdataanalysisBottomJc;

  @NonNull
  public final TextView tvShopdataanalysisBottomJg;

  @NonNull
  public final TextView tvShopdataanalysisBottomMj;

  @NonNull
  public final TextView tvShopdataanalysisTopBk;

  @NonNull
  public final TextView tvShopdataanalysisTopBkGo;

  @NonNull
  public final TextView tvShopdataanalysisTopBkName;

  @NonNull
  public final TextView tvShopdataanalysisTopFy;

  @NonNull
  public final TextView tvShopdataanalysisTopLp;

  @NonNull
  public final TextView tvShopdataanalysisTopLpGo;

  /**
   * Eleven parameters share the TextView type, so swapping two arguments in bind still compiles
   * but wires each field to the other's view; argument order must match this list.
   */
  private FragmentShopdataanalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDataanalysis, @NonNull LinearLayout layoutDataanalysisNoshow,
      @NonNull LinearLayout layoutShopdataanalysisBottomHx,
      @NonNull LinearLayout layoutShopdataanalysisBottomJg,
      @NonNull LinearLayout layoutShopdataanalysisBottomMj,
      @NonNull LinearLayout layoutShopdataanalysisTopLp,
      @NonNull SwipyRefreshLayout swipyDataanalysis, @NonNull TextView tvDataanalysisNoshow,
      @NonNull TextView tvShopdataanalysisBottomHx, @NonNull TextView tvShopdataanalysisBottomJc,
      @NonNull TextView tvShopdataanalysisBottomJg, @NonNull TextView tvShopdataanalysisBottomMj,
      @NonNull TextView tvShopdataanalysisTopBk, @NonNull TextView tvShopdataanalysisTopBkGo,
      @NonNull TextView tvShopdataanalysisTopBkName, @NonNull TextView tvShopdataanalysisTopFy,
      @NonNull TextView tvShopdataanalysisTopLp, @NonNull TextView tvShopdataanalysisTopLpGo) {
    this.rootView = rootView;
    this.layoutDataanalysis = layoutDataanalysis;
    this.layoutDataanalysisNoshow = layoutDataanalysisNoshow;
    this.layoutShopdataanalysisBottomHx = layoutShopdataanalysisBottomHx;
    this.layoutShopdataanalysisBottomJg = layoutShopdataanalysisBottomJg;
    this.layoutShopdataanalysisBottomMj = layoutShopdataanalysisBottomMj;
    this.layoutShopdataanalysisTopLp = layoutShopdataanalysisTopLp;
    this.swipyDataanalysis = swipyDataanalysis;
    this.tvDataanalysisNoshow = tvDataanalysisNoshow;
    this.tvShopdataanalysisBottomHx = tvShopdataanalysisBottomHx;
    this.tvShopdataanalysisBottomJc = tvShopdataanalysisBottomJc;
    this.tvShopdataanalysisBottomJg = tvShopdataanalysisBottomJg;
    this.tvShopdataanalysisBottomMj = tvShopdataanalysisBottomMj;
    this.tvShopdataanalysisTopBk = tvShopdataanalysisTopBk;
    this.tvShopdataanalysisTopBkGo = tvShopdataanalysisTopBkGo;
    this.tvShopdataanalysisTopBkName = tvShopdataanalysisTopBkName;
    this.tvShopdataanalysisTopFy = tvShopdataanalysisTopFy;
    this.tvShopdataanalysisTopLp = tvShopdataanalysisTopLp;
    this.tvShopdataanalysisTopLpGo = tvShopdataanalysisTopLpGo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, typed as RelativeLayout rather than
    // plain View.
    return rootView;
  }

  @NonNull
  public static FragmentShopdataanalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root is created without a container's layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopdataanalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the returned View is the layout root that bind expects, never
    // the parent.
    View root = inflater.inflate(R.layout.fragment_shopdataanalysis, parent, false);
    if (attachToParent) {
      // When attachToParent is true the caller must pass a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopdataanalysisBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing id is reported.
    int id;
    // Each lookup stores its id in the shared id variable before searching, so a break leaves the
    // failing id behind for the error message after the block.
    missingId: {
      id = R.id.layout_dataanalysis;
      // findChildViewById searches the root's children and their descendants, not the root itself.
      LinearLayout layoutDataanalysis = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataanalysis == null) {
        break missingId;
      }

      id = R.id.layout_dataanalysis_noshow;
      LinearLayout layoutDataanalysisNoshow = ViewBindings.findChildViewById(rootView, id);
      if (layoutDataanalysisNoshow == null) {
        break missingId;
      }

      id = R.id.layout_shopdataanalysis_bottom_hx;
      LinearLayout layoutShopdataanalysisBottomHx = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopdataanalysisBottomHx == null) {
        break missingId;
      }

      id = R.id.layout_shopdataanalysis_bottom_jg;
      LinearLayout layoutShopdataanalysisBottomJg = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopdataanalysisBottomJg == null) {
        break missingId;
      }

      id = R.id.layout_shopdataanalysis_bottom_mj;
      LinearLayout layoutShopdataanalysisBottomMj = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopdataanalysisBottomMj == null) {
        break missingId;
      }

      id = R.id.layout_shopdataanalysis_top_lp;
      LinearLayout layoutShopdataanalysisTopLp = ViewBindings.findChildViewById(rootView, id);
      if (layoutShopdataanalysisTopLp == null) {
        break missingId;
      }

      id = R.id.swipy_dataanalysis;
      SwipyRefreshLayout swipyDataanalysis = ViewBindings.findChildViewById(rootView, id);
      if (swipyDataanalysis == null) {
        break missingId;
      }

      id = R.id.tv_dataanalysis_noshow;
      TextView tvDataanalysisNoshow = ViewBindings.findChildViewById(rootView, id);
      if (tvDataanalysisNoshow == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_bottom_hx;
      TextView tvShopdataanalysisBottomHx = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisBottomHx == null) {
        break missingId;
      }

      // Example of the ordering rule: if tv_shopdataanalysis_bottom_jc and
      // tv_shopdataanalysis_top_fy are both absent, bind stops here and reports bottom_jc, and
      // top_fy is never searched.
      id = R.id.tv_shopdataanalysis_bottom_jc;
      TextView tvShopdataanalysisBottomJc = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisBottomJc == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_bottom_jg;
      TextView tvShopdataanalysisBottomJg = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisBottomJg == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_bottom_mj;
      TextView tvShopdataanalysisBottomMj = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisBottomMj == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_top_bk;
      TextView tvShopdataanalysisTopBk = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisTopBk == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_top_bk_go;
      TextView tvShopdataanalysisTopBkGo = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisTopBkGo == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_top_bk_name;
      TextView tvShopdataanalysisTopBkName = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisTopBkName == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_top_fy;
      TextView tvShopdataanalysisTopFy = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisTopFy == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_top_lp;
      TextView tvShopdataanalysisTopLp = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisTopLp == null) {
        break missingId;
      }

      id = R.id.tv_shopdataanalysis_top_lp_go;
      TextView tvShopdataanalysisTopLpGo = ViewBindings.findChildViewById(rootView, id);
      if (tvShopdataanalysisTopLpGo == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The root is cast to
      // RelativeLayout, which throws ClassCastException for any other root type.
      return new FragmentShopdataanalysisBinding((RelativeLayout) rootView, layoutDataanalysis,
          layoutDataanalysisNoshow, layoutShopdataanalysisBottomHx, layoutShopdataanalysisBottomJg,
          layoutShopdataanalysisBottomMj, layoutShopdataanalysisTopLp, swipyDataanalysis,
          tvDataanalysisNoshow, tvShopdataanalysisBottomHx, tvShopdataanalysisBottomJc,
          tvShopdataanalysisBottomJg, tvShopdataanalysisBottomMj, tvShopdataanalysisTopBk,
          tvShopdataanalysisTopBkGo, tvShopdataanalysisTopBkName, tvShopdataanalysisTopFy,
          tvShopdataanalysisTopLp, tvShopdataanalysisTopLpGo);
    }
    // getResourceName gives the id's full package:type/entry name, so the message identifies the
    // layout id by name, not just by number.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
