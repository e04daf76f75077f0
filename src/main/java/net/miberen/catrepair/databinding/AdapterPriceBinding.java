/*
 * Binds the three child views of the adapter_price layout and the layout's root to typed fields.
 * inflate builds the layout and passes its root to bind, and bind can also be used on a root
 * inflated elsewhere. Unlike the other lookups, the line field is not searched for; it is the root
 * itself.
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

public final class AdapterPriceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView country;

  @NonNull
  public final ImageView countrySvg;

  @NonNull
  public final RelativeLayout line;

  @NonNull
  public final TextView price;

  private AdapterPriceBinding(@NonNull RelativeLayout rootView, @NonNull TextView country,
      @NonNull ImageView countrySvg, @NonNull RelativeLayout line, @NonNull TextView price) {
    // rootView and line end up as the same RelativeLayout object, because bind passes the root for
    // both.
    this.rootView = rootView;
    this.country = country;
    this.countrySvg = countrySvg;
    this.line = line;
    this.price = price;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets matching layout params; when attachToParent is
    // true the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.adapter_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPriceBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its ID left in id.
    int id;
    // id holds the ID currently being searched, so a break leaves it naming the first missing
    // view; country is checked before price, so a row lacking both reports country.
    missingId: {
      id = R.id.country;
      TextView country = rootView.findViewById(id);
      if (country == null) {
        break missingId;
      }

      id = R.id.country_svg;
      ImageView countrySvg = rootView.findViewById(id);
      if (countrySvg == null) {
        break missingId;
      }

      // No lookup and no null check: the root is used directly, so the layout's root must be a
      // RelativeLayout or this cast throws ClassCastException.
      RelativeLayout line = (RelativeLayout) rootView;

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      return new AdapterPriceBinding((RelativeLayout) rootView, country, countrySvg, line, price);
    }
    // Runs only after a break; getResourceName turns the int ID into its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
