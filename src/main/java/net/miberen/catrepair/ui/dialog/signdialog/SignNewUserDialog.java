/*
 * Shows a seven-slot sign-in grid inside a dialog and turns each tap into a call on a
 * caller-supplied ClickListener. The constructor only stores the day list and an open mode.
 * onCreate inflates the view binding, narrows the window to a fraction of the screen width, and
 * then runs initVew. initVew walks the list once, mapping index 0 to 6 onto the fixed day-one to
 * day-seven views, and picks each day's visible panel from its status string "0" to "3" and from
 * whether it carries gift info. When the open mode is 1, getCurrentDateToString formats the
 * current time as yyyy-MM-dd, and the bottom button's label is chosen from the entry whose date
 * matches that string.
 */
package net.miberen.catrepair.ui.dialog.signdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import cn.thinkingdata.analytics.aop.ThinkingDataAutoTrackHelper;

import com.bumptech.glide.Glide;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.miberen.catrepair.data.grade.SignListResultData;
import net.miberen.catrepair.data.grade.SignListResultData.DataDTO.SevenDayDTO;
import net.miberen.catrepair.databinding.DialogSignNewuserBinding;

/**
 * As a framework Dialog, the layout is built in onCreate, which runs when the dialog is first
 * shown. The binding and all day views are null before then, so nothing here touches views
 * earlier.
 */
public class SignNewUserDialog extends Dialog {
    //屏幕宽高的系数
    private static final float SCALE_WIDTH = 0.7467F;
    /**
     * Context from the constructor, used for Glide image loads in initVew and for reading display
     * metrics in setDialogSize.
     */
    private Context context;
    /**
     * Null until onCreate inflates it. setDialogSize and initVew run after that assignment, so
     * every view access in them relies on this order.
     */
    private DialogSignNewuserBinding binding;
    /**
     * The constructor replaces this field outright, so initVew never reads the empty ArrayList
     * created here. The argument may be null, which initVew treats as nothing to draw. An entry's
     * position in the list, not any field of it, decides which day's views it drives.
     */
    private List<SevenDayDTO> list = new ArrayList<>();
    /**
     * Only the value 1 turns on the today-based relabel of tvSign at the end of initVew. Any other
     * value leaves the button text as the layout declares it.
     */
    private int openType = 0;
    /**
     * May stay null. Every click handler checks it at tap time and still reports the click to
     * ThinkingData tracking when it is null.
     */
    private ClickListener clickListener;

    /**
     * Stores its arguments and does no view work. The list is held by reference, so whatever the
     * caller's list contains when the dialog is first shown is what initVew renders.
     */
    public SignNewUserDialog(Context context, List<SignListResultData.DataDTO.SevenDayDTO> mlist, int type) {
        super(context);
        this.context = context;
        list = mlist;
        this.openType = type;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Inflates without a parent view; setContentView on the next line attaches the root to the
        // dialog window.
        binding = DialogSignNewuserBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
        // Runs after setContentView so the attributes it edits belong to the window now holding
        // the content. initVew comes last because it fills views that exist only once binding is
        // set.
        setDialogSize(context);
        initVew();
    }


    /**
     * Wires the close and main buttons, then fills the grid from the list. For each of the first
     * seven entries it chooses which of that day's panels are visible, fills their texts and
     * images, and binds a tap to clickSign, clickAward or clickSignReplen. For days one to six, a
     * missing entry or a status outside "0" to "3" leaves that day exactly as the layout declares
     * it.
     */
    private void initVew() {
        // Close only dismisses the dialog; the listener is not told about it.
        binding.imgClose.setOnClickListener(v -> {
            dismiss();
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The main button passes null instead of an entry, so a clickSign implementation has to
        // accept null and decide the day on its own.
        binding.tvSign.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.clickSign(null);
            }
            ThinkingDataAutoTrackHelper.trackViewOnClick(v);
        });
        // A null list skips both the grid fill and the openType relabel below, leaving every view
        // at its layout default.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                SignListResultData.DataDTO.SevenDayDTO sevenDayDTO = list.get(i);
                // Each case drives one fixed set of views: i == 0 is day one and i == 6 is day
                // seven. The entry's own date plays no part in this mapping.
                switch (i) {
                    case 0:
                        // Status "0" first hides the Ready, Replen and ivReplen views. It then
                        // shows the Award panel when gift info is present, or the NotSign panel
                        // otherwise; both panels route a tap to clickSign with this entry.
                        if ("0".equals(sevenDayDTO.getStatus())) {
                            // Hiding every alternative panel before showing one means only the
                            // panel chosen below is visible, whatever visibility the layout
                            // started with.
                            binding.dayOneNotSign.setVisibility(View.GONE);
                            binding.dayOneReplen.setVisibility(View.GONE);
                            binding.dayOneReady.setVisibility(View.GONE);
                            binding.ivReplenOne.setVisibility(View.GONE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayOneAward.setVisibility(View.VISIBLE);
                                binding.dayOneNotSign.setVisibility(View.GONE);
                                // The gift image URL or resource from getImg() is loaded into the
                                // day's image view, and the gift text goes to the award label next
                                // to it.
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameOne);
                                binding.tvScoreOneAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.dayOneAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            } else {
                                binding.dayOneAward.setVisibility(View.GONE);
                                binding.dayOneNotSign.setVisibility(View.VISIBLE);
                                // The label is "+", then getCoinMsg() as given, then "积分". For
                                // example, a coinMsg of "10" shows "+10积分".
                                binding.tvScoreOneNotSign.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                                binding.dayOneNotSign.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else if ("1".equals(sevenDayDTO.getStatus())) {

                            // For day one, status "1" shows the Ready panel with the coin text and
                            // hides the other panels. Gift info then swaps Ready for the Award
                            // panel and routes its taps to clickAward instead of clickSign.
                            binding.dayOneAward.setVisibility(View.GONE);
                            binding.dayOneNotSign.setVisibility(View.GONE);
                            binding.dayOneReplen.setVisibility(View.GONE);
                            binding.dayOneReady.setVisibility(View.VISIBLE);
                            binding.tvScoreOneReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenOne.setVisibility(View.GONE);
                            // Only day one makes this gift swap for statuses "1" and "2". Days two
                            // to six show just the Ready panel for those statuses and never read
                            // the gift info.
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayOneAward.setVisibility(View.VISIBLE);
                                binding.dayOneReady.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameOne);
                                binding.tvScoreOneAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.dayOneAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickAward(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }

                        } else if ("2".equals(sevenDayDTO.getStatus())) {
                            // Status "2" follows the same rules as "1" for day one: the Ready
                            // panel with coin text, or the Award panel wired to clickAward when
                            // gift info exists.
                            binding.dayOneAward.setVisibility(View.GONE);
                            binding.dayOneNotSign.setVisibility(View.GONE);
                            binding.dayOneReplen.setVisibility(View.GONE);
                            binding.dayOneReady.setVisibility(View.VISIBLE);
                            binding.tvScoreOneReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenOne.setVisibility(View.GONE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayOneReady.setVisibility(View.GONE);
                                binding.dayOneAward.setVisibility(View.VISIBLE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameOne);
                                binding.tvScoreOneAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.dayOneAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickAward(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else if ("3".equals(sevenDayDTO.getStatus())) {
                            // Status "3" shows the Replen panel together with the ivReplen marker.
                            // With gift info, the Award panel replaces the Replen panel while the
                            // marker stays visible, and this branch binds no handler to the Award
                            // panel.
                            binding.dayOneAward.setVisibility(View.GONE);
                            binding.dayOneNotSign.setVisibility(View.GONE);
                            binding.dayOneReplen.setVisibility(View.VISIBLE);
                            binding.dayOneReady.setVisibility(View.GONE);
                            binding.ivReplenOne.setVisibility(View.VISIBLE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayOneAward.setVisibility(View.VISIBLE);
                                binding.ivReplenOne.setVisibility(View.VISIBLE);
                                binding.dayOneReplen.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameOne);
                                binding.tvScoreOneAward.setText(sevenDayDTO.getGiftInfo().getText());
                            }
                            // clickSignReplen is bound to the Replen view whether or not gift info
                            // was present.
                            binding.dayOneReplen.setOnClickListener(v -> {
                                if (clickListener != null) {
                                    clickListener.clickSignReplen(sevenDayDTO);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    // Days two to six repeat day one's handling of status "0" and "3" on their own
                    // views. For "1" and "2" they only show the Ready panel with coin text and
                    // bind no click.
                    case 1:
                        if ("0".equals(sevenDayDTO.getStatus())) {
                            binding.dayTwoNotSign.setVisibility(View.GONE);
                            binding.dayTwoReplen.setVisibility(View.GONE);
                            binding.dayTwoReady.setVisibility(View.GONE);
                            binding.ivReplenTwo.setVisibility(View.GONE);
                            // Day two takes the Award panel with a clickSign tap when gift info
                            // exists, and the NotSign panel with coin text otherwise, the same as
                            // day one.
                            if (sevenDayDTO.getGiftInfo() != null && sevenDayDTO.getGiftInfo() != null) {
                                binding.dayTwoAward.setVisibility(View.VISIBLE);
                                binding.dayTwoNotSign.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameTwo);
                                binding.tvScoreTwoAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.dayTwoAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            } else {
                                binding.dayTwoAward.setVisibility(View.GONE);
                                binding.dayTwoNotSign.setVisibility(View.VISIBLE);
                                binding.tvScoreTwoNotSign.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                                binding.dayTwoNotSign.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else if ("1".equals(sevenDayDTO.getStatus())) {
                            // Gift info is not read here, so a day-two gift with status "1" is not
                            // displayed; the day shows only its Ready panel and coin text.
                            binding.dayTwoAward.setVisibility(View.GONE);
                            binding.dayTwoNotSign.setVisibility(View.GONE);
                            binding.dayTwoReplen.setVisibility(View.GONE);
                            binding.dayTwoReady.setVisibility(View.VISIBLE);
                            binding.tvScoreTwoReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenTwo.setVisibility(View.GONE);
                        } else if ("2".equals(sevenDayDTO.getStatus())) {
                            binding.dayTwoAward.setVisibility(View.GONE);
                            binding.dayTwoNotSign.setVisibility(View.GONE);
                            binding.dayTwoReplen.setVisibility(View.GONE);
                            binding.dayTwoReady.setVisibility(View.VISIBLE);
                            binding.tvScoreTwoReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenTwo.setVisibility(View.GONE);
                        } else if ("3".equals(sevenDayDTO.getStatus())) {
                            // Same as day one's status "3": the Replen panel and marker, replaced
                            // by the Award panel when gift info exists, with clickSignReplen bound
                            // to the Replen view.
                            binding.dayTwoAward.setVisibility(View.GONE);
                            binding.dayTwoNotSign.setVisibility(View.GONE);
                            binding.dayTwoReplen.setVisibility(View.VISIBLE);
                            binding.dayTwoReady.setVisibility(View.GONE);
                            binding.ivReplenTwo.setVisibility(View.VISIBLE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayTwoAward.setVisibility(View.VISIBLE);
                                binding.ivReplenTwo.setVisibility(View.VISIBLE);
                                binding.dayTwoReplen.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameTwo);
                                binding.tvScoreTwoAward.setText(sevenDayDTO.getGiftInfo().getText());
                            }
                            binding.dayTwoReplen.setOnClickListener(v -> {
                                if (clickListener != null) {
                                    clickListener.clickSignReplen(sevenDayDTO);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    // Day three applies day two's rules to the Three views: ivGameThree,
                    // tvScoreThree*, dayThree* and ivReplenThree.
                    case 2:
                        if ("0".equals(sevenDayDTO.getStatus())) {
                            binding.dayThreeNotSign.setVisibility(View.GONE);
                            binding.dayThreeReplen.setVisibility(View.GONE);
                            binding.dayThreeReady.setVisibility(View.GONE);
                            binding.ivReplenThree.setVisibility(View.GONE);
                            if (sevenDayDTO.getGiftInfo() != null && sevenDayDTO.getGiftInfo() != null) {
                                binding.dayThreeAward.setVisibility(View.VISIBLE);
                                binding.dayThreeNotSign.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameThree);
                                binding.tvScoreThreeAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.dayThreeAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            } else {
                                binding.dayThreeAward.setVisibility(View.GONE);
                                binding.dayThreeNotSign.setVisibility(View.VISIBLE);
                                binding.tvScoreThreeNotSign.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                                binding.dayThreeNotSign.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else if ("1".equals(sevenDayDTO.getStatus())) {
                            binding.dayThreeAward.setVisibility(View.GONE);
                            binding.dayThreeNotSign.setVisibility(View.GONE);
                            binding.dayThreeReplen.setVisibility(View.GONE);
                            binding.dayThreeReady.setVisibility(View.VISIBLE);
                            binding.tvScoreThreeReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenThree.setVisibility(View.GONE);
                        } else if ("2".equals(sevenDayDTO.getStatus())) {
                            binding.dayThreeAward.setVisibility(View.GONE);
                            binding.dayThreeNotSign.setVisibility(View.GONE);
                            binding.dayThreeReplen.setVisibility(View.GONE);
                            binding.dayThreeReady.setVisibility(View.VISIBLE);
                            binding.tvScoreThreeReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenThree.setVisibility(View.GONE);
                        } else if ("3".equals(sevenDayDTO.getStatus())) {
                            binding.dayThreeAward.setVisibility(View.GONE);
                            binding.dayThreeNotSign.setVisibility(View.GONE);
                            binding.dayThreeReplen.setVisibility(View.VISIBLE);
                            binding.dayThreeReady.setVisibility(View.GONE);
                            binding.ivReplenThree.setVisibility(View.VISIBLE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayThreeAward.setVisibility(View.VISIBLE);
                                binding.ivReplenThree.setVisibility(View.VISIBLE);
                                binding.dayThreeReplen.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameThree);
                                binding.tvScoreThreeAward.setText(sevenDayDTO.getGiftInfo().getText());
                            }
                            binding.dayThreeReplen.setOnClickListener(v -> {
                                if (clickListener != null) {
                                    clickListener.clickSignReplen(sevenDayDTO);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    // Day four applies day two's rules to the Four views.
                    case 3:
                        if ("0".equals(sevenDayDTO.getStatus())) {
                            binding.dayFourNotSign.setVisibility(View.GONE);
                            binding.dayFourReplen.setVisibility(View.GONE);
                            binding.dayFourReady.setVisibility(View.GONE);
                            binding.ivReplenFour.setVisibility(View.GONE);
                            if (sevenDayDTO.getGiftInfo() != null && sevenDayDTO.getGiftInfo() != null) {
                                binding.dayFourAward.setVisibility(View.VISIBLE);
                                binding.dayFourNotSign.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameFour);
                                binding.tvScoreFourAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.dayFourAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            } else {
                                binding.dayFourAward.setVisibility(View.GONE);
                                binding.dayFourNotSign.setVisibility(View.VISIBLE);
                                binding.tvScoreFourNotSign.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                                binding.dayFourNotSign.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else if ("1".equals(sevenDayDTO.getStatus())) {
                            binding.dayFourAward.setVisibility(View.GONE);
                            binding.dayFourNotSign.setVisibility(View.GONE);
                            binding.dayFourReplen.setVisibility(View.GONE);
                            binding.dayFourReady.setVisibility(View.VISIBLE);
                            binding.tvScoreFourReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenFour.setVisibility(View.GONE);
                        } else if ("2".equals(sevenDayDTO.getStatus())) {
                            binding.dayFourAward.setVisibility(View.GONE);
                            binding.dayFourNotSign.setVisibility(View.GONE);
                            binding.dayFourReplen.setVisibility(View.GONE);
                            binding.dayFourReady.setVisibility(View.VISIBLE);
                            binding.tvScoreFourReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenFour.setVisibility(View.GONE);
                        } else if ("3".equals(sevenDayDTO.getStatus())) {
                            binding.dayFourAward.setVisibility(View.GONE);
                            binding.dayFourNotSign.setVisibility(View.GONE);
                            binding.dayFourReplen.setVisibility(View.VISIBLE);
                            binding.dayFourReady.setVisibility(View.GONE);
                            binding.ivReplenFour.setVisibility(View.VISIBLE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayFourAward.setVisibility(View.VISIBLE);
                                binding.ivReplenFour.setVisibility(View.VISIBLE);
                                binding.dayFourReplen.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameFour);
                                binding.tvScoreFourAward.setText(sevenDayDTO.getGiftInfo().getText());
                            }
                            binding.dayFourReplen.setOnClickListener(v -> {
                                if (clickListener != null) {
                                    clickListener.clickSignReplen(sevenDayDTO);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    // Day five applies day two's rules to the Five views.
                    case 4:
                        if ("0".equals(sevenDayDTO.getStatus())) {
                            binding.dayFiveNotSign.setVisibility(View.GONE);
                            binding.dayFiveReplen.setVisibility(View.GONE);
                            binding.dayFiveReady.setVisibility(View.GONE);
                            binding.ivReplenFive.setVisibility(View.GONE);
                            if (sevenDayDTO.getGiftInfo() != null && sevenDayDTO.getGiftInfo() != null) {
                                binding.dayFiveAward.setVisibility(View.VISIBLE);
                                binding.dayFiveNotSign.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameFive);
                                binding.tvScoreFiveAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.dayFiveAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            } else {
                                binding.dayFiveAward.setVisibility(View.GONE);
                                binding.dayFiveNotSign.setVisibility(View.VISIBLE);
                                binding.tvScoreFiveNotSign.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                                binding.dayFiveNotSign.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else if ("1".equals(sevenDayDTO.getStatus())) {
                            binding.dayFiveAward.setVisibility(View.GONE);
                            binding.dayFiveNotSign.setVisibility(View.GONE);
                            binding.dayFiveReplen.setVisibility(View.GONE);
                            binding.dayFiveReady.setVisibility(View.VISIBLE);
                            binding.tvScoreFiveReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenFive.setVisibility(View.GONE);
                        } else if ("2".equals(sevenDayDTO.getStatus())) {
                            binding.dayFiveAward.setVisibility(View.GONE);
                            binding.dayFiveNotSign.setVisibility(View.GONE);
                            binding.dayFiveReplen.setVisibility(View.GONE);
                            binding.dayFiveReady.setVisibility(View.VISIBLE);
                            binding.tvScoreFiveReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenFive.setVisibility(View.GONE);
                        } else if ("3".equals(sevenDayDTO.getStatus())) {
                            binding.dayFiveAward.setVisibility(View.GONE);
                            binding.dayFiveNotSign.setVisibility(View.GONE);
                            binding.dayFiveReplen.setVisibility(View.VISIBLE);
                            binding.dayFiveReady.setVisibility(View.GONE);
                            binding.ivReplenFive.setVisibility(View.VISIBLE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.dayFiveAward.setVisibility(View.VISIBLE);
                                binding.ivReplenFive.setVisibility(View.VISIBLE);
                                binding.dayFiveReplen.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameFive);
                                binding.tvScoreFiveAward.setText(sevenDayDTO.getGiftInfo().getText());
                            }
                            binding.dayFiveReplen.setOnClickListener(v -> {
                                if (clickListener != null) {
                                    clickListener.clickSignReplen(sevenDayDTO);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    // Day six, at index 5, applies day two's rules to the Six views. It is the
                    // last day that uses the four-panel layout.
                    case 5:
                        if ("0".equals(sevenDayDTO.getStatus())) {
                            binding.daySixNotSign.setVisibility(View.GONE);
                            binding.daySixReplen.setVisibility(View.GONE);
                            binding.daySixReady.setVisibility(View.GONE);
                            binding.ivReplenSix.setVisibility(View.GONE);
                            if (sevenDayDTO.getGiftInfo() != null && sevenDayDTO.getGiftInfo() != null) {
                                binding.daySixAward.setVisibility(View.VISIBLE);
                                binding.daySixNotSign.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameSix);
                                binding.tvScoreSixAward.setText(sevenDayDTO.getGiftInfo().getText());
                                binding.daySixAward.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            } else {
                                binding.daySixAward.setVisibility(View.GONE);
                                binding.daySixNotSign.setVisibility(View.VISIBLE);
                                binding.tvScoreSixNotSign.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                                binding.daySixNotSign.setOnClickListener(v -> {
                                    if (clickListener != null) {
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                                });
                            }
                        } else if ("1".equals(sevenDayDTO.getStatus())) {
                            binding.daySixAward.setVisibility(View.GONE);
                            binding.daySixNotSign.setVisibility(View.GONE);
                            binding.daySixReplen.setVisibility(View.GONE);
                            binding.daySixReady.setVisibility(View.VISIBLE);
                            binding.tvScoreSixReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenSix.setVisibility(View.GONE);
                        } else if ("2".equals(sevenDayDTO.getStatus())) {
                            binding.daySixAward.setVisibility(View.GONE);
                            binding.daySixNotSign.setVisibility(View.GONE);
                            binding.daySixReplen.setVisibility(View.GONE);
                            binding.daySixReady.setVisibility(View.VISIBLE);
                            binding.tvScoreSixReady.setText("+" + sevenDayDTO.getCoinMsg() + "积分");
                            binding.ivReplenSix.setVisibility(View.GONE);
                        } else if ("3".equals(sevenDayDTO.getStatus())) {
                            binding.daySixAward.setVisibility(View.GONE);
                            binding.daySixNotSign.setVisibility(View.GONE);
                            binding.daySixReplen.setVisibility(View.VISIBLE);
                            binding.daySixReady.setVisibility(View.GONE);
                            binding.ivReplenSix.setVisibility(View.VISIBLE);
                            if (sevenDayDTO.getGiftInfo() != null) {
                                binding.daySixAward.setVisibility(View.VISIBLE);
                                binding.ivReplenSix.setVisibility(View.VISIBLE);
                                binding.daySixReplen.setVisibility(View.GONE);
                                Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGameSix);
                                binding.tvScoreSixAward.setText(sevenDayDTO.getGiftInfo().getText());
                            }
                            binding.daySixReplen.setOnClickListener(v -> {
                                if (clickListener != null) {
                                    clickListener.clickSignReplen(sevenDayDTO);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                        }
                        break;
                    // Day seven has a single panel. Nothing is loaded or bound unless gift info is
                    // present. Its status only decides which listener calls a tap makes and
                    // whether the ivReplenSeven marker shows.
                    case 6:
                        if (sevenDayDTO.getGiftInfo() != null) {
                            Glide.with(context).load(sevenDayDTO.getGiftInfo().getImg()).into(binding.ivGame);
                            binding.tvGameImgs.setText(sevenDayDTO.getGiftInfo().getText());
                            // A tap calls clickSign first when the status is "0" or "3", then
                            // calls clickAward in every case. So with status "0" the listener gets
                            // clickSign and then clickAward with the same entry, while "1" or "2"
                            // gets only clickAward. The status is read from the entry at tap time.
                            binding.daySeven.setOnClickListener(v -> {
                                if (clickListener != null) {
                                    if ("0".equals(sevenDayDTO.getStatus())){
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    if ("3".equals(sevenDayDTO.getStatus())){
                                        clickListener.clickSign(sevenDayDTO);
                                    }
                                    clickListener.clickAward(sevenDayDTO);
                                }
                                ThinkingDataAutoTrackHelper.trackViewOnClick(v);
                            });
                            // The marker is set only inside the gift branch, so without gift info
                            // ivReplenSeven keeps its layout visibility.
                            if ("3".equals(sevenDayDTO.getStatus())) {
                                binding.ivReplenSeven.setVisibility(View.VISIBLE);
                            } else {
                                binding.ivReplenSeven.setVisibility(View.GONE);
                            }
                        }
                        break;
                    // Entries past the seventh are ignored, so a longer list never adds views.
                    default:
                        break;
                }

            }
            // Relabels the main button after the grid is filled, and only in open mode 1.
            if (openType == 1) {
                // The current time goes through getCurrentDateToString as a decimal string. It is
                // already in milliseconds and longer than ten characters, so no padding is added,
                // and the result is today's yyyy-MM-dd in the device's default time zone.
                String currentTime = getCurrentDateToString(System.currentTimeMillis() + "");
                // Every entry whose getDate() equals today's string sets the label. If several
                // match, the last one wins; if none match, the layout's text stays. A match needs
                // getDate() in exactly the same yyyy-MM-dd form.
                for (int i = 0; i < list.size(); i++) {
                    SignListResultData.DataDTO.SevenDayDTO sevenDayDTO = list.get(i);
                    //更具时间判断是否能签到
                    if (currentTime.equals(sevenDayDTO.getDate())) {
                        // Only status "0" for today shows "立即签到". Any other status, including "3",
                        // shows "已签到".
                        if ("0".equals(list.get(i).getStatus())) {
                            binding.tvSign.setText("立即签到");
                        } else {
                            binding.tvSign.setText("已签到");
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets only the window width and leaves the height attribute as the window already had it.
     * With widthPixels of 1080, the window becomes 806 pixels wide.
     */
    private void setDialogSize(Context context) {
        Window window = getWindow();
        // Metrics come from the stored context's resources, so the fraction applies to that
        // context's display width in pixels.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // 设置宽度
        int width = (int) (dm.widthPixels * SCALE_WIDTH);
        int height = dm.heightPixels;
        // Edits the window's current attributes and writes them back with setAttributes, which
        // applies the new width; changing wl alone would not resize the window.
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = width;
        window.setAttributes(wl);
    }

    /**
     * Safe to call after show(), because every handler reads this field on each tap rather than
     * copying the listener when the views are wired.
     */
    public void setClickListener(ClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Receives taps from the grid and the main button. clickSign gets the tapped day's entry, or
     * null from the main button. clickSignReplen comes only from a Replen view of days one to six
     * under status "3". clickAward comes from day one's Award panel under status "1" or "2", and
     * from every day-seven tap.
     */
    public interface ClickListener {
        void clickSign(SevenDayDTO data);

        void clickSignReplen(SevenDayDTO data);

        void clickAward(SevenDayDTO data);
    }


    /**
     * Turns a numeric epoch string into a yyyy-MM-dd date. A 10-character input is treated as
     * seconds and gets "000" appended to become milliseconds, so "1234567890" becomes
     * "1234567890000". Input of any other length is used as milliseconds as it stands.
     */
    public String getCurrentDateToString(String builddate) {
        if (builddate.length() == 10) {
            builddate = "" + builddate + "" + "000";
        }
        // A new formatter is built on each call. Its pattern and the default time zone decide the
        // output, which must match the getDate() strings for initVew's comparison to succeed.
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
        // Parses the string as a decimal long. Non-numeric or empty input throws
        // NumberFormatException, which this method does not catch, so the exception reaches
        // initVew.
        Long time = new Long(builddate);
        Date date = new Date(time);
        return sf.format(date);
    }

}
