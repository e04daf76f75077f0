/*
 * Holds direct references to the login screen's views so callers need no repeated ID lookups.
 * Either inflate overload builds the activity_login layout and hands its root to bind. bind finds
 * thirty-three child views by ID and stops at the first one that is absent; otherwise it passes
 * them, with the root, to the private constructor. Each reference is a final field set once, and
 * getRoot exposes the top-level ConstraintLayout. A layout lacking any listed ID makes bind throw,
 * so a caller never receives a partly filled binding.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Implementing ViewBinding lets code written against that interface reach the root through getRoot
 * without knowing this concrete class.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to that class, so the layout's
   * top element must be a ConstraintLayout or subclass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields below are assigned only in the constructor and are final, so one binding
   * refers to the same view instances for its whole life; inflating again yields a new binding
   * with new views.
   */
  @NonNull
  public final ConstraintLayout clInputPhone;

  @NonNull
  public final ConstraintLayout clLoginByQQWeChat;

  @NonNull
  public final ConstraintLayout clLoginByqq;

  @NonNull
  public final ConstraintLayout clLoginBywechat;

  @NonNull
  public final ConstraintLayout clOtherloginTitle;

  @NonNull
  public final ConstraintLayout clUserAgreement;

  /**
   * The only EditText in this binding, so it is the one view here typed for text entry; reading or
   * validating its content is left to the caller.
   */
  @NonNull
  public final EditText edInputPhoneNum;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivQq;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final ImageView ivWelcomeLogo;

  @NonNull
  public final ImageView ivWelcomeSlogan;

  @NonNull
  public final RelativeLayout rlAgree;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvEmailLogin;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOauth;

  @NonNull
  public final TextView tvOtherLoginTitle;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvPhoneAreaCode;

  @NonNull
  public final TextView tvWechat;

  @NonNull
  public final View viewBgWhite;

  /**
   * The viewHeight fields, like viewBgWhite and viewLine, are plain View references, so only base
   * View methods are available on them without a cast.
   */
  @NonNull
  public final View viewHeight;

  @NonNull
  public final View viewHeight1;

  @NonNull
  public final View viewHeight2;

  @NonNull
  public final View viewHeight3;

  @NonNull
  public final View viewHeight4;

  @NonNull
  public final View viewHeight5;

  @NonNull
  public final View viewHeight6;

  @NonNull
  public final View viewHeight7;

  @NonNull
  public final View viewLine;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. Many parameters share a type, so two TextViews swapped in the call from bind would still
   * compile; the argument order there must match this signature exactly.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputPhone, @NonNull ConstraintLayout clLoginByQQWeChat,
      @NonNull ConstraintLayout clLoginByqq, @NonNull ConstraintLayout clLoginBywechat,
      @NonNull ConstraintLayout clOtherloginTitle, @NonNull ConstraintLayout clUserAgreement,
      @NonNull EditText edInputPhoneNum, @NonNull ImageView ivAgree, @NonNull ImageView ivBack,
      @NonNull ImageView ivQq, @NonNull ImageView ivWechat, @NonNull ImageView ivWelcomeLogo,
      @NonNull ImageView ivWelcomeSlogan, @NonNull RelativeLayout rlAgree,
      @NonNull TextView tvAgreement, @NonNull TextView tvCodeTitle, @NonNull TextView tvEmailLogin,
      @NonNull TextView tvLogin, @NonNull TextView tvOauth, @NonNull TextView tvOtherLoginTitle,
      @NonNull TextView tvOtherPhone, @NonNull TextView tvPhoneAreaCode, @NonNull TextView tvWechat,
      @NonNull View viewBgWhite, @NonNull View viewHeight, @NonNull View viewHeight1,
      @NonNull View viewHeight2, @NonNull View viewHeight3, @NonNull View viewHeight4,
      @NonNull View viewHeight5, @NonNull View viewHeight6, @NonNull View viewHeight7,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.clInputPhone = clInputPhone;
    this.clLoginByQQWeChat = clLoginByQQWeChat;
    this.clLoginByqq = clLoginByqq;
    this.clLoginBywechat = clLoginBywechat;
    this.clOtherloginTitle = clOtherloginTitle;
    this.clUserAgreement = clUserAgreement;
    this.edInputPhoneNum = edInputPhoneNum;
    this.ivAgree = ivAgree;
    this.ivBack = ivBack;
    this.ivQq = ivQq;
    this.ivWechat = ivWechat;
    this.ivWelcomeLogo = ivWelcomeLogo;
    this.ivWelcomeSlogan = ivWelcomeSlogan;
    this.rlAgree = rlAgree;
    this.tvAgreement = tvAgreement;
    this.tvCodeTitle = tvCodeTitle;
    this.tvEmailLogin = tvEmailLogin;
    this.tvLogin = tvLogin;
    this.tvOauth = tvOauth;
    this.tvOtherLoginTitle = tvOtherLoginTitle;
    this.tvOtherPhone = tvOtherPhone;
    this.tvPhoneAreaCode = tvPhoneAreaCode;
    this.tvWechat = tvWechat;
    this.viewBgWhite = viewBgWhite;
    this.viewHeight = viewHeight;
    this.viewHeight1 = viewHeight1;
    this.viewHeight2 = viewHeight2;
    this.viewHeight3 = viewHeight3;
    this.viewHeight4 = viewHeight4;
    this.viewHeight5 = viewHeight5;
    this.viewHeight6 = viewHeight6;
    this.viewHeight7 = viewHeight7;
    this.viewLine = viewLine;
  }

  /**
   * The covariant return type narrows the interface's View to ConstraintLayout, so callers can use
   * layout methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's own layout parameters from the
   * XML are not applied and the caller must add the root somewhere itself.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call below throws NullPointerException.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still lets it build
    // layout parameters for the root suited to that parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // Attaching manually keeps root as the inflated layout itself; inflating with attach set to
      // true would return the parent instead, and bind would then cast the parent and search from
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these IDs, since findViewById checks the view and its
   * descendants. If a view has a matching ID but a different class, the assignment throws
   * ClassCastException rather than reaching the null check.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID that
    // failed; for example, if iv_back is absent, id equals R.id.iv_back when control reaches the
    // message code.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this
      // sequence is reported.
      id = R.id.cl_inputPhone;
      ConstraintLayout clInputPhone = rootView.findViewById(id);
      if (clInputPhone == null) {
        break missingId;
      }

      id = R.id.cl_loginByQQWeChat;
      ConstraintLayout clLoginByQQWeChat = rootView.findViewById(id);
      if (clLoginByQQWeChat == null) {
        break missingId;
      }

      id = R.id.cl_loginByqq;
      ConstraintLayout clLoginByqq = rootView.findViewById(id);
      if (clLoginByqq == null) {
        break missingId;
      }

      id = R.id.cl_loginBywechat;
      ConstraintLayout clLoginBywechat = rootView.findViewById(id);
      if (clLoginBywechat == null) {
        break missingId;
      }

      id = R.id.cl_otherloginTitle;
      ConstraintLayout clOtherloginTitle = rootView.findViewById(id);
      if (clOtherloginTitle == null) {
        break missingId;
      }

      id = R.id.cl_userAgreement;
      ConstraintLayout clUserAgreement = rootView.findViewById(id);
      if (clUserAgreement == null) {
        break missingId;
      }

      id = R.id.ed_inputPhoneNum;
      EditText edInputPhoneNum = rootView.findViewById(id);
      if (edInputPhoneNum == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      ImageView ivAgree = rootView.findViewById(id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_qq;
      ImageView ivQq = rootView.findViewById(id);
      if (ivQq == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = rootView.findViewById(id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.iv_welcomeLogo;
      ImageView ivWelcomeLogo = rootView.findViewById(id);
      if (ivWelcomeLogo == null) {
        break missingId;
      }

      id = R.id.iv_welcomeSlogan;
      ImageView ivWelcomeSlogan = rootView.findViewById(id);
      if (ivWelcomeSlogan == null) {
        break missingId;
      }

      id = R.id.rl_agree;
      RelativeLayout rlAgree = rootView.findViewById(id);
      if (rlAgree == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = rootView.findViewById(id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_codeTitle;
      TextView tvCodeTitle = rootView.findViewById(id);
      if (tvCodeTitle == null) {
        break missingId;
      }

      id = R.id.tv_emailLogin;
      TextView tvEmailLogin = rootView.findViewById(id);
      if (tvEmailLogin == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_oauth;
      TextView tvOauth = rootView.findViewById(id);
      if (tvOauth == null) {
        break missingId;
      }

      id = R.id.tv_otherLoginTitle;
      TextView tvOtherLoginTitle = rootView.findViewById(id);
      if (tvOtherLoginTitle == null) {
        break missingId;
      }

      id = R.id.tv_otherPhone;
      TextView tvOtherPhone = rootView.findViewById(id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.tv_phoneAreaCode;
      TextView tvPhoneAreaCode = rootView.findViewById(id);
      if (tvPhoneAreaCode == null) {
        break missingId;
      }

      id = R.id.tv_wechat;
      TextView tvWechat = rootView.findViewById(id);
      if (tvWechat == null) {
        break missingId;
      }

      id = R.id.view_bgWhite;
      View viewBgWhite = rootView.findViewById(id);
      if (viewBgWhite == null) {
        break missingId;
      }

      id = R.id.view_height;
      View viewHeight = rootView.findViewById(id);
      if (viewHeight == null) {
        break missingId;
      }

      id = R.id.view_height1;
      View viewHeight1 = rootView.findViewById(id);
      if (viewHeight1 == null) {
        break missingId;
      }

      id = R.id.view_height2;
      View viewHeight2 = rootView.findViewById(id);
      if (viewHeight2 == null) {
        break missingId;
      }

      id = R.id.view_height3;
      View viewHeight3 = rootView.findViewById(id);
      if (viewHeight3 == null) {
        break missingId;
      }

      id = R.id.view_height4;
      View viewHeight4 = rootView.findViewById(id);
      if (viewHeight4 == null) {
        break missingId;
      }

      id = R.id.view_height5;
      View viewHeight5 = rootView.findViewById(id);
      if (viewHeight5 == null) {
        break missingId;
      }

      id = R.id.view_height6;
      View viewHeight6 = rootView.findViewById(id);
      if (viewHeight6 == null) {
        break missingId;
      }

      id = R.id.view_height7;
      View viewHeight7 = rootView.findViewById(id);
      if (viewHeight7 == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; the cast of the root can still throw
      // ClassCastException if the root is not a ConstraintLayout, even though all children were
      // found.
      return new ActivityLoginBinding((ConstraintLayout) rootView, clInputPhone,
          clLoginByQQWeChat, clLoginByqq, clLoginBywechat, clOtherloginTitle, clUserAgreement,
          edInputPhoneNum, ivAgree, ivBack, ivQq, ivWechat, ivWelcomeLogo, ivWelcomeSlogan,
          rlAgree, tvAgreement, tvCodeTitle, tvEmailLogin, tvLogin, tvOauth, tvOtherLoginTitle,
          tvOtherPhone, tvPhoneAreaCode, tvWechat, viewBgWhite, viewHeight, viewHeight1, viewHeight2,
          viewHeight3, viewHeight4, viewHeight5, viewHeight6, viewHeight7, viewLine);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, such as one
    // ending in id/iv_back, so the message points at the layout entry. It throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract on every path
    // that returns.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
