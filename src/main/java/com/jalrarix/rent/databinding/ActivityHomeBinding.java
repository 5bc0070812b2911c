/*
 * Gives typed access to the views of the activity_home layout, a LinearLayout root holding a frame
 * container and four tab-like groups, each made of a LinearLayout with an ImageView and a
 * TextView. inflate builds the tree from the layout and hands its root to bind. bind checks
 * fifteen child ids in a fixed order, stops at the first one that is absent, and reports it by
 * resource name. When all are present it stores them, together with the root, in one immutable
 * holder.
 */
package com.jalrarix.rent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalrarix.rent.R;

/**
 * Instances exist only through bind, so every public field is a non-null view found in the same
 * tree.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView findImage;

  @NonNull
  public final LinearLayout findLayout;

  @NonNull
  public final TextView findText;

  @NonNull
  public final ImageView indexImage;

  @NonNull
  public final LinearLayout indexLayout;

  @NonNull
  public final TextView indexText;

  @NonNull
  public final LinearLayout layoutHomeMessage;

  @NonNull
  public final LinearLayout layoutHomeMy;

  /**
   * This field is the root view itself, not a child; it and getRoot refer to the same object.
   */
  @NonNull
  public final LinearLayout layoutMainHome;

  /**
   * The FrameLayout found by id main_framelayout; nothing in this class populates it, and it is
   * only the container view.
   */
  @NonNull
  public final FrameLayout mainFramelayout;

  @NonNull
  public final ImageView messageImage;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final LinearLayout myLayout;

  @NonNull
  public final TextView myText;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView findImage,
      @NonNull LinearLayout findLayout, @NonNull TextView findText, @NonNull ImageView indexImage,
      @NonNull LinearLayout indexLayout, @NonNull TextView indexText,
      @NonNull LinearLayout layoutHomeMessage, @NonNull LinearLayout layoutHomeMy,
      @NonNull LinearLayout layoutMainHome, @NonNull FrameLayout mainFramelayout,
      @NonNull ImageView messageImage, @NonNull LinearLayout messageLayout,
      @NonNull TextView messageText, @NonNull ImageView myImage, @NonNull LinearLayout myLayout,
      @NonNull TextView myText) {
    this.rootView = rootView;
    this.findImage = findImage;
    this.findLayout = findLayout;
    this.findText = findText;
    this.indexImage = indexImage;
    this.indexLayout = indexLayout;
    this.indexText = indexText;
    this.layoutHomeMessage = layoutHomeMessage;
    this.layoutHomeMy = layoutHomeMy;
    this.layoutMainHome = layoutMainHome;
    this.mainFramelayout = mainFramelayout;
    this.messageImage = messageImage;
    this.messageLayout = messageLayout;
    this.messageText = messageText;
    this.myImage = myImage;
    this.myLayout = myLayout;
    this.myText = myText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root keeps no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params, with attach forced to false, so bind always
    // receives this layout's own root.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, so callers that attach must supply a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id equal to the
    // first missing view. If, for example, find_image and find_layout exist but find_text does
    // not, the error names find_text and the later views are never searched.
    missingId: {
      id = R.id.find_image;
      ImageView findImage = ViewBindings.findChildViewById(rootView, id);
      if (findImage == null) {
        break missingId;
      }

      id = R.id.find_layout;
      LinearLayout findLayout = ViewBindings.findChildViewById(rootView, id);
      if (findLayout == null) {
        break missingId;
      }

      id = R.id.find_text;
      TextView findText = ViewBindings.findChildViewById(rootView, id);
      if (findText == null) {
        break missingId;
      }

      id = R.id.index_image;
      ImageView indexImage = ViewBindings.findChildViewById(rootView, id);
      if (indexImage == null) {
        break missingId;
      }

      id = R.id.index_layout;
      LinearLayout indexLayout = ViewBindings.findChildViewById(rootView, id);
      if (indexLayout == null) {
        break missingId;
      }

      id = R.id.index_text;
      TextView indexText = ViewBindings.findChildViewById(rootView, id);
      if (indexText == null) {
        break missingId;
      }

      id = R.id.layout_home_message;
      LinearLayout layoutHomeMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeMessage == null) {
        break missingId;
      }

      id = R.id.layout_home_my;
      LinearLayout layoutHomeMy = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeMy == null) {
        break missingId;
      }

      // No lookup is made for this view because it is the root; the cast fails with
      // ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout layoutMainHome = (LinearLayout) rootView;

      id = R.id.main_framelayout;
      FrameLayout mainFramelayout = ViewBindings.findChildViewById(rootView, id);
      if (mainFramelayout == null) {
        break missingId;
      }

      id = R.id.message_image;
      ImageView messageImage = ViewBindings.findChildViewById(rootView, id);
      if (messageImage == null) {
        break missingId;
      }

      id = R.id.message_layout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.my_image;
      ImageView myImage = ViewBindings.findChildViewById(rootView, id);
      if (myImage == null) {
        break missingId;
      }

      id = R.id.my_layout;
      LinearLayout myLayout = ViewBindings.findChildViewById(rootView, id);
      if (myLayout == null) {
        break missingId;
      }

      id = R.id.my_text;
      TextView myText = ViewBindings.findChildViewById(rootView, id);
      if (myText == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as layoutMainHome, and the
      // other arguments keep the order of the constructor's parameters.
      return new ActivityHomeBinding((LinearLayout) rootView, findImage, findLayout, findText,
          indexImage, indexLayout, indexText, layoutHomeMessage, layoutHomeMy, layoutMainHome,
          mainFramelayout, messageImage, messageLayout, messageText, myImage, myLayout, myText);
    }
    // Reached only by a break, so id is the view that was not found; its resource name makes the
    // message readable, for example "Missing required view with ID: <package>:id/my_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
