/*
 * Binds fragment_fake_home_inner, a LinearLayout root holding a TextView daily_recommend_view, a
 * RecyclerView label_recycler and a ViewPager2 view_pager. inflate always inflates without
 * attaching, optionally adds the root to parent, then calls bind. bind looks the children up in
 * that fixed order and throws at the first missing one. A returned binding therefore has all four
 * views non-null, and the constructor is private so only bind creates one.
 */
package com.compaandroid.server.ctsdrastic.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.compaandroid.server.ctsdrastic.a.R;
import com.quavafen.template.StringDecryptor;

public final class FragmentFakeHomeInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dailyRecommendView;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFakeHomeInnerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dailyRecommendView, @NonNull RecyclerView labelRecycler,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.dailyRecommendView = dailyRecommendView;
    this.labelRecycler = labelRecycler;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the caller must add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached during inflation; addView below does it, and parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fake_home_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeInnerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores the id it is about to search for, so a break always leaves id set to the
    // view that was not found.
    missingId: {
      id = R.id.daily_recommend_view;
      TextView dailyRecommendView = (TextView) rootView.findViewById(id);
      if (dailyRecommendView == null) {
        break missingId;
      }

      // For example, if daily_recommend_view is present and label_recycler is absent, id becomes
      // R.id.label_recycler, the lookup returns null and the block exits without searching for
      // view_pager.
      id = R.id.label_recycler;
      RecyclerView labelRecycler = (RecyclerView) rootView.findViewById(id);
      if (labelRecycler == null) {
        break missingId;
      }

      // view_pager is the same id name used by fragment_fake_home, but findViewById searches only
      // this root's own subtree.
      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all lookups
      // succeed.
      return new FragmentFakeHomeInnerBinding((LinearLayout) rootView, dailyRecommendView,
          labelRecycler, viewPager);
    }
    // Turns the missing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptName("").concat(missingId));
  }
}
