/*
 * Binds fragment_fake_chosen, whose root is a SmartRefreshLayout wrapping a RecyclerView with id
 * recycler_view. inflate creates the tree detached, adds it to parent only when asked, then passes
 * the root to bind. bind checks that the RecyclerView exists and builds the binding. The root
 * serves twice, as the value getRoot returns and as the public refreshLayout field, so both point
 * to the same object.
 */
package com.compaandroid.server.ctsdrastic.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.compaandroid.server.ctsdrastic.a.R;
import com.quavafen.template.StringDecryptor;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentFakeChosenBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as the private root; bind casts the root to fill it rather than searching by id.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  private FragmentFakeChosenBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller attaches the returned root and supplies its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here; with attachToParent true, parent must be non-null because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_fake_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeChosenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The refresh layout is the root itself, so it needs no lookup or null check, but the cast
      // throws ClassCastException if the layout root is any other type.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView;

      return new FragmentFakeChosenBinding((SmartRefreshLayout) rootView, recyclerView,
          refreshLayout);
    }
    // Only reached when recycler_view is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptName("").concat(missingId));
  }
}
