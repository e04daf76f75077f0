/*
 * Binds the R.layout.adapter_sales_dir tree, a RelativeLayout root with two required children,
 * chosed and text, looked up by id in that order. The root itself also fills thisLayout. If either
 * child is absent, bind throws a NullPointerException carrying the missing view's resource name;
 * otherwise every field is non-null.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterSalesDirBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chosed;

  @NonNull
  public final TextView text;

  /**
   * Refers to the same object as rootView, because bind casts the root into both.
   */
  @NonNull
  public final RelativeLayout thisLayout;

  private AdapterSalesDirBinding(@NonNull RelativeLayout rootView, @NonNull ImageView chosed,
      @NonNull TextView text, @NonNull RelativeLayout thisLayout) {
    this.rootView = rootView;
    this.chosed = chosed;
    this.text = text;
    this.thisLayout = thisLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterSalesDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; the view is inflated against parent for
   * its layout params and added afterwards.
   */
  @NonNull
  public static AdapterSalesDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_sales_dir, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterSalesDirBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.chosed;
      ImageView chosed = rootView.findViewById(R.id.chosed);
      if (chosed == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(R.id.text);
      if (text == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed, so a missing child is reported before
      // a wrong root type would be.
      RelativeLayout thisLayout = (RelativeLayout) rootView;

      return new AdapterSalesDirBinding((RelativeLayout) rootView, chosed, text, thisLayout);
    }
    // Only a failed lookup leads here, and id still holds the id assigned just before it, for
    // example R.id.text if chosed was found but text was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
