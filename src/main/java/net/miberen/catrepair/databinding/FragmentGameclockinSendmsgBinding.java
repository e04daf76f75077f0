/*
 * Binds the fragment_gameclockin_sendmsg layout to typed view references. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind looks up twenty-six child
 * views by id in a fixed order and builds an instance only when every one is found. The first
 * absent id ends the chain and becomes a resource name inside a NullPointerException, so a partly
 * filled binding is never returned. Each instance holds the root ConstraintLayout plus final
 * fields that do not change after construction, so callers read views from the fields instead of
 * calling findViewById themselves.
 */
package net.miberen.catrepair.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import net.miberen.catrepair.R;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot(). Instances come only from bind, because the constructor is private.
 */
public final class FragmentGameclockinSendmsgBinding implements ViewBinding {
    /**
     * This is the view bind was given, cast to ConstraintLayout. It is private and reachable only
     * through getRoot(), while the child views below are public.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The field type must match the class the layout declares at cl_clockIn. bind assigns the
     * lookup result to this type, so a view of another class there throws ClassCastException.
     */
    @NonNull
    public final LinearLayout clClockIn;

    @NonNull
    public final EditText edClockInEvaluate;

    @NonNull
    public final EditText edClockInGameName;

    @NonNull
    public final EditText edClockInGameTime;

    @NonNull
    public final EditText edClockInOther;

    @NonNull
    public final TextView gameScore;

    @NonNull
    public final TextView gameScoreName;

    @NonNull
    public final LinearLayout llClockInGameName;

    @NonNull
    public final LinearLayout llClockInGameStatus;

    @NonNull
    public final LinearLayout llClockInGameTime;

    @NonNull
    public final LinearLayout llClockinEvaluate;

    @NonNull
    public final LinearLayout llClockinOther;

    /**
     * One of two RecyclerView fields. rlv_clockinPic and rv_gamelist are separate ids, and bind
     * looks each up on its own.
     */
    @NonNull
    public final RecyclerView rlvClockinPic;

    @NonNull
    public final RecyclerView rvGamelist;

    @NonNull
    public final TextView tvAllAchieve;

    @NonNull
    public final TextView tvClockInGameNameTitle;

    @NonNull
    public final TextView tvClockInGameStatus;

    @NonNull
    public final TextView tvClockInGameTime;

    @NonNull
    public final TextView tvEvaluateTitle;

    @NonNull
    public final TextView tvGiveup;

    @NonNull
    public final TextView tvInputNumEvaluate;

    @NonNull
    public final TextView tvInputNumOther;

    @NonNull
    public final TextView tvPlaying;

    @NonNull
    public final TextView tvReadyFinish;

    @NonNull
    public final TextView userScore;

    /**
     * Declared as AppCompatSeekBar, so the view at user_score_value must be that class or a
     * subclass of it. A plain SeekBar there would make bind throw ClassCastException rather than
     * the missing-view NullPointerException.
     */
    @NonNull
    public final AppCompatSeekBar userScoreValue;

    private FragmentGameclockinSendmsgBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout clClockIn,
            @NonNull EditText edClockInEvaluate, @NonNull EditText edClockInGameName,
            @NonNull EditText edClockInGameTime, @NonNull EditText edClockInOther, @NonNull TextView gameScore,
            @NonNull TextView gameScoreName, @NonNull LinearLayout llClockInGameName,
            @NonNull LinearLayout llClockInGameStatus, @NonNull LinearLayout llClockInGameTime,
            @NonNull LinearLayout llClockinEvaluate, @NonNull LinearLayout llClockinOther,
            @NonNull RecyclerView rlvClockinPic, @NonNull RecyclerView rvGamelist, @NonNull TextView tvAllAchieve,
            @NonNull TextView tvClockInGameNameTitle, @NonNull TextView tvClockInGameStatus,
            @NonNull TextView tvClockInGameTime, @NonNull TextView tvEvaluateTitle, @NonNull TextView tvGiveup,
            @NonNull TextView tvInputNumEvaluate, @NonNull TextView tvInputNumOther, @NonNull TextView tvPlaying,
            @NonNull TextView tvReadyFinish, @NonNull TextView userScore,
            @NonNull AppCompatSeekBar userScoreValue) {
        this.rootView = rootView;
        this.clClockIn = clClockIn;
        this.edClockInEvaluate = edClockInEvaluate;
        this.edClockInGameName = edClockInGameName;
        this.edClockInGameTime = edClockInGameTime;
        this.edClockInOther = edClockInOther;
        this.gameScore = gameScore;
        this.gameScoreName = gameScoreName;
        this.llClockInGameName = llClockInGameName;
        this.llClockInGameStatus = llClockInGameStatus;
        this.llClockInGameTime = llClockInGameTime;
        this.llClockinEvaluate = llClockinEvaluate;
        this.llClockinOther = llClockinOther;
        this.rlvClockinPic = rlvClockinPic;
        this.rvGamelist = rvGamelist;
        this.tvAllAchieve = tvAllAchieve;
        this.tvClockInGameNameTitle = tvClockInGameNameTitle;
        this.tvClockInGameStatus = tvClockInGameStatus;
        this.tvClockInGameTime = tvClockInGameTime;
        this.tvEvaluateTitle = tvEvaluateTitle;
        this.tvGiveup = tvGiveup;
        this.tvInputNumEvaluate = tvInputNumEvaluate;
        this.tvInputNumOther = tvInputNumOther;
        this.tvPlaying = tvPlaying;
        this.tvReadyFinish = tvReadyFinish;
        this.userScore = userScore;
        this.userScoreValue = userScoreValue;
    }

    /**
     * Returns the root stored at construction, the same object on every call, which is the view
     * bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the XML root's layout_* attributes are not resolved against any
     * container and nothing is attached. The caller must add getRoot() to a hierarchy.
     */
    @NonNull
    public static FragmentGameclockinSendmsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent to LayoutInflater only so the root's layout params are built for it.
     * attachToRoot is always false, so inflate returns the layout's own root, which bind needs,
     * rather than parent. Attaching, when asked for, happens afterwards through addView.
     */
    @NonNull
    public static FragmentGameclockinSendmsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_gameclockin_sendmsg, parent, false);
        // A true attachToParent with a null parent throws NullPointerException here, so the two
        // arguments must agree.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView. If a view is missing, the root has already been added to parent
        // by the time the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree holds these ids, not only one made by inflate. findViewById
     * searches rootView and all its descendants, so nesting depth does not matter.
     */
    @NonNull
    public static FragmentGameclockinSendmsgBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. When a check fails and control falls out of the
        // labeled block, id then names the view that was not found.
        int id;
        // The labeled block has no break. Control leaves it only by failing an if, because the
        // fully nested success path returns from inside. Lookups run in the listed order, so only
        // the first missing id is reported, even when several are absent.
        missingId: {
            id = R.id.cl_clockIn;
            // findViewById is generic, so each assignment also casts to the declared type. A view
            // of the wrong class under a correct id throws ClassCastException at the assignment
            // and never reaches the missing-id message.
            LinearLayout clClockIn = rootView.findViewById(R.id.cl_clockIn);
            if (clClockIn != null) {
                id = R.id.ed_clockIn_evaluate;
                EditText edClockInEvaluate = rootView.findViewById(R.id.ed_clockIn_evaluate);
                if (edClockInEvaluate != null) {
                    id = R.id.ed_clockIn_gameName;
                    EditText edClockInGameName = rootView.findViewById(R.id.ed_clockIn_gameName);
                    if (edClockInGameName != null) {
                        // Example: if the layout lacks ed_clockIn_gameName, the checks for
                        // cl_clockIn and ed_clockIn_evaluate pass and id is set to
                        // R.id.ed_clockIn_gameName. That lookup then returns null and control
                        // drops to the throw, giving a message that ends in
                        // id/ed_clockIn_gameName.
                        id = R.id.ed_clockIn_gameTime;
                        EditText edClockInGameTime = rootView.findViewById(R.id.ed_clockIn_gameTime);
                        if (edClockInGameTime != null) {
                            id = R.id.ed_clockIn_other;
                            EditText edClockInOther = rootView.findViewById(R.id.ed_clockIn_other);
                            if (edClockInOther != null) {
                                id = R.id.game_score;
                                TextView gameScore = rootView.findViewById(R.id.game_score);
                                if (gameScore != null) {
                                    id = R.id.game_score_name;
                                    TextView gameScoreName = rootView.findViewById(R.id.game_score_name);
                                    if (gameScoreName != null) {
                                        id = R.id.ll_clockIn_gameName;
                                        LinearLayout llClockInGameName = rootView.findViewById(R.id.ll_clockIn_gameName);
                                        if (llClockInGameName != null) {
                                            id = R.id.ll_clockIn_gameStatus;
                                            LinearLayout llClockInGameStatus = rootView.findViewById(R.id.ll_clockIn_gameStatus);
                                            if (llClockInGameStatus != null) {
                                                id = R.id.ll_clockIn_gameTime;
                                                LinearLayout llClockInGameTime = rootView.findViewById(R.id.ll_clockIn_gameTime);
                                                if (llClockInGameTime != null) {
                                                    id = R.id.ll_clockin_evaluate;
                                                    LinearLayout llClockinEvaluate = rootView.findViewById(R.id.ll_clockin_evaluate);
                                                    if (llClockinEvaluate != null) {
                                                        id = R.id.ll_clockin_other;
                                                        LinearLayout llClockinOther = rootView.findViewById(R.id.ll_clockin_other);
                                                        if (llClockinOther != null) {
                                                            id = R.id.rlv_clockinPic;
                                                            RecyclerView rlvClockinPic = rootView.findViewById(R.id.rlv_clockinPic);
                                                            if (rlvClockinPic != null) {
                                                                id = R.id.rv_gamelist;
                                                                RecyclerView rvGamelist = rootView.findViewById(R.id.rv_gamelist);
                                                                if (rvGamelist != null) {
                                                                    id = R.id.tv_allAchieve;
                                                                    TextView tvAllAchieve = rootView.findViewById(R.id.tv_allAchieve);
                                                                    if (tvAllAchieve != null) {
                                                                        id = R.id.tv_clockIn_gameNameTitle;
                                                                        TextView tvClockInGameNameTitle = rootView.findViewById(R.id.tv_clockIn_gameNameTitle);
                                                                        if (tvClockInGameNameTitle != null) {
                                                                            id = R.id.tv_clockIn_gameStatus;
                                                                            TextView tvClockInGameStatus = rootView.findViewById(R.id.tv_clockIn_gameStatus);
                                                                            if (tvClockInGameStatus != null) {
                                                                                id = R.id.tv_clockIn_gameTime;
                                                                                TextView tvClockInGameTime = rootView.findViewById(R.id.tv_clockIn_gameTime);
                                                                                if (tvClockInGameTime != null) {
                                                                                    id = R.id.tv_evaluateTitle;
                                                                                    TextView tvEvaluateTitle = rootView.findViewById(R.id.tv_evaluateTitle);
                                                                                    if (tvEvaluateTitle != null) {
                                                                                        id = R.id.tv_giveup;
                                                                                        TextView tvGiveup = rootView.findViewById(R.id.tv_giveup);
                                                                                        if (tvGiveup != null) {
                                                                                            id = R.id.tv_inputNum_evaluate;
                                                                                            TextView tvInputNumEvaluate = rootView.findViewById(R.id.tv_inputNum_evaluate);
                                                                                            if (tvInputNumEvaluate != null) {
                                                                                                id = R.id.tv_inputNum_other;
                                                                                                TextView tvInputNumOther = rootView.findViewById(R.id.tv_inputNum_other);
                                                                                                if (tvInputNumOther != null) {
                                                                                                    id = R.id.tv_playing;
                                                                                                    TextView tvPlaying = rootView.findViewById(R.id.tv_playing);
                                                                                                    if (tvPlaying != null) {
                                                                                                        id = R.id.tv_readyFinish;
                                                                                                        TextView tvReadyFinish = rootView.findViewById(R.id.tv_readyFinish);
                                                                                                        if (tvReadyFinish != null) {
                                                                                                            id = R.id.user_score;
                                                                                                            TextView userScore = rootView.findViewById(R.id.user_score);
                                                                                                            if (userScore != null) {
                                                                                                                id = R.id.user_score_value;
                                                                                                                // Last lookup in the chain. Once it succeeds, all
                                                                                                                // twenty-six views have been found and none of the
                                                                                                                // later code can report a missing id.
                                                                                                                AppCompatSeekBar userScoreValue = rootView.findViewById(R.id.user_score_value);
                                                                                                                if (userScoreValue != null) {
                                                                                                                    // rootView is cast only after every child has been
                                                                                                                    // found. If it is not a ConstraintLayout, a
                                                                                                                    // ClassCastException is thrown here instead of the
                                                                                                                    // NullPointerException below.
                                                                                                                    return new FragmentGameclockinSendmsgBinding((ConstraintLayout) rootView, clClockIn, edClockInEvaluate, edClockInGameName, edClockInGameTime, edClockInOther, gameScore, gameScoreName, llClockInGameName, llClockInGameStatus, llClockInGameTime, llClockinEvaluate, llClockinOther, rlvClockinPic, rvGamelist, tvAllAchieve, tvClockInGameNameTitle, tvClockInGameStatus, tvClockInGameTime, tvEvaluateTitle, tvGiveup, tvInputNumEvaluate, tvInputNumOther, tvPlaying, tvReadyFinish, userScore, userScoreValue);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry form. The message
        // therefore names the view as written in the layout rather than as a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and inflate need no try block. The
        // message is the fixed prefix followed by the resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
