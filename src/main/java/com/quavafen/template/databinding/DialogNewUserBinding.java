package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;
import com.quavafen.template.R;
import com.quavafen.template.StringDecryptor;

public final class DialogNewUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btnCancel;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvNumText;

  @NonNull
  public final ImageView tvTitle;

  private DialogNewUserBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btnCancel,
      @NonNull BLConstraintLayout clContent, @NonNull Guideline guideline,
      @NonNull ImageView ivClose, @NonNull ImageView ivHeader, @NonNull RecyclerView rvList,
      @NonNull TextView tvNumText, @NonNull ImageView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.clContent = clContent;
    this.guideline = guideline;
    this.ivClose = ivClose;
    this.ivHeader = ivHeader;
    this.rvList = rvList;
    this.tvNumText = tvNumText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_new_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = com.daunt.config.R.id.btn_cancel;
      BLTextView btnCancel = (BLTextView) rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = (BLConstraintLayout) rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = (ImageView) rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = com.daunt.config.R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.daunt.config.R.id.tv_num_text;
      TextView tvNumText = (TextView) rootView.findViewById(id);
      if (tvNumText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      ImageView tvTitle = (ImageView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogNewUserBinding((ConstraintLayout) rootView, btnCancel, clContent, guideline,
          ivClose, ivHeader, rvList, tvNumText, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decryptName("").concat(missingId));
  }
}
