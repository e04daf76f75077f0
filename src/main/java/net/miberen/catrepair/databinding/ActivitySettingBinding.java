/*
 * Binds the activity_setting layout: it checks that a LinearLayout root holds twenty-three
 * required views and keeps a typed final reference to each one. Fourteen of these are
 * RelativeLayouts, five are TextViews, two are ImageViews, one is a CornerImageView and one is a
 * plain View. inflate builds the tree from the layout resource and passes it to bind. bind can
 * also be called directly on an existing tree. bind walks the ids in declaration order and stops
 * at the first that is absent. It then reports that id through its resource name, so a binding is
 * only ever built with every field filled.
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
import net.miberen.catrepair.view.CornerImageView;

/**
 * Instances come only from bind through the private constructor. The fields are final, so each
 * binding stays tied to the one view tree it was built from.
 */
public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view an activity would pass to setContentView, and it is cast
   * from the argument given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView escLogin;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView left;

  @NonNull
  public final RelativeLayout lineUserinfo;

  @NonNull
  public final TextView ranklist;

  @NonNull
  public final TextView rowTitle;

  @NonNull
  public final RelativeLayout setAbout;

  @NonNull
  public final RelativeLayout setAccount;

  @NonNull
  public final RelativeLayout setNormal;

  @NonNull
  public final RelativeLayout setNotify;

  @NonNull
  public final RelativeLayout setPersoninfo;

  @NonNull
  public final RelativeLayout setPersoninfoDownload;

  @NonNull
  public final RelativeLayout setPriinfo;

  @NonNull
  public final RelativeLayout setPriuser;

  @NonNull
  public final RelativeLayout setSuggest;

  @NonNull
  public final RelativeLayout setThreadSDK;

  @NonNull
  public final RelativeLayout setUserprotcol;

  @NonNull
  public final RelativeLayout setVisit;

  @NonNull
  public final RelativeLayout title;

  /**
   * Declared with the project's own CornerImageView type, so the view carrying this id in the
   * layout must be that class or a subclass.
   */
  @NonNull
  public final CornerImageView userimg;

  @NonNull
  public final TextView userinfo;

  @NonNull
  public final TextView userinfoModify;

  /**
   * Typed as plain View, so the lookup accepts whatever widget carries this id. Every other field
   * requires its view to match the declared class.
   */
  @NonNull
  public final View viewPersoninfoDownload;

  /**
   * Takes the root and then twenty-three views in field order, and bind passes them in exactly
   * that order. A mismatch between the two lists would store views in the wrong fields whenever
   * neighbouring parameters share a type.
   */
  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull TextView escLogin,
      @NonNull ImageView imgRight, @NonNull ImageView left, @NonNull RelativeLayout lineUserinfo,
      @NonNull TextView ranklist, @NonNull TextView rowTitle, @NonNull RelativeLayout setAbout,
      @NonNull RelativeLayout setAccount, @NonNull RelativeLayout setNormal,
      @NonNull RelativeLayout setNotify, @NonNull RelativeLayout setPersoninfo,
      @NonNull RelativeLayout setPersoninfoDownload, @NonNull RelativeLayout setPriinfo,
      @NonNull RelativeLayout setPriuser, @NonNull RelativeLayout setSuggest,
      @NonNull RelativeLayout setThreadSDK, @NonNull RelativeLayout setUserprotcol,
      @NonNull RelativeLayout setVisit, @NonNull RelativeLayout title,
      @NonNull CornerImageView userimg, @NonNull TextView userinfo,
      @NonNull TextView userinfoModify, @NonNull View viewPersoninfoDownload) {
    this.rootView = rootView;
    this.escLogin = escLogin;
    this.imgRight = imgRight;
    this.left = left;
    this.lineUserinfo = lineUserinfo;
    this.ranklist = ranklist;
    this.rowTitle = rowTitle;
    this.setAbout = setAbout;
    this.setAccount = setAccount;
    this.setNormal = setNormal;
    this.setNotify = setNotify;
    this.setPersoninfo = setPersoninfo;
    this.setPersoninfoDownload = setPersoninfoDownload;
    this.setPriinfo = setPriinfo;
    this.setPriuser = setPriuser;
    this.setSuggest = setSuggest;
    this.setThreadSDK = setThreadSDK;
    this.setUserprotcol = setUserprotcol;
    this.setVisit = setVisit;
    this.title = title;
    this.userimg = userimg;
    this.userinfo = userinfo;
    this.userinfoModify = userinfoModify;
    this.viewPersoninfoDownload = viewPersoninfoDownload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout instance on every call. No new view is created here.
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container. The root gets no layout params from a parent, so
    // whoever adds it later must provide them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only so that it can build fitting layout params, while attach stays
    // false. The returned View is therefore the layout's own root and not parent, and that root is
    // what bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // A true attachToParent with a null parent fails inside addView, so callers that attach must
    // supply a container.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and attachment have already happened. A missing view therefore throws from bind
    // with the root still added to parent.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout. Otherwise the cast in the final return throws
   * ClassCastException, and it does so only after all twenty-three lookups have passed.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findViewById is generic, so each result is checked against the local's type as it is
      // assigned. A view of the wrong class fails here with ClassCastException rather than
      // producing null.
      id = R.id.esc_login;
      TextView escLogin = rootView.findViewById(id);
      if (escLogin == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = rootView.findViewById(id);
      if (imgRight == null) {
        break missingId;
      }

      // Short ids such as left and title are shared names in R.id, but the search covers only
      // rootView's subtree, so same-named views in other inflated layouts are never picked up.
      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.line_userinfo;
      RelativeLayout lineUserinfo = rootView.findViewById(id);
      if (lineUserinfo == null) {
        break missingId;
      }

      id = R.id.ranklist;
      TextView ranklist = rootView.findViewById(id);
      if (ranklist == null) {
        break missingId;
      }

      id = R.id.row_title;
      TextView rowTitle = rootView.findViewById(id);
      if (rowTitle == null) {
        break missingId;
      }

      id = R.id.set_about;
      RelativeLayout setAbout = rootView.findViewById(id);
      if (setAbout == null) {
        break missingId;
      }

      id = R.id.set_account;
      RelativeLayout setAccount = rootView.findViewById(id);
      if (setAccount == null) {
        break missingId;
      }

      id = R.id.set_normal;
      RelativeLayout setNormal = rootView.findViewById(id);
      if (setNormal == null) {
        break missingId;
      }

      id = R.id.set_notify;
      RelativeLayout setNotify = rootView.findViewById(id);
      if (setNotify == null) {
        break missingId;
      }

      id = R.id.set_personinfo;
      RelativeLayout setPersoninfo = rootView.findViewById(id);
      if (setPersoninfo == null) {
        break missingId;
      }

      id = R.id.set_personinfoDownload;
      RelativeLayout setPersoninfoDownload = rootView.findViewById(id);
      if (setPersoninfoDownload == null) {
        break missingId;
      }

      id = R.id.set_priinfo;
      RelativeLayout setPriinfo = rootView.findViewById(id);
      if (setPriinfo == null) {
        break missingId;
      }

      id = R.id.set_priuser;
      RelativeLayout setPriuser = rootView.findViewById(id);
      if (setPriuser == null) {
        break missingId;
      }

      id = R.id.set_suggest;
      RelativeLayout setSuggest = rootView.findViewById(id);
      if (setSuggest == null) {
        break missingId;
      }

      id = R.id.set_threadSDK;
      RelativeLayout setThreadSDK = rootView.findViewById(id);
      if (setThreadSDK == null) {
        break missingId;
      }

      id = R.id.set_userprotcol;
      RelativeLayout setUserprotcol = rootView.findViewById(id);
      if (setUserprotcol == null) {
        break missingId;
      }

      id = R.id.set_visit;
      RelativeLayout setVisit = rootView.findViewById(id);
      if (setVisit == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userimg;
      // If the view with this id is not a CornerImageView, this assignment throws
      // ClassCastException, and the missing-view message is never reached.
      CornerImageView userimg = rootView.findViewById(id);
      if (userimg == null) {
        break missingId;
      }

      id = R.id.userinfo;
      TextView userinfo = rootView.findViewById(id);
      if (userinfo == null) {
        break missingId;
      }

      id = R.id.userinfo_modify;
      TextView userinfoModify = rootView.findViewById(id);
      if (userinfoModify == null) {
        break missingId;
      }

      id = R.id.view_personinfoDownload;
      // Last check. A tree that lacks only view_personinfoDownload still runs all twenty-two
      // lookups before it fails.
      View viewPersoninfoDownload = rootView.findViewById(id);
      if (viewPersoninfoDownload == null) {
        break missingId;
      }

      // Reached only when every lookup found a view, so each constructor argument is non-null.
      return new ActivitySettingBinding((LinearLayout) rootView, escLogin, imgRight, left,
          lineUserinfo, ranklist, rowTitle, setAbout, setAccount, setNormal, setNotify,
          setPersoninfo, setPersoninfoDownload, setPriinfo, setPriuser, setSuggest, setThreadSDK,
          setUserprotcol, setVisit, title, userimg, userinfo, userinfoModify, viewPersoninfoDownload
          );
    }
    // The message carries the full name, such as "net.miberen.catrepair:id/set_about", so the
    // failing id can be found without a numeric lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is named. When several views are absent, each one shows up in turn
    // as the earlier ones are restored to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
