/*
 * Binds the views of a dialog layout rooted at a RelativeLayout, which holds five groups of four
 * config text views plus several controls, so callers reach them through fields. The inflate
 * overloads produce the view tree and pass it to bind. bind finds all 26 children one at a time by
 * ID, then builds the holder in a single constructor call. Lookup stops at the first missing ID,
 * and its resource name goes into the NullPointerException message. Once an instance exists, no
 * field is null and none can be reassigned.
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

public final class SettingdialogfragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The twenty config fields come in groups of four per prefix (Cpu, Display, HD, Mem, System),
   * each with a plain, 1, 1t and t suffix, matching IDs such as config_cpu, config_cpu1,
   * config_cpu1t and config_cput.
   */
  @NonNull
  public final TextView configCpu;

  @NonNull
  public final TextView configCpu1;

  @NonNull
  public final TextView configCpu1t;

  @NonNull
  public final TextView configCput;

  @NonNull
  public final TextView configDisplay;

  @NonNull
  public final TextView configDisplay1;

  @NonNull
  public final TextView configDisplay1t;

  @NonNull
  public final TextView configDisplayt;

  /**
   * The field name keeps the capitals of the ID config_HD, unlike the other lower-case config_
   * IDs.
   */
  @NonNull
  public final TextView configHD;

  @NonNull
  public final TextView configHD1;

  @NonNull
  public final TextView configHD1t;

  @NonNull
  public final TextView configHDt;

  @NonNull
  public final TextView configMem;

  @NonNull
  public final TextView configMem1;

  @NonNull
  public final TextView configMem1t;

  @NonNull
  public final TextView configMemt;

  @NonNull
  public final TextView configSystem;

  @NonNull
  public final TextView configSystem1;

  @NonNull
  public final TextView configSystem1t;

  @NonNull
  public final TextView configSystemt;

  /**
   * Found by ID, unlike the root, so it can be any RelativeLayout inside the tree.
   */
  @NonNull
  public final RelativeLayout layoutOk;

  /**
   * Found by R.id.left. IDs are shared across the project, so the same ID may appear in other
   * layouts, but findViewById only searches this root's tree.
   */
  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llLowest;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final TextView okText;

  @NonNull
  public final TextView resetText;

  /**
   * The compiler cannot tell the twenty TextView parameters apart. Any change to this list must be
   * matched position by position in the call at the end of bind, or views are bound to the wrong
   * fields with no error.
   */
  private SettingdialogfragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView configCpu, @NonNull TextView configCpu1, @NonNull TextView configCpu1t,
      @NonNull TextView configCput, @NonNull TextView configDisplay, @NonNull TextView configDisplay1,
      @NonNull TextView configDisplay1t, @NonNull TextView configDisplayt, @NonNull TextView configHD,
      @NonNull TextView configHD1, @NonNull TextView configHD1t, @NonNull TextView configHDt,
      @NonNull TextView configMem, @NonNull TextView configMem1, @NonNull TextView configMem1t,
      @NonNull TextView configMemt, @NonNull TextView configSystem,
      @NonNull TextView configSystem1, @NonNull TextView configSystem1t,
      @NonNull TextView configSystemt, @NonNull RelativeLayout layoutOk, @NonNull ImageView left,
      @NonNull LinearLayout llLowest, @NonNull LinearLayout llRecommend,
      @NonNull TextView okText, @NonNull TextView resetText) {
    this.rootView = rootView;
    this.configCpu = configCpu;
    this.configCpu1 = configCpu1;
    this.configCpu1t = configCpu1t;
    this.configCput = configCput;
    this.configDisplay = configDisplay;
    this.configDisplay1 = configDisplay1;
    this.configDisplay1t = configDisplay1t;
    this.configDisplayt = configDisplayt;
    this.configHD = configHD;
    this.configHD1 = configHD1;
    this.configHD1t = configHD1t;
    this.configHDt = configHDt;
    this.configMem = configMem;
    this.configMem1 = configMem1;
    this.configMem1t = configMem1t;
    this.configMemt = configMemt;
    this.configSystem = configSystem;
    this.configSystem1 = configSystem1;
    this.configSystem1t = configSystem1t;
    this.configSystemt = configSystemt;
    this.layoutOk = layoutOk;
    this.left = left;
    this.llLowest = llLowest;
    this.llRecommend = llRecommend;
    this.okText = okText;
    this.resetText = resetText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingdialogfragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate(inflater, null, false). The returned root is in no hierarchy, so the
    // caller must pass getRoot() to a dialog or add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingdialogfragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false. With true, inflate would return the parent instead of
    // the layout root, so attaching is done through addView and bind always receives the inflated
    // root.
    View root = inflater.inflate(R.layout.settingdialogfragment, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingdialogfragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the field order: the config groups by prefix, then layout_ok, left,
    // ll_lowest, ll_recommend, ok_text, reset_text. The value in id when a lookup returns null
    // decides what the exception reports.
    missingId: {
      id = R.id.config_cpu;
      TextView configCpu = rootView.findViewById(id);
      if (configCpu == null) {
        break missingId;
      }

      id = R.id.config_cpu1;
      TextView configCpu1 = rootView.findViewById(id);
      if (configCpu1 == null) {
        break missingId;
      }

      id = R.id.config_cpu1t;
      TextView configCpu1t = rootView.findViewById(id);
      if (configCpu1t == null) {
        break missingId;
      }

      id = R.id.config_cput;
      TextView configCput = rootView.findViewById(id);
      if (configCput == null) {
        break missingId;
      }

      id = R.id.config_display;
      TextView configDisplay = rootView.findViewById(id);
      if (configDisplay == null) {
        break missingId;
      }

      id = R.id.config_display1;
      TextView configDisplay1 = rootView.findViewById(id);
      if (configDisplay1 == null) {
        break missingId;
      }

      id = R.id.config_display1t;
      TextView configDisplay1t = rootView.findViewById(id);
      if (configDisplay1t == null) {
        break missingId;
      }

      id = R.id.config_displayt;
      TextView configDisplayt = rootView.findViewById(id);
      if (configDisplayt == null) {
        break missingId;
      }

      // This resource ID has capitals, so the layout must declare config_HD with the same case for
      // R.id.config_HD to exist and match.
      id = R.id.config_HD;
      TextView configHD = rootView.findViewById(id);
      if (configHD == null) {
        break missingId;
      }

      id = R.id.config_HD1;
      TextView configHD1 = rootView.findViewById(id);
      if (configHD1 == null) {
        break missingId;
      }

      id = R.id.config_HD1t;
      TextView configHD1t = rootView.findViewById(id);
      if (configHD1t == null) {
        break missingId;
      }

      id = R.id.config_HDt;
      TextView configHDt = rootView.findViewById(id);
      if (configHDt == null) {
        break missingId;
      }

      id = R.id.config_mem;
      TextView configMem = rootView.findViewById(id);
      if (configMem == null) {
        break missingId;
      }

      id = R.id.config_mem1;
      TextView configMem1 = rootView.findViewById(id);
      if (configMem1 == null) {
        break missingId;
      }

      id = R.id.config_mem1t;
      TextView configMem1t = rootView.findViewById(id);
      if (configMem1t == null) {
        break missingId;
      }

      id = R.id.config_memt;
      TextView configMemt = rootView.findViewById(id);
      if (configMemt == null) {
        break missingId;
      }

      id = R.id.config_system;
      TextView configSystem = rootView.findViewById(id);
      if (configSystem == null) {
        break missingId;
      }

      id = R.id.config_system1;
      TextView configSystem1 = rootView.findViewById(id);
      if (configSystem1 == null) {
        break missingId;
      }

      id = R.id.config_system1t;
      TextView configSystem1t = rootView.findViewById(id);
      if (configSystem1t == null) {
        break missingId;
      }

      id = R.id.config_systemt;
      TextView configSystemt = rootView.findViewById(id);
      if (configSystemt == null) {
        break missingId;
      }

      // findViewById's generic result is cast on assignment, so a view of another type under this
      // ID throws ClassCastException instead of breaking out.
      id = R.id.layout_ok;
      RelativeLayout layoutOk = rootView.findViewById(id);
      if (layoutOk == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_lowest;
      LinearLayout llLowest = rootView.findViewById(id);
      if (llLowest == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = rootView.findViewById(id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.ok_text;
      TextView okText = rootView.findViewById(id);
      if (okText == null) {
        break missingId;
      }

      id = R.id.reset_text;
      TextView resetText = rootView.findViewById(id);
      if (resetText == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeed. The root is cast here, so a root that is not a
      // RelativeLayout fails with ClassCastException at this point, after every child was found.
      return new SettingdialogfragmentBinding((RelativeLayout) rootView, configCpu, configCpu1,
          configCpu1t, configCput, configDisplay, configDisplay1, configDisplay1t, configDisplayt,
          configHD, configHD1, configHD1t, configHDt, configMem, configMem1, configMem1t, configMemt,
          configSystem, configSystem1, configSystem1t, configSystemt, layoutOk, left, llLowest,
          llRecommend, okText, resetText);
    }
    // Example: if reset_text is the only missing ID, all 25 earlier lookups succeed, id is
    // R.id.reset_text, and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
