/*
 * Maps the views of the activity_publictest_exchangeticket layout onto typed final fields: four
 * ConstraintLayout sections, two ProjectionConstraintLayout containers, a RecyclerView and a set
 * of TextViews. Callers obtain an instance through inflate or bind, and both reach bind. bind
 * resolves the 18 required IDs one after another and constructs the binding only if every one is
 * found. A missing ID ends the process with a NullPointerException carrying that ID's resource
 * name, so no partly filled binding is returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;
import net.miberen.catrepair.view.ProjectionConstraintLayout;

/**
 * All fields are final and set once, so an instance refers to exactly one inflated tree for its
 * whole life.
 */
public final class ActivityPublictestExchangeticketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final ConstraintLayout clScore;

  @NonNull
  public final ConstraintLayout clTask;

  @NonNull
  public final ConstraintLayout clTicket;

  @NonNull
  public final ImageView left;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final ProjectionConstraintLayout pclSocre;

  @NonNull
  public final ProjectionConstraintLayout pclTicket;

  /**
   * Exposed as found; this class sets neither an adapter nor a layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTaskList;

  /**
   * Typed as RelativeLayout, so the view carrying R.id.title in this layout must be assignable to
   * that type, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvExplain;

  @NonNull
  public final TextView tvExplainTitle;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvScoreTitle;

  @NonNull
  public final TextView tvTaskTitle;

  @NonNull
  public final TextView tvTicketNum;

  @NonNull
  public final TextView tvTicketTitle;

  /**
   * Called only from bind, with 18 views that have already been checked for null.
   */
  private ActivityPublictestExchangeticketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRule, @NonNull ConstraintLayout clScore,
      @NonNull ConstraintLayout clTask, @NonNull ConstraintLayout clTicket,
      @NonNull ImageView left, @NonNull LinearLayout llHeader,
      @NonNull ProjectionConstraintLayout pclSocre,
      @NonNull ProjectionConstraintLayout pclTicket, @NonNull RecyclerView rvTaskList,
      @NonNull RelativeLayout title, @NonNull TextView tvExchange, @NonNull TextView tvExplain,
      @NonNull TextView tvExplainTitle, @NonNull TextView tvScore, @NonNull TextView tvScoreTitle,
      @NonNull TextView tvTaskTitle, @NonNull TextView tvTicketNum,
      @NonNull TextView tvTicketTitle) {
    this.rootView = rootView;
    this.clRule = clRule;
    this.clScore = clScore;
    this.clTask = clTask;
    this.clTicket = clTicket;
    this.left = left;
    this.llHeader = llHeader;
    this.pclSocre = pclSocre;
    this.pclTicket = pclTicket;
    this.rvTaskList = rvTaskList;
    this.title = title;
    this.tvExchange = tvExchange;
    this.tvExplain = tvExplain;
    this.tvExplainTitle = tvExplainTitle;
    this.tvScore = tvScore;
    this.tvScoreTitle = tvScoreTitle;
    this.tvTaskTitle = tvTaskTitle;
    this.tvTicketNum = tvTicketNum;
    this.tvTicketTitle = tvTicketTitle;
  }

  /**
   * Returns the root captured at construction, which is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach; the caller still has to place the result in a
   * hierarchy.
   */
  @NonNull
  public static ActivityPublictestExchangeticketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublictestExchangeticketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here so inflate returns the layout root itself; when attaching is
    // requested it happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_publictest_exchangeticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a complete binding or throws; it never returns null and never returns a binding with
   * some views absent.
   */
  @NonNull
  public static ActivityPublictestExchangeticketBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so its ID can be reported.
    int id;
    // The labeled block is a single exit for all 18 failure checks, which share the id variable
    // set just before each lookup.
    missingId: {
      id = R.id.cl_rule;
      ConstraintLayout clRule = rootView.findViewById(id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.cl_score;
      ConstraintLayout clScore = rootView.findViewById(id);
      if (clScore == null) {
        break missingId;
      }

      id = R.id.cl_task;
      ConstraintLayout clTask = rootView.findViewById(id);
      if (clTask == null) {
        break missingId;
      }

      id = R.id.cl_ticket;
      ConstraintLayout clTicket = rootView.findViewById(id);
      if (clTicket == null) {
        break missingId;
      }

      id = R.id.left;
      ImageView left = rootView.findViewById(id);
      if (left == null) {
        break missingId;
      }

      id = R.id.ll_header;
      LinearLayout llHeader = rootView.findViewById(id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.pcl_socre;
      ProjectionConstraintLayout pclSocre = rootView.findViewById(id);
      if (pclSocre == null) {
        break missingId;
      }

      id = R.id.pcl_ticket;
      ProjectionConstraintLayout pclTicket = rootView.findViewById(id);
      if (pclTicket == null) {
        break missingId;
      }

      // If the tree has the first eight views but no rv_taskList, the block is left here with id
      // equal to R.id.rv_taskList, and the remaining nine lookups are skipped.
      id = R.id.rv_taskList;
      RecyclerView rvTaskList = rootView.findViewById(id);
      if (rvTaskList == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_explain;
      TextView tvExplain = rootView.findViewById(id);
      if (tvExplain == null) {
        break missingId;
      }

      id = R.id.tv_explainTitle;
      TextView tvExplainTitle = rootView.findViewById(id);
      if (tvExplainTitle == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = rootView.findViewById(id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_scoreTitle;
      TextView tvScoreTitle = rootView.findViewById(id);
      if (tvScoreTitle == null) {
        break missingId;
      }

      id = R.id.tv_taskTitle;
      TextView tvTaskTitle = rootView.findViewById(id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      id = R.id.tv_ticketNum;
      TextView tvTicketNum = rootView.findViewById(id);
      if (tvTicketNum == null) {
        break missingId;
      }

      id = R.id.tv_ticketTitle;
      TextView tvTicketTitle = rootView.findViewById(id);
      if (tvTicketTitle == null) {
        break missingId;
      }

      // Reaching this line means all 18 views were found; the root cast expects a
      // ConstraintLayout.
      return new ActivityPublictestExchangeticketBinding((ConstraintLayout) rootView, clRule,
          clScore, clTask, clTicket, left, llHeader, pclSocre, pclTicket, rvTaskList, title,
          tvExchange, tvExplain, tvExplainTitle, tvScore, tvScoreTitle, tvTaskTitle, tvTicketNum,
          tvTicketTitle);
    }
    // Turns the failing integer ID into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
