/*
 * Binds the views of the filterpopwindow layout to typed, non-null fields, so callers can reach
 * them without their own findViewById calls. Either inflate overload builds the layout and hands
 * its top view to bind. bind looks up each child by id in a fixed order and calls the private
 * constructor only when every lookup has succeeded. A failed lookup stops the chain at once and
 * surfaces as a NullPointerException naming that id, so an instance never holds a null field. The
 * layout's top view must be a LinearLayout, because bind casts to it.
 */
package net.miberen.catrepair.databinding;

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

import net.miberen.catrepair.R;
import net.miberen.catrepair.ui.dialog.wheelview.WheelView;

/**
 * Instances cannot change once built: every field is final and set once, and because the
 * constructor is private, inflate and bind are the only ways to get one from outside.
 */
public final class FilterpopwindowBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the same view that bind received, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allText;

  @NonNull
  public final TextView bigtext;

  @NonNull
  public final RelativeLayout filterAll;

  @NonNull
  public final RelativeLayout filterGame;

  @NonNull
  public final RelativeLayout filterPc;

  @NonNull
  public final RelativeLayout filterPs;

  @NonNull
  public final RelativeLayout filterPs5;

  @NonNull
  public final RelativeLayout filterSwitch;

  @NonNull
  public final RelativeLayout filterXone;

  @NonNull
  public final RelativeLayout filterXsx;

  @NonNull
  public final ImageView gameImg;

  @NonNull
  public final TextView gameText;

  @NonNull
  public final TextView okText;

  @NonNull
  public final ImageView pcImg;

  @NonNull
  public final TextView pcText;

  @NonNull
  public final ImageView popDel;

  @NonNull
  public final ImageView ps5Img;

  @NonNull
  public final TextView ps5Text;

  @NonNull
  public final ImageView psImg;

  @NonNull
  public final TextView psText;

  @NonNull
  public final TextView resetText;

  @NonNull
  public final ImageView switcchImg;

  @NonNull
  public final TextView switchText;

  @NonNull
  public final TextView textSxPf;

  @NonNull
  public final TextView textSxRd;

  @NonNull
  public final TextView textSxTime;

  @NonNull
  public final TextView timeinfo;

  /**
   * Looked up as a plain LinearLayout under the wheelview id; the two WheelView fields below are
   * bound by their own ids, not reached through this one.
   */
  @NonNull
  public final LinearLayout wheelview;

  /**
   * Typed as the app's own WheelView, so the layout must use that class for this id; otherwise the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final WheelView wvBirthMonth;

  @NonNull
  public final WheelView wvBirthYear;

  @NonNull
  public final ImageView xoneImg;

  @NonNull
  public final TextView xoneText;

  @NonNull
  public final ImageView xsxImg;

  @NonNull
  public final TextView xsxText;

  private FilterpopwindowBinding(@NonNull LinearLayout rootView, @NonNull TextView allText,
      @NonNull TextView bigtext, @NonNull RelativeLayout filterAll,
      @NonNull RelativeLayout filterGame, @NonNull RelativeLayout filterPc,
      @NonNull RelativeLayout filterPs, @NonNull RelativeLayout filterPs5,
      @NonNull RelativeLayout filterSwitch, @NonNull RelativeLayout filterXone,
      @NonNull RelativeLayout filterXsx, @NonNull ImageView gameImg, @NonNull TextView gameText,
      @NonNull TextView okText, @NonNull ImageView pcImg, @NonNull TextView pcText,
      @NonNull ImageView popDel, @NonNull ImageView ps5Img, @NonNull TextView ps5Text,
      @NonNull ImageView psImg, @NonNull TextView psText, @NonNull TextView resetText,
      @NonNull ImageView switcchImg, @NonNull TextView switchText, @NonNull TextView textSxPf,
      @NonNull TextView textSxRd, @NonNull TextView textSxTime, @NonNull TextView timeinfo,
      @NonNull LinearLayout wheelview, @NonNull WheelView wvBirthMonth,
      @NonNull WheelView wvBirthYear, @NonNull ImageView xoneImg, @NonNull TextView xoneText,
      @NonNull ImageView xsxImg, @NonNull TextView xsxText) {
    this.rootView = rootView;
    this.allText = allText;
    this.bigtext = bigtext;
    this.filterAll = filterAll;
    this.filterGame = filterGame;
    this.filterPc = filterPc;
    this.filterPs = filterPs;
    this.filterPs5 = filterPs5;
    this.filterSwitch = filterSwitch;
    this.filterXone = filterXone;
    this.filterXsx = filterXsx;
    this.gameImg = gameImg;
    this.gameText = gameText;
    this.okText = okText;
    this.pcImg = pcImg;
    this.pcText = pcText;
    this.popDel = popDel;
    this.ps5Img = ps5Img;
    this.ps5Text = ps5Text;
    this.psImg = psImg;
    this.psText = psText;
    this.resetText = resetText;
    this.switcchImg = switcchImg;
    this.switchText = switchText;
    this.textSxPf = textSxPf;
    this.textSxRd = textSxRd;
    this.textSxTime = textSxTime;
    this.timeinfo = timeinfo;
    this.wheelview = wheelview;
    this.wvBirthMonth = wvBirthMonth;
    this.wvBirthYear = wvBirthYear;
    this.xoneImg = xoneImg;
    this.xoneText = xoneText;
    this.xsxImg = xsxImg;
    this.xsxText = xsxText;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the root's concrete
   * type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no parent to apply to and the
   * view is not attached anywhere; the caller must add it to a container or window itself.
   */
  @NonNull
  public static FilterpopwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static FilterpopwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that inflate returns the layout's own top view rather than the
    // parent; a given parent still supplies the layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.filterpopwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If any id is missing, bind throws before a binding is returned, but when attachToParent was
    // true the view has already been added to the parent by then.
    return bind(root);
  }

  @NonNull
  public static FilterpopwindowBinding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one that is missing.
    int id;
    // The labeled block lets each failed lookup jump to the error path with a single break, while
    // a full run returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // Ids are checked in the order written, and only the first absent one is reported; for
      // example, if all_text and bigtext are present but filter_all is absent, the break happens
      // with id set to R.id.filter_all and the later ids are never looked up.
      id = R.id.all_text;
      // findViewById searches rootView and its descendants and returns the first match, so if an
      // id appears twice in the layout, this binds whichever view that search reaches first.
      TextView allText = rootView.findViewById(id);
      if (allText == null) {
        break missingId;
      }

      id = R.id.bigtext;
      TextView bigtext = rootView.findViewById(id);
      if (bigtext == null) {
        break missingId;
      }

      id = R.id.filter_all;
      RelativeLayout filterAll = rootView.findViewById(id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_game;
      RelativeLayout filterGame = rootView.findViewById(id);
      if (filterGame == null) {
        break missingId;
      }

      id = R.id.filter_pc;
      RelativeLayout filterPc = rootView.findViewById(id);
      if (filterPc == null) {
        break missingId;
      }

      id = R.id.filter_ps;
      RelativeLayout filterPs = rootView.findViewById(id);
      if (filterPs == null) {
        break missingId;
      }

      id = R.id.filter_ps5;
      RelativeLayout filterPs5 = rootView.findViewById(id);
      if (filterPs5 == null) {
        break missingId;
      }

      id = R.id.filter_switch;
      RelativeLayout filterSwitch = rootView.findViewById(id);
      if (filterSwitch == null) {
        break missingId;
      }

      id = R.id.filter_xone;
      RelativeLayout filterXone = rootView.findViewById(id);
      if (filterXone == null) {
        break missingId;
      }

      id = R.id.filter_xsx;
      RelativeLayout filterXsx = rootView.findViewById(id);
      if (filterXsx == null) {
        break missingId;
      }

      id = R.id.game_img;
      ImageView gameImg = rootView.findViewById(id);
      if (gameImg == null) {
        break missingId;
      }

      id = R.id.game_text;
      TextView gameText = rootView.findViewById(id);
      if (gameText == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.pc_img;
      ImageView pcImg = rootView.findViewById(id);
      if (pcImg == null) {
        break missingId;
      }

      id = R.id.pc_text;
      TextView pcText = rootView.findViewById(id);
      if (pcText == null) {
        break missingId;
      }

      id = R.id.pop_del;
      ImageView popDel = rootView.findViewById(id);
      if (popDel == null) {
        break missingId;
      }

      id = R.id.ps5_img;
      ImageView ps5Img = rootView.findViewById(id);
      if (ps5Img == null) {
        break missingId;
      }

      id = R.id.ps5_text;
      TextView ps5Text = rootView.findViewById(id);
      if (ps5Text == null) {
        break missingId;
      }

      id = R.id.ps_img;
      ImageView psImg = rootView.findViewById(id);
      if (psImg == null) {
        break missingId;
      }

      id = R.id.ps_text;
      TextView psText = rootView.findViewById(id);
      if (psText == null) {
        break missingId;
      }

      id = R.id.reset_text;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.switcch_img;
      ImageView switcchImg = rootView.findViewById(id);
      if (switcchImg == null) {
        break missingId;
      }

      id = R.id.switch_text;
      TextView switchText = rootView.findViewById(id);
      if (switchText == null) {
        break missingId;
      }

      id = R.id.text_sx_pf;
      TextView textSxPf = rootView.findViewById(id);
      if (textSxPf == null) {
        break missingId;
      }

      id = R.id.text_sx_rd;
      TextView textSxRd = rootView.findViewById(id);
      if (textSxRd == null) {
        break missingId;
      }

      id = R.id.text_sx_time;
      TextView textSxTime = rootView.findViewById(id);
      if (textSxTime == null) {
        break missingId;
      }

      id = R.id.timeinfo;
      TextView timeinfo = rootView.findViewById(id);
      if (timeinfo == null) {
        break missingId;
      }

      // Each R.id constant here must match an id declared in the layout resource with the same
      // spelling, or the lookup returns null and bind throws.
      id = R.id.wheelview;
      LinearLayout wheelview = rootView.findViewById(id);
      if (wheelview == null) {
        break missingId;
      }

      // The result is cast to WheelView on assignment, so a view with this id of any other class
      // throws a ClassCastException rather than reaching the null check.
      id = R.id.wv_birth_month;
      WheelView wvBirthMonth = rootView.findViewById(id);
      if (wvBirthMonth == null) {
        break missingId;
      }

      id = R.id.wv_birth_year;
      WheelView wvBirthYear = rootView.findViewById(id);
      if (wvBirthYear == null) {
        break missingId;
      }

      id = R.id.xone_img;
      ImageView xoneImg = rootView.findViewById(id);
      if (xoneImg == null) {
        break missingId;
      }

      id = R.id.xone_text;
      TextView xoneText = rootView.findViewById(id);
      if (xoneText == null) {
        break missingId;
      }

      id = R.id.xsx_img;
      ImageView xsxImg = rootView.findViewById(id);
      if (xsxImg == null) {
        break missingId;
      }

      id = R.id.xsx_text;
      TextView xsxText = rootView.findViewById(id);
      if (xsxText == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups returned non-null. The cast throws a
      // ClassCastException if the top view is not a LinearLayout. Arguments must follow the
      // constructor's parameter order: many of them share a type, so a swap would still compile
      // but fill the wrong fields.
      return new FilterpopwindowBinding((LinearLayout) rootView, allText, bigtext, filterAll,
          filterGame, filterPc, filterPs, filterPs5, filterSwitch, filterXone, filterXsx, gameImg,
          gameText, okText, pcImg, pcText, popDel, ps5Img, ps5Text, psImg, psText, resetText,
          switcchImg, switchText, textSxPf, textSxRd, textSxTime, timeinfo, wheelview, wvBirthMonth,
          wvBirthYear, xoneImg, xoneText, xsxImg, xsxText);
    }
    // After the break, id still holds the constant whose lookup failed. getResourceName turns it
    // into a readable form such as net.miberen.catrepair:id/all_text.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need a null
    // check; a missing id shows up as a failure at bind time rather than later, when a field is
    // first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
