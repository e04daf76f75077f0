/*
 * Binds pop_shareex_layout, a LinearLayout root with an ImageView, a cancel TextView and ten
 * LinearLayout children. inflate inflates the resource without attaching, optionally adds it to
 * the parent, and passes it to bind. bind resolves the twelve child ids in a fixed order and
 * returns a binding only when all are present. Otherwise it throws a NullPointerException carrying
 * the resource name of the first missing id. The fields are final, so one binding always refers to
 * the same view instances.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class PopShareexLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The ten share fields below are typed as LinearLayout, so any icons or labels inside them are
   * not fields of this binding and must be reached through the container.
   */
  @NonNull
  public final ImageView collectImg;

  @NonNull
  public final TextView dialogCommentCancel;

  @NonNull
  public final LinearLayout shareCollect;

  @NonNull
  public final LinearLayout shareCopyurl;

  @NonNull
  public final LinearLayout shareFont;

  @NonNull
  public final LinearLayout shareQq;

  @NonNull
  public final LinearLayout shareQqzone;

  @NonNull
  public final LinearLayout shareRefresh;

  @NonNull
  public final LinearLayout shareT2;

  @NonNull
  public final LinearLayout shareWeixin;

  @NonNull
  public final LinearLayout shareWeixinf;

  @NonNull
  public final LinearLayout shareWeobo;

  private PopShareexLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView collectImg,
      @NonNull TextView dialogCommentCancel, @NonNull LinearLayout shareCollect,
      @NonNull LinearLayout shareCopyurl, @NonNull LinearLayout shareFont,
      @NonNull LinearLayout shareQq, @NonNull LinearLayout shareQqzone,
      @NonNull LinearLayout shareRefresh, @NonNull LinearLayout shareT2,
      @NonNull LinearLayout shareWeixin, @NonNull LinearLayout shareWeixinf,
      @NonNull LinearLayout shareWeobo) {
    this.rootView = rootView;
    this.collectImg = collectImg;
    this.dialogCommentCancel = dialogCommentCancel;
    this.shareCollect = shareCollect;
    this.shareCopyurl = shareCopyurl;
    this.shareFont = shareFont;
    this.shareQq = shareQq;
    this.shareQqzone = shareQqzone;
    this.shareRefresh = shareRefresh;
    this.shareT2 = shareT2;
    this.shareWeixin = shareWeixin;
    this.shareWeixinf = shareWeixinf;
    this.shareWeobo = shareWeobo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopShareexLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment; getRoot must be added to a container by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopShareexLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; with attachToParent true the root is added by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_shareex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopShareexLayoutBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that a break leaves it pointing at the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in this order, so when several ids are absent the message names the earliest
      // one, for example collect_img before share_qq.
      id = R.id.collect_img;
      final ImageView collectImg = rootView.findViewById(id);
      if (collectImg == null) {
        break missingId;
      }

      id = R.id.dialog_comment_cancel;
      final TextView dialogCommentCancel = rootView.findViewById(id);
      if (dialogCommentCancel == null) {
        break missingId;
      }

      id = R.id.share_collect;
      final LinearLayout shareCollect = rootView.findViewById(id);
      if (shareCollect == null) {
        break missingId;
      }

      id = R.id.share_copyurl;
      final LinearLayout shareCopyurl = rootView.findViewById(id);
      if (shareCopyurl == null) {
        break missingId;
      }

      id = R.id.share_font;
      final LinearLayout shareFont = rootView.findViewById(id);
      if (shareFont == null) {
        break missingId;
      }

      id = R.id.share_qq;
      final LinearLayout shareQq = rootView.findViewById(id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qqzone;
      final LinearLayout shareQqzone = rootView.findViewById(id);
      if (shareQqzone == null) {
        break missingId;
      }

      id = R.id.share_refresh;
      final LinearLayout shareRefresh = rootView.findViewById(id);
      if (shareRefresh == null) {
        break missingId;
      }

      id = R.id.share_t2;
      final LinearLayout shareT2 = rootView.findViewById(id);
      if (shareT2 == null) {
        break missingId;
      }

      id = R.id.share_weixin;
      final LinearLayout shareWeixin = rootView.findViewById(id);
      if (shareWeixin == null) {
        break missingId;
      }

      id = R.id.share_weixinf;
      final LinearLayout shareWeixinf = rootView.findViewById(id);
      if (shareWeixinf == null) {
        break missingId;
      }

      id = R.id.share_weobo;
      final LinearLayout shareWeobo = rootView.findViewById(id);
      if (shareWeobo == null) {
        break missingId;
      }

      // The root cast needs a LinearLayout root; the twelve views are passed in the same order as
      // the fields.
      return new PopShareexLayoutBinding((LinearLayout) rootView, collectImg, dialogCommentCancel,
          shareCollect, shareCopyurl, shareFont, shareQq, shareQqzone, shareRefresh, shareT2,
          shareWeixin, shareWeixinf, shareWeobo);
    }
    // Reached only through a break; getResourceName turns id into a readable name for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
