/*
 * Binds the views of the emoji_layout resource to typed final fields, so callers reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or pass an already inflated root to bind. Both paths end in bind, which resolves each
 * required ID under the root and calls the private constructor only once all are found. A missing
 * ID stops binding with a NullPointerException naming it, so a finished instance holds only
 * non-null references. The root must be a RelativeLayout, because bind casts it to one for both
 * rootView and lineLayout.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import net.miberen.catrepair.R;
import net.miberen.catrepair.emoji.EmojiEditText;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The constructor is private, so instances come only from bind; each one points into a single
 * inflated view tree and keeps no other state.
 */
public final class EmojiLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clButton;

  @NonNull
  public final ConstraintLayout clEditMoreLine;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final TextView editSend;

  @NonNull
  public final ImageView emojDelete;

  @NonNull
  public final TextView emojSend;

  @NonNull
  public final EmojiEditText emojiEt;

  @NonNull
  public final RelativeLayout emojiViewLayout;

  @NonNull
  public final RecyclerView frequentEmojiRv;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final ConstraintLayout lineEdit;

  /**
   * Not looked up by ID: bind stores the root view itself here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final RelativeLayout lineLayout;

  @NonNull
  public final ImageButton mainEmojiBtn;

  @NonNull
  public final ImageButton mainPicBtn;

  @NonNull
  public final ImageButton mainPicBtn2;

  @NonNull
  public final RecyclerView recyclerviewImage;

  @NonNull
  public final ViewPager settingsPager;

  @NonNull
  public final MagicIndicator smileyIndicator;

  private EmojiLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clButton,
      @NonNull ConstraintLayout clEditMoreLine, @NonNull ConstraintLayout clInput,
      @NonNull TextView editSend, @NonNull ImageView emojDelete, @NonNull TextView emojSend,
      @NonNull EmojiEditText emojiEt, @NonNull RelativeLayout emojiViewLayout,
      @NonNull RecyclerView frequentEmojiRv, @NonNull LinearLayout layoutDelete,
      @NonNull ConstraintLayout lineEdit, @NonNull RelativeLayout lineLayout,
      @NonNull ImageButton mainEmojiBtn, @NonNull ImageButton mainPicBtn,
      @NonNull ImageButton mainPicBtn2, @NonNull RecyclerView recyclerviewImage,
      @NonNull ViewPager settingsPager, @NonNull MagicIndicator smileyIndicator) {
    this.rootView = rootView;
    this.clButton = clButton;
    this.clEditMoreLine = clEditMoreLine;
    this.clInput = clInput;
    this.editSend = editSend;
    this.emojDelete = emojDelete;
    this.emojSend = emojSend;
    this.emojiEt = emojiEt;
    this.emojiViewLayout = emojiViewLayout;
    this.frequentEmojiRv = frequentEmojiRv;
    this.layoutDelete = layoutDelete;
    this.lineEdit = lineEdit;
    this.lineLayout = lineLayout;
    this.mainEmojiBtn = mainEmojiBtn;
    this.mainPicBtn = mainPicBtn;
    this.mainPicBtn2 = mainPicBtn2;
    this.recyclerviewImage = recyclerviewImage;
    this.settingsPager = settingsPager;
    this.smileyIndicator = smileyIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can generate the root's LayoutParams, but attachment is always
    // off here and done below, so the inflater returns the layout's own root rather than the
    // parent.
    View root = inflater.inflate(R.layout.emoji_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing view throws after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // Any failed lookup jumps out of this labeled block with id still holding the ID that failed;
    // reaching the return inside means every lookup succeeded.
    missingId: {
      // Lookup order decides which ID is reported: if both cl_button and emojiEt were absent, only
      // cl_button would be named.
      id = R.id.cl_button;
      ConstraintLayout clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      id = R.id.cl_editMoreLine;
      ConstraintLayout clEditMoreLine = rootView.findViewById(id);
      if (clEditMoreLine == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = rootView.findViewById(id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.edit_send;
      TextView editSend = rootView.findViewById(id);
      if (editSend == null) {
        break missingId;
      }

      id = R.id.emoj_delete;
      ImageView emojDelete = rootView.findViewById(id);
      if (emojDelete == null) {
        break missingId;
      }

      id = R.id.emoj_send;
      TextView emojSend = rootView.findViewById(id);
      if (emojSend == null) {
        break missingId;
      }

      id = R.id.emojiEt;
      EmojiEditText emojiEt = rootView.findViewById(id);
      if (emojiEt == null) {
        break missingId;
      }

      id = R.id.emojiViewLayout;
      RelativeLayout emojiViewLayout = rootView.findViewById(id);
      if (emojiViewLayout == null) {
        break missingId;
      }

      id = R.id.frequent_emoji_rv;
      RecyclerView frequentEmojiRv = rootView.findViewById(id);
      if (frequentEmojiRv == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = rootView.findViewById(id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.line_edit;
      ConstraintLayout lineEdit = rootView.findViewById(id);
      if (lineEdit == null) {
        break missingId;
      }

      // No ID check here; if the root is not a RelativeLayout this cast throws ClassCastException
      // instead of the missing-view error.
      RelativeLayout lineLayout = (RelativeLayout) rootView;

      id = R.id.mainEmojiBtn;
      ImageButton mainEmojiBtn = rootView.findViewById(id);
      if (mainEmojiBtn == null) {
        break missingId;
      }

      id = R.id.mainPicBtn;
      ImageButton mainPicBtn = rootView.findViewById(id);
      if (mainPicBtn == null) {
        break missingId;
      }

      id = R.id.mainPicBtn2;
      ImageButton mainPicBtn2 = rootView.findViewById(id);
      if (mainPicBtn2 == null) {
        break missingId;
      }

      id = R.id.recyclerview_image;
      RecyclerView recyclerviewImage = rootView.findViewById(id);
      if (recyclerviewImage == null) {
        break missingId;
      }

      id = R.id.settings_pager;
      ViewPager settingsPager = rootView.findViewById(id);
      if (settingsPager == null) {
        break missingId;
      }

      id = R.id.smiley_indicator;
      MagicIndicator smileyIndicator = rootView.findViewById(id);
      if (smileyIndicator == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument, so rootView and lineLayout end up as the
      // same instance.
      return new EmojiLayoutBinding((RelativeLayout) rootView, clButton, clEditMoreLine, clInput,
          editSend, emojDelete, emojSend, emojiEt, emojiViewLayout, frequentEmojiRv, layoutDelete,
          lineEdit, lineLayout, mainEmojiBtn, mainPicBtn, mainPicBtn2, recyclerviewImage,
          settingsPager, smileyIndicator);
    }
    // getResourceName turns the failed ID into a name of the form package:id/edit_send, so the
    // message points to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
