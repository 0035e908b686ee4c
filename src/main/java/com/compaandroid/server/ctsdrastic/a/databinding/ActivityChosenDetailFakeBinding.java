/*
 * Binds the activity_chosen_detail_fake layout, whose FrameLayout root holds one required
 * FrameLayout child with id fl_content. Both inflate overloads build the view tree and then always
 * go through bind, which looks up the child and throws if it is absent, so a binding that is
 * returned always holds two non-null views.
 */
package com.compaandroid.server.ctsdrastic.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.compaandroid.server.ctsdrastic.a.R;
import com.quavafen.template.StringDecryptor;

public final class ActivityChosenDetailFakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityChosenDetailFakeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChosenDetailFakeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a parent and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChosenDetailFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the layout root rather than the
    // parent; when attachToParent is true the addView below does the attaching, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.activity_chosen_detail_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChosenDetailFakeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every failed lookup breaks out of this labelled block to one shared throw, while id still
    // holds the id that was not found.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = (FrameLayout) rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException even when
      // fl_content is found.
      return new ActivityChosenDetailFakeBinding((FrameLayout) rootView, flContent);
    }
    // getResourceName turns the missing numeric id into its full resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptName("").concat(missingId));
  }
}
