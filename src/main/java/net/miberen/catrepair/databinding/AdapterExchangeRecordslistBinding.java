/*
 * Binds the adapter_exchange_recordslist item layout to four TextView references. inflate creates
 * the views and defers to bind, which finds tv_exchange, tv_reduce, tv_time and tv_title in that
 * order and builds the instance only when all four exist. A missing view stops bind with an
 * exception naming that view's ID, so a returned binding never holds a null field.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

public final class AdapterExchangeRecordslistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvReduce;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private AdapterExchangeRecordslistBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExchange, @NonNull TextView tvReduce, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvExchange = tvExchange;
    this.tvReduce = tvReduce;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterExchangeRecordslistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterExchangeRecordslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attaching happens in the next step and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.adapter_exchange_recordslist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterExchangeRecordslistBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before every lookup; for example, if tv_time is absent, the break leaves
      // id at R.id.tv_time and tv_title is never searched.
      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_reduce;
      TextView tvReduce = rootView.findViewById(id);
      if (tvReduce == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view is cast, so this binding fits only a layout whose root is a
      // ConstraintLayout.
      return new AdapterExchangeRecordslistBinding((ConstraintLayout) rootView, tvExchange,
          tvReduce, tvTime, tvTitle);
    }
    // Resolves the numeric ID held in id to its resource name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
