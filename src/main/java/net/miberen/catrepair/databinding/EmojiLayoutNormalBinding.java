/*
 * Binds the views of the emoji_layout_normal resource to typed final fields. Either inflate method
 * inflates the layout, optionally adds it to a parent, and passes the root to bind. bind finds
 * each required ID under that root and builds the binding only when none is missing; otherwise it
 * throws a NullPointerException naming the first absent ID. The root must be a RelativeLayout,
 * since it is cast to one and stored both as the root and as lineLayout.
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
 * Created only through bind, because the constructor is private; an instance only holds references
 * into one view tree.
 */
public final class EmojiLayoutNormalBinding implements ViewBinding {
  /**
   * Returned by getRoot with its RelativeLayout type, which is narrower than the View that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout layoutDelete;

  @NonNull
  public final ConstraintLayout lineEdit;

  /**
   * Holds the root view itself rather than a child found by ID, so it is the same object getRoot()
   * returns.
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

  /**
   * Stores the references bind has already checked for null; it performs no lookups or checks of
   * its own.
   */
  private EmojiLayoutNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clEditMoreLine, @NonNull ConstraintLayout clInput,
      @NonNull TextView editSend, @NonNull ImageView emojDelete, @NonNull TextView emojSend,
      @NonNull EmojiEditText emojiEt, @NonNull RelativeLayout emojiViewLayout,
      @NonNull LinearLayout layoutDelete, @NonNull ConstraintLayout lineEdit,
      @NonNull RelativeLayout lineLayout, @NonNull ImageButton mainEmojiBtn,
      @NonNull ImageButton mainPicBtn, @NonNull ImageButton mainPicBtn2,
      @NonNull RecyclerView recyclerviewImage, @NonNull ViewPager settingsPager,
      @NonNull MagicIndicator smileyIndicator) {
    this.rootView = rootView;
    this.clEditMoreLine = clEditMoreLine;
    this.clInput = clInput;
    this.editSend = editSend;
    this.emojDelete = emojDelete;
    this.emojSend = emojSend;
    this.emojiEt = emojiEt;
    this.emojiViewLayout = emojiViewLayout;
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
  public static EmojiLayoutNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_ attributes from the XML get no
    // LayoutParams until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiLayoutNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's root; parent only
    // supplies LayoutParams, and attachment happens below.
    View root = inflater.inflate(R.layout.emoji_layout_normal, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a failing bind can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static EmojiLayoutNormalBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one aborts with its ID.
    int id;
    // A break from any lookup leaves id set to the ID that was not found; falling through to the
    // return means all were present.
    missingId: {
      // Since lookups run in this order, the first absent ID in the sequence is the one reported,
      // even if later ones are also absent.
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

      // The root is taken as lineLayout without a lookup; a root of another type makes this cast
      // throw ClassCastException.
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

      // rootView and lineLayout receive the same object, both cast from the inflated root.
      return new EmojiLayoutNormalBinding((RelativeLayout) rootView, clEditMoreLine, clInput,
          editSend, emojDelete, emojSend, emojiEt, emojiViewLayout, layoutDelete, lineEdit,
          lineLayout, mainEmojiBtn, mainPicBtn, mainPicBtn2, recyclerviewImage, settingsPager,
          smileyIndicator);
    }
    // The message carries the full resource name, in the form package:id/cl_input, for the ID that
    // broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
