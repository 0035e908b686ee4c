/*
 * Binds adapter_holder_4d_middle_list_item, a LinearLayout root with six required descendants: two
 * badge images, a cover image, a FrameLayout and two texts for position and title. inflate always
 * inflates without attaching, adds the root to parent only when asked, then hands it to bind. bind
 * finds each view in order and throws at the first missing id. A returned binding therefore holds
 * seven non-null views.
 */
package com.quavafen.wallpaper.databinding;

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

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class AdapterHolder4dMiddleListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView badgeTypeOne;

  @NonNull
  public final ImageView badgeTypeTen;

  @NonNull
  public final ImageView ivCover;

  /**
   * Found by its own id layout_image; findViewById searches the whole subtree, so this view need
   * not be a direct child of the root.
   */
  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  private AdapterHolder4dMiddleListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView badgeTypeOne, @NonNull ImageView badgeTypeTen, @NonNull ImageView ivCover,
      @NonNull FrameLayout layoutImage, @NonNull TextView tvPosition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.badgeTypeOne = badgeTypeOne;
    this.badgeTypeTen = badgeTypeTen;
    this.ivCover = ivCover;
    this.layoutImage = layoutImage;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the row and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false during inflation; addView below attaches when asked, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // For example, with every id present except tv_position, the first four lookups succeed, id
    // becomes R.id.tv_position, the lookup returns null and the block exits, so tv_title is never
    // searched.
    missingId: {
      id = R.id.badge_type_one;
      ImageView badgeTypeOne = (ImageView) rootView.findViewById(id);
      if (badgeTypeOne == null) {
        break missingId;
      }

      id = R.id.badge_type_ten;
      ImageView badgeTypeTen = (ImageView) rootView.findViewById(id);
      if (badgeTypeTen == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = (ImageView) rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout layoutImage = (FrameLayout) rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = (TextView) rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after all six
      // lookups succeed.
      return new AdapterHolder4dMiddleListItemBinding((LinearLayout) rootView, badgeTypeOne,
          badgeTypeTen, ivCover, layoutImage, tvPosition, tvTitle);
    }
    // Only reached through a break, so id always names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptName("").concat(missingId));
  }
}
