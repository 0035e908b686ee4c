/*
 * Binds adapter_holder_4d_middle_list_big_item, a LinearLayout root holding three parallel sets of
 * views with the suffixes 0, 1 and 2. Each set has a RelativeLayout click area, a use image and
 * its text, a video icon, a wallpaper image, two type images and an index text. inflate always
 * inflates detached, optionally adds the root to parent, then calls bind. bind looks up all
 * twenty-four child ids in a fixed order and throws at the first one absent, so a returned binding
 * has every field non-null.
 */
package com.quavafen.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;

public final class AdapterHolder4dMiddleListBigItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The views ending in 0 are looked up by ids ending in 0; the fields ending in 1 and 2 follow
   * the same pattern, apart from the type images noted below.
   */
  @NonNull
  public final RelativeLayout ivClick0;

  @NonNull
  public final RelativeLayout ivClick1;

  @NonNull
  public final RelativeLayout ivClick2;

  @NonNull
  public final ImageView ivUse0;

  @NonNull
  public final ImageView ivUse1;

  @NonNull
  public final ImageView ivUse2;

  /**
   * Despite the iv prefix on the field name, this is bound as a TextView, and the cast in bind
   * requires the layout's view to be one.
   */
  @NonNull
  public final TextView ivUseTxt0;

  @NonNull
  public final TextView ivUseTxt1;

  @NonNull
  public final TextView ivUseTxt2;

  @NonNull
  public final ImageView ivVideoIcon0;

  @NonNull
  public final ImageView ivVideoIcon1;

  @NonNull
  public final ImageView ivVideoIcon2;

  @NonNull
  public final ImageView ivWallPaper0;

  @NonNull
  public final ImageView ivWallPaper1;

  @NonNull
  public final ImageView ivWallPaper2;

  /**
   * Bound from id iv_wall_paper_type010, while the matching views with suffixes 1 and 2 use
   * iv_wall_paper_type11 and iv_wall_paper_type12, so code that builds these ids from a suffix
   * must treat this one separately.
   */
  @NonNull
  public final ImageView ivWallPaperType010;

  @NonNull
  public final ImageView ivWallPaperType11;

  @NonNull
  public final ImageView ivWallPaperType12;

  @NonNull
  public final ImageView ivWallType0;

  @NonNull
  public final ImageView ivWallType1;

  @NonNull
  public final ImageView ivWallType2;

  /**
   * This is the root LinearLayout itself, so rlClick and getRoot return the same object.
   */
  @NonNull
  public final LinearLayout rlClick;

  @NonNull
  public final TextView tvIndex0;

  @NonNull
  public final TextView tvIndex1;

  @NonNull
  public final TextView tvIndex2;

  /**
   * Private, so only bind creates instances, and only after every lookup has succeeded.
   */
  private AdapterHolder4dMiddleListBigItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ivClick0, @NonNull RelativeLayout ivClick1,
      @NonNull RelativeLayout ivClick2, @NonNull ImageView ivUse0, @NonNull ImageView ivUse1,
      @NonNull ImageView ivUse2, @NonNull TextView ivUseTxt0, @NonNull TextView ivUseTxt1,
      @NonNull TextView ivUseTxt2, @NonNull ImageView ivVideoIcon0, @NonNull ImageView ivVideoIcon1,
      @NonNull ImageView ivVideoIcon2, @NonNull ImageView ivWallPaper0,
      @NonNull ImageView ivWallPaper1, @NonNull ImageView ivWallPaper2,
      @NonNull ImageView ivWallPaperType010, @NonNull ImageView ivWallPaperType11,
      @NonNull ImageView ivWallPaperType12, @NonNull ImageView ivWallType0,
      @NonNull ImageView ivWallType1, @NonNull ImageView ivWallType2, @NonNull LinearLayout rlClick,
      @NonNull TextView tvIndex0, @NonNull TextView tvIndex1, @NonNull TextView tvIndex2) {
    this.rootView = rootView;
    this.ivClick0 = ivClick0;
    this.ivClick1 = ivClick1;
    this.ivClick2 = ivClick2;
    this.ivUse0 = ivUse0;
    this.ivUse1 = ivUse1;
    this.ivUse2 = ivUse2;
    this.ivUseTxt0 = ivUseTxt0;
    this.ivUseTxt1 = ivUseTxt1;
    this.ivUseTxt2 = ivUseTxt2;
    this.ivVideoIcon0 = ivVideoIcon0;
    this.ivVideoIcon1 = ivVideoIcon1;
    this.ivVideoIcon2 = ivVideoIcon2;
    this.ivWallPaper0 = ivWallPaper0;
    this.ivWallPaper1 = ivWallPaper1;
    this.ivWallPaper2 = ivWallPaper2;
    this.ivWallPaperType010 = ivWallPaperType010;
    this.ivWallPaperType11 = ivWallPaperType11;
    this.ivWallPaperType12 = ivWallPaperType12;
    this.ivWallType0 = ivWallType0;
    this.ivWallType1 = ivWallType1;
    this.ivWallType2 = ivWallType2;
    this.rlClick = rlClick;
    this.tvIndex0 = tvIndex0;
    this.tvIndex1 = tvIndex1;
    this.tvIndex2 = tvIndex2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleListBigItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned row has no layout params from a container until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleListBigItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, addView does it, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_list_big_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleListBigItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in field order. The first null leaves the block with id set to that view's id,
    // and the views already found are discarded.
    missingId: {
      // Each step sets id before calling findViewById, which searches the whole subtree, so these
      // views need not be direct children of the root.
      id = R.id.iv_click0;
      RelativeLayout ivClick0 = (RelativeLayout) rootView.findViewById(id);
      if (ivClick0 == null) {
        break missingId;
      }

      id = R.id.iv_click1;
      RelativeLayout ivClick1 = (RelativeLayout) rootView.findViewById(id);
      if (ivClick1 == null) {
        break missingId;
      }

      id = R.id.iv_click2;
      RelativeLayout ivClick2 = (RelativeLayout) rootView.findViewById(id);
      if (ivClick2 == null) {
        break missingId;
      }

      id = R.id.iv_use0;
      ImageView ivUse0 = (ImageView) rootView.findViewById(id);
      if (ivUse0 == null) {
        break missingId;
      }

      id = R.id.iv_use1;
      ImageView ivUse1 = (ImageView) rootView.findViewById(id);
      if (ivUse1 == null) {
        break missingId;
      }

      id = R.id.iv_use2;
      ImageView ivUse2 = (ImageView) rootView.findViewById(id);
      if (ivUse2 == null) {
        break missingId;
      }

      // The three use-text views are cast to TextView; a layout view of another type makes the
      // cast throw ClassCastException rather than reach the missing-id path.
      id = R.id.iv_use_txt0;
      TextView ivUseTxt0 = (TextView) rootView.findViewById(id);
      if (ivUseTxt0 == null) {
        break missingId;
      }

      id = R.id.iv_use_txt1;
      TextView ivUseTxt1 = (TextView) rootView.findViewById(id);
      if (ivUseTxt1 == null) {
        break missingId;
      }

      id = R.id.iv_use_txt2;
      TextView ivUseTxt2 = (TextView) rootView.findViewById(id);
      if (ivUseTxt2 == null) {
        break missingId;
      }

      id = R.id.iv_video_icon0;
      ImageView ivVideoIcon0 = (ImageView) rootView.findViewById(id);
      if (ivVideoIcon0 == null) {
        break missingId;
      }

      id = R.id.iv_video_icon1;
      ImageView ivVideoIcon1 = (ImageView) rootView.findViewById(id);
      if (ivVideoIcon1 == null) {
        break missingId;
      }

      id = R.id.iv_video_icon2;
      ImageView ivVideoIcon2 = (ImageView) rootView.findViewById(id);
      if (ivVideoIcon2 == null) {
        break missingId;
      }

      id = R.id.iv_wall_paper0;
      ImageView ivWallPaper0 = (ImageView) rootView.findViewById(id);
      if (ivWallPaper0 == null) {
        break missingId;
      }

      id = R.id.iv_wall_paper1;
      ImageView ivWallPaper1 = (ImageView) rootView.findViewById(id);
      if (ivWallPaper1 == null) {
        break missingId;
      }

      id = R.id.iv_wall_paper2;
      ImageView ivWallPaper2 = (ImageView) rootView.findViewById(id);
      if (ivWallPaper2 == null) {
        break missingId;
      }

      // This lookup uses the irregular id, so renaming it in the layout without changing it here
      // makes every bind fail with the missing-id exception.
      id = R.id.iv_wall_paper_type010;
      ImageView ivWallPaperType010 = (ImageView) rootView.findViewById(id);
      if (ivWallPaperType010 == null) {
        break missingId;
      }

      id = R.id.iv_wall_paper_type11;
      ImageView ivWallPaperType11 = (ImageView) rootView.findViewById(id);
      if (ivWallPaperType11 == null) {
        break missingId;
      }

      id = R.id.iv_wall_paper_type12;
      ImageView ivWallPaperType12 = (ImageView) rootView.findViewById(id);
      if (ivWallPaperType12 == null) {
        break missingId;
      }

      id = R.id.iv_wall_type0;
      ImageView ivWallType0 = (ImageView) rootView.findViewById(id);
      if (ivWallType0 == null) {
        break missingId;
      }

      id = R.id.iv_wall_type1;
      ImageView ivWallType1 = (ImageView) rootView.findViewById(id);
      if (ivWallType1 == null) {
        break missingId;
      }

      id = R.id.iv_wall_type2;
      ImageView ivWallType2 = (ImageView) rootView.findViewById(id);
      if (ivWallType2 == null) {
        break missingId;
      }

      // No lookup for rlClick. The root must be a LinearLayout, and this cast runs before the
      // tv_index lookups, so a root of another type throws ClassCastException even if tv_index0 is
      // also missing.
      LinearLayout rlClick = (LinearLayout) rootView;

      // For example, if only tv_index1 is absent, all lookups up to tv_index0 succeed, id is set
      // to R.id.tv_index1, the search returns null, and tv_index2 is never searched.
      id = R.id.tv_index0;
      TextView tvIndex0 = (TextView) rootView.findViewById(id);
      if (tvIndex0 == null) {
        break missingId;
      }

      id = R.id.tv_index1;
      TextView tvIndex1 = (TextView) rootView.findViewById(id);
      if (tvIndex1 == null) {
        break missingId;
      }

      id = R.id.tv_index2;
      TextView tvIndex2 = (TextView) rootView.findViewById(id);
      if (tvIndex2 == null) {
        break missingId;
      }

      // The root is cast again for the private field, so rootView and rlClick hold the same
      // reference.
      return new AdapterHolder4dMiddleListBigItemBinding((LinearLayout) rootView, ivClick0,
          ivClick1, ivClick2, ivUse0, ivUse1, ivUse2, ivUseTxt0, ivUseTxt1, ivUseTxt2, ivVideoIcon0,
          ivVideoIcon1, ivVideoIcon2, ivWallPaper0, ivWallPaper1, ivWallPaper2, ivWallPaperType010,
          ivWallPaperType11, ivWallPaperType12, ivWallType0, ivWallType1, ivWallType2, rlClick,
          tvIndex0, tvIndex1, tvIndex2);
    }
    // getResourceName gives the full resource name of the missing id, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the result of decryptName joined to that resource name with concat.
    throw new NullPointerException(StringDecryptor.decryptName("").concat(missingId));
  }
}
