/*
 * Binds fragment_fake_home, a LinearLayout root holding a TextView entrance_view, a TabLayout
 * tab_layout and a ViewPager2 view_pager. inflate always inflates detached, adds the root to
 * parent only when attachToParent is true, then calls bind. bind finds the three children in that
 * order and stops at the first missing one, so the error names the earliest absent id. A returned
 * binding therefore holds all four views non-null.
 */
package com.compaandroid.server.ctsdrastic.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.compaandroid.server.ctsdrastic.a.R;
import com.google.android.material.tabs.TabLayout;
import com.quavafen.template.StringDecryptor;

public final class FragmentFakeHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entranceView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentFakeHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView entranceView,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.entranceView = entranceView;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root carries no parent layout params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding by hand means the method returns a binding of the layout root
    // even when it is attached; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup sets id before searching, so when a lookup returns null and breaks out, id names
    // exactly that view.
    missingId: {
      id = R.id.entrance_view;
      TextView entranceView = (TextView) rootView.findViewById(id);
      if (entranceView == null) {
        break missingId;
      }

      // For example, if entrance_view is found but tab_layout is not, the break leaves id at
      // R.id.tab_layout, and view_pager is never looked up.
      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all
      // three children are found.
      return new FragmentFakeHomeBinding((LinearLayout) rootView, entranceView, tabLayout,
          viewPager);
    }
    // getResourceName gives the full name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptName("").concat(missingId));
  }
}
