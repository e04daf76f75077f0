/*
 * Turns smiley text codes inside strings into inline image spans for TextViews, and keeps the
 * static registry of smiley groups that holds each code's bitmaps and asset paths. The
 * constructor, run through init, picks an icon size from the screen and fills mAllSmileyDataList
 * once, first with the 游侠娘 group and then with the 默认 group, from asset files and string arrays.
 * It then compiles one alternation regex of every code. Each span variant strips HTML from its
 * input, finds codes with that regex and looks each match up in every group, attaching a static
 * ImageSpan, a CenterImageSpan or an animated GifDrawable span; some variants also colour index
 * ranges or regex matches. ensureEmojiBitmapForInsert fills a missing bitmap by downloading on a
 * worker thread and publishing the result on the main thread.
 */
package net.miberen.catrepair.emoji;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miberen.catrepair.R;
import net.miberen.catrepair.data.SmileyData;
import net.miberen.catrepair.data.SmileyPicType;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import pl.droidsonroids.gif.GifDrawable;

public class SmileyParser {
    private final Context mContext;
    /**
     * Alternation of every quoted smiley text across all groups. It is rebuilt by buildPattern in
     * the constructor and in updatePattern, so texts added to the groups later are only matched
     * after updatePattern runs.
     */
    private Pattern mPattern;
    /**
     * Bound to the main looper, so results from the download thread in ensureEmojiBitmapForInsert
     * are written into the shared SmileyPicType objects, and reported to the caller, on the UI
     * thread.
     */
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tags whose download is in flight. Every read and write synchronizes on the set itself,
     * because the worker thread removes entries while callers on other threads add them.
     */
    private final Set<String> mPendingDownloads = new HashSet<>();

    /**
     * Replaced on each init call; getInstance returns null until init has run once.
     */
    private static SmileyParser sInstance;

    /**
     * Must be assigned before init, because the constructor derives the icon size from it whenever
     * the display reports a nonzero width and height.
     */
    public static double SCREEN_INCH;

    /**
     * Static initializers run before any outside code can assign SCREEN_INCH, so this starts as
     * (int)(0 * 10 - 21) = -21 and only takes a positive value once the constructor assigns it.
     */
    private static int SMILE_ICON_SIZE = (int) (SCREEN_INCH * 10 - 21);

    /**
     * Shared by every instance and filled only while empty, so a later init keeps the groups and
     * bitmaps built the first time and only recomputes the size and the pattern. List order
     * decides lookup order in findSmileyTextByFlag, ensureEmojiBitmap and the regex alternation.
     */
    public static List<SmileyData> mAllSmileyDataList = new ArrayList<>();

    private SmileyParser(Context context, DisplayMetrics dm) {

        float density = dm.density;
        int widthPX = dm.widthPixels;
        // Density buckets: 0.75 gives 20 px and 1.0 gives 25 px; otherwise screens narrower than
        // 640 px get 20 and the rest get 32.
        if (density == 0.75) {
            SMILE_ICON_SIZE = 20;
        } else if (density == 1.0) {
            SMILE_ICON_SIZE = 25;
        } else if (widthPX < 640) {
            SMILE_ICON_SIZE = 20;
        } else {
            SMILE_ICON_SIZE = 32;
        }

        mContext = context;

        DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();
        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        // When the context's display metrics report a nonzero height and width, the density choice
        // above is replaced by a size from SCREEN_INCH; for example 5.5 inches gives (int)(55 -
        // 11) = 44 px. At 1.1 inches or less the size is zero or negative, and ZoomToFixShape then
        // returns null for the 默认 icons and cover.
        if (screenHeight != 0 && screenWidth != 0) {
            SMILE_ICON_SIZE = (int) (SCREEN_INCH * 10 - 11);
        }

        Log.i("Smiley", SCREEN_INCH + "---SMILE_ICON_SIZE---" + SMILE_ICON_SIZE);

        // The 游侠娘 group is added before the 默认 group, so its texts come first in the regex and are
        // chosen when texts from both groups could match at the same position.
        if (mAllSmileyDataList.size() == 0) {
            buildYouxiaNSmileyToRes();
            buildDefaultSmileyToRes();
        }

        // Must run after the groups are filled, because the pattern is built from their texts.
        mPattern = buildPattern();
    }

    /**
     * Returns null before init has been called.
     */
    public static SmileyParser getInstance() {
        return sInstance;
    }

    /**
     * Creates a fresh instance on every call, reading metrics from both dm and the context's
     * resources; SCREEN_INCH should be set first.
     */
    public static void init(Context context, DisplayMetrics dm) {
        sInstance = new SmileyParser(context, dm);
    }

    /**
     * The cover is scaled to SMILE_ICON_SIZE square. The texts from default_smiley_texts must line
     * up by index with default_smiley_names, which buildSmileyToRes reads.
     */
    private void buildDefaultSmileyToRes() {
        SmileyData mSmileyData = new SmileyData();

        mSmileyData.flag = "默认";
        mSmileyData.type = 1;
        mSmileyData.cover = "smiley/default.png";
        Bitmap cover = getImageFromAssets(mContext, mSmileyData.cover);
        if (cover != null) {
            mSmileyData.bitmapCover = ZoomToFixShape(cover, SMILE_ICON_SIZE, SMILE_ICON_SIZE);
        }
        String[] smileyTexts = mContext.getResources().getStringArray(R.array.default_smiley_texts);
        Collections.addAll(mSmileyData.mSmileyTexts, smileyTexts);
        buildSmileyToRes(mSmileyData);
        mAllSmileyDataList.add(mSmileyData);
    }

    /**
     * Same layout as the 默认 group, but with a fixed 60×60 cover and the youxian arrays;
     * buildYouxiaSmileyToRes pairs youxian_smiley_names with these texts by index.
     */
    private void buildYouxiaNSmileyToRes() {
        SmileyData mSmileyData = new SmileyData();

        mSmileyData.flag = "游侠娘";
        mSmileyData.type = 1;
        mSmileyData.cover = "smiley/youxian.png";
        Bitmap cover = getImageFromAssets(mContext, mSmileyData.cover);
        if (cover != null) {
            mSmileyData.bitmapCover = ZoomToFixShape(cover, 60, 60);
        }
        String[] smileyTexts = mContext.getResources().getStringArray(R.array.youxian_smiley_texts);
        Collections.addAll(mSmileyData.mSmileyTexts, smileyTexts);
        buildYouxiaSmileyToRes(mSmileyData);
        mAllSmileyDataList.add(mSmileyData);
    }

    /**
     * Linear search returning the first group whose flag equals the argument exactly; null, empty
     * and unknown flags all give null.
     */
    public static SmileyData findSmileyTextByFlag(String flag) {
        if (flag == null || flag.isEmpty()) {
            return null;
        }
        for (SmileyData data : mAllSmileyDataList) {
            if (data.flag.equals(flag)) {
                return data;
            }
        }
        return null;
    }

    /**
     * 按需确保指定表情已经加载为可显示的位图。
     */
    public boolean ensureEmojiBitmap(String emoTag) {
        if (emoTag == null || emoTag.isEmpty()) return false;
        // Only the first group holding emoTag is consulted. An already loaded bitmap returns true;
        // otherwise pic.path is decoded as a file path and scaled to 60×60. A missing path, a
        // failed decode or an exception returns false without checking later groups.
        for (SmileyData smileyData : mAllSmileyDataList) {
            SmileyPicType pic = smileyData.mSmileyToRes.get(emoTag);
            if (pic == null) continue;
            if (pic.bitmap != null) return true;
            if (pic.path != null && !pic.path.isEmpty()) {
                try {
                    Bitmap file = BitmapFactory.decodeFile(pic.path);
                    if (file != null) {
                        Bitmap zoom = ZoomToFixShape(file, 60, 60);
                        if (zoom != null) {
                            pic.bitmap = zoom;
                            // Writing both maps keeps mSmileyToShow, which the one-argument
                            // addSmileySpans reads, in step with the entry that the other variants
                            // read.
                            smileyData.mSmileyToShow.put(emoTag, zoom);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return false;
        }
        return false;
    }

    /**
     * 插入表情时触发按需下载，成功后回调刷新。
     */
    public void ensureEmojiBitmapForInsert(String emoTag, Runnable onReady) {
        // With a null or empty tag, or no callback, nothing happens. When the bitmap is already
        // available, onReady runs at once on the calling thread; otherwise it can only run later
        // on the main thread, or not at all.
        if (emoTag == null || emoTag.isEmpty() || onReady == null) return;
        if (ensureEmojiBitmap(emoTag)) {
            onReady.run();
            return;
        }
        // The first group whose map holds the tag supplies the download url; an unknown tag or an
        // entry with an empty url ends the request without a callback.
        SmileyPicType matchedPic = null;
        for (SmileyData smileyData : mAllSmileyDataList) {
            SmileyPicType pic = smileyData.mSmileyToRes.get(emoTag);
            if (pic != null) {
                matchedPic = pic;
                break;
            }
        }
        if (matchedPic == null) return;
        String finalUrl = matchedPic.url;
        if (TextUtils.isEmpty(finalUrl)) return;
        // The check and the insert happen under one lock, so two callers cannot both start a
        // download for the same tag. A repeat request while one is in flight returns at once, and
        // its onReady is not run.
        synchronized (mPendingDownloads) {
            if (mPendingDownloads.contains(emoTag)) return;
            mPendingDownloads.add(emoTag);
        }
        // Downloading, decoding and the 60×60 scaling all run on this named background thread, so
        // the main thread only swaps references.
        new Thread(() -> {
            String localPath = null;
            Bitmap bitmap = null;
            try {
                // EmoConfigManager is asked for a local file path for the url; an empty result
                // leaves bitmap null.
                localPath = EmoConfigManager.getInstance().getOrDownloadLocalEmoImgPath(finalUrl);
                if (!TextUtils.isEmpty(localPath)) {
                    Bitmap decoded = BitmapFactory.decodeFile(localPath);
                    if (decoded != null) {
                        bitmap = ZoomToFixShape(decoded, 60, 60);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                synchronized (mPendingDownloads) {
                    mPendingDownloads.remove(emoTag);
                }
            }
            // A failed download or decode ends here without calling onReady.
            if (bitmap == null) return;

            final Bitmap finalScaled = bitmap;
            final String finalLocalPath = localPath;
            // Writes to the shared SmileyPicType and to mSmileyToShow happen on the main thread.
            // Only the first group holding the tag is updated, mirroring the lookup above. onReady
            // runs after the update, so the caller sees the new bitmap when it refreshes.
            mMainHandler.post(() -> {
                try {
                    for (SmileyData smileyData : mAllSmileyDataList) {
                        SmileyPicType pic = smileyData.mSmileyToRes.get(emoTag);
                        if (pic == null) continue;
                        pic.bitmap = finalScaled;
                        if (!TextUtils.isEmpty(finalLocalPath)) {
                            pic.path = finalLocalPath;
                        }
                        smileyData.mSmileyToShow.put(emoTag, finalScaled);
                        break;
                    }
                    onReady.run();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }, "emo-download").start();
    }

    public CharSequence addSmileySpans(CharSequence text) {
        if (text == null) text = "";
        // Newlines become <br> first because Html.fromHtml treats raw newlines as whitespace. The
        // result is plain text with tags removed and entities decoded, and every match offset
        // below refers to this string, which is also the builder's content.
        String strText = Html.fromHtml(text.toString().replace("\n","<br>")).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        final Matcher matcher = mPattern.matcher(strText);
        while (matcher.find()) {
            for(int i=0;i<mAllSmileyDataList.size();i++){
                // This overload reads the mSmileyToShow display bitmaps rather than mSmileyToRes,
                // so codes with no display bitmap stay as text. Each group holding the matched
                // text adds its own span over the same range.
                Bitmap bitmap = mAllSmileyDataList.get(i).mSmileyToShow.get(matcher.group());
                if(bitmap!=null){
                    // 默认 icons are used at their stored SMILE_ICON_SIZE; other groups' bitmaps are
                    // rescaled to 60 dp square, converted to pixels by UIUtil.dip2px.
                    if(mAllSmileyDataList.get(i).flag.equals("默认")){
                    builder.setSpan(
                            new ImageSpan(mContext, bitmap), matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        bitmap = ZoomToFixShape(bitmap,UIUtil.dip2px(mContext,60),UIUtil.dip2px(mContext,60));
                        builder.setSpan(
                                new ImageSpan(mContext, bitmap), matcher.start(),
                                matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }

        return builder;
    }

    /**
     * Looks codes up in mSmileyToRes, so each entry's type decides how it is drawn: type 1 gets a
     * CenterImageSpan, and any other type gets an animated GifDrawable with a static fallback.
     * pTxt supplies the text size and the context for GIF loading, so it must not be null when a
     * match needs either.
     */
    public CharSequence addSmileySpans(final TextView pTxt, CharSequence text) {
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString().replace("\n","<br>")).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);

        final Matcher matcher = mPattern.matcher(strText);
        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType!=null){
                    if(spicType.type==1){
                        Bitmap bitmap = spicType.bitmap;
                        if(bitmap!=null){
                            if("默认".equals(mAllSmileyDataList.get(i).flag)){
                                builder.setSpan(
                                        new CenterImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }else{
                                // Non-默认 static icons follow the TextView's font: a text size of
                                // 40 px gives (int)(40 × 1.8) = 72 px square. A null scaled bitmap
                                // leaves the code as text.
                                int fontSize = (int)(pTxt.getTextSize() * 1.8f);
                                bitmap = ZoomToFixShape(bitmap,fontSize,fontSize);
                                if(bitmap!=null){
                                    builder.setSpan(
                                            new CenterImageSpan(mContext, bitmap), matcher.start(),
                                            matcher.end(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    else{

                        try{
                            // GifEmoticonHelper builds the drawable from the entry's asset path
                            // with the value 38. Any exception falls back to the entry's static
                            // bitmap in a plain ImageSpan, and if that bitmap is null the code
                            // stays as text.
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 38,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }catch (Exception ex){
                            Bitmap bitmap =spicType.bitmap;
                            if(bitmap!=null){
                                builder.setSpan(
                                        new ImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        }

        return builder;
    }

    /**
     * Same as the TextView overload above, except that non-默认 static icons are sized from ratio
     * instead of a fixed 1.8.
     */
    public CharSequence addSmileySpans(final TextView pTxt, CharSequence text,float ratio) {
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString().replace("\n","<br>")).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);

        final Matcher matcher = mPattern.matcher(strText);
        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType!=null){
                    if(spicType.type==1){
                        Bitmap bitmap = spicType.bitmap;
                        if(bitmap!=null){
                            if("默认".equals(mAllSmileyDataList.get(i).flag)){
                                builder.setSpan(
                                        new CenterImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }else{
                                // For example, ratio 1.5 with 40 px text gives (int)(40 × 1.5) =
                                // 60 px square.
                                int fontSize = (int)(pTxt.getTextSize() * ratio);
                                bitmap = ZoomToFixShape(bitmap,fontSize,fontSize);
                                if(bitmap!=null){
                                    builder.setSpan(
                                            new CenterImageSpan(mContext, bitmap), matcher.start(),
                                            matcher.end(),
                                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }
                        }
                    }
                    else{

                        try{
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 38,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }catch (Exception ex){
                            Bitmap bitmap =spicType.bitmap;
                            if(bitmap!=null){
                                builder.setSpan(
                                        new ImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        }

        return builder;
    }

    /**
     * Differs from the TextView overload in using a plain ImageSpan and a fixed 60 dp size for
     * non-默认 static icons. A null bitmap skips only the current group, so later groups holding the
     * same text are still tried.
     */
    public CharSequence addSmileySpans(final TextView pTxt, CharSequence text,int widthHeightA) {
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString().replace("\n","<br>")).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);

        final Matcher matcher = mPattern.matcher(strText);
        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType==null) continue;

                if(spicType.type==1){
                    Bitmap bitmap = spicType.bitmap;
                    // Like the other variants, this one sets no span when the bitmap is null.
                    if(bitmap==null) continue;
                    if(mAllSmileyDataList.get(i).flag.equals("默认")){
                        builder.setSpan(
                                new ImageSpan(mContext, bitmap), matcher.start(),
                                matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }else{
                        bitmap = ZoomToFixShape(bitmap,UIUtil.dip2px(mContext,60),UIUtil.dip2px(mContext,60));
                        if(bitmap==null) continue;
                        builder.setSpan(
                                new ImageSpan(mContext, bitmap), matcher.start(),
                                matcher.end(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                else{

                    try{
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 38,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }catch (Exception ex){
                        Bitmap bitmap =spicType.bitmap;
                        if(bitmap!=null){
                            builder.setSpan(
                                    new ImageSpan(mContext, bitmap), matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }


            }
        }

        return builder;
    }

    /**
     * Returns a SpannableString over the converted text and attaches only type-1 bitmaps at their
     * stored size. Entries of other types, such as the type-2 entries built by
     * buildYouxiaSmileyToRes, remain as text because no GIF or fallback span is tried.
     */
    public SpannableString addSSmileySpans(CharSequence text) {
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString().replace("\n","<br>")).toString();

        SpannableString builder = new SpannableString(strText);
        final Matcher matcher = mPattern.matcher(strText);
        while (matcher.find()) {
            for(int i=0;i<mAllSmileyDataList.size();i++){
                SmileyPicType pic = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());

                if(pic == null) continue;
                if(pic.type==1){
                    Bitmap bitmap = pic.bitmap;
                    if(bitmap != null)
                        builder.setSpan(
                            new ImageSpan(mContext, bitmap), matcher.start(),
                            matcher.end(),
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }

        return builder;
    }

    /***
     * 为四段文字着色并显示表情；任一区间越界时返回纯文本。
     */
    public CharSequence getClickableSpan(TextView pTxt,
            String text,
            int start1, int end1,String htmlColor1,
            int start2, int end2, String htmlColor2,
            int start3, int end3,String htmlColor3,
            int start4, int end4,String htmlColor4) {

        // text must be non-null here, since there is no null guard as in the other variants.
        String strText = Html.fromHtml(text.toString().replace("\n","<br>")).toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(strText);

        // Bounds are measured on the converted text, so callers must compute indices after HTML
        // tags and entities are removed: "a&amp;b" converts to "a&b" with length 3, so a range of
        // 2 to 5 makes the method return the plain string.
        int textLen = builder.length();
        // Indices are checked against zero, each other and the converted length. If any range is
        // invalid, the plain converted text is returned, with no colours and no smiley spans.
        if (start1 > textLen || end1 > textLen || start2 > textLen || end2 > textLen || start3 > textLen || end3 > textLen || start4 > textLen || end4 > textLen
                || start1 < 0 || start2 < 0 || start3 < 0 || start4 < 0
                || start1 > end1 || start2 > end2 || start3 > end3 || start4 > end4) {
            return strText;
        }

        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse, so
        // each htmlColor must be in a form such as "#RRGGBB". The colours are set before the
        // smiley spans, so a coloured range that covers a code carries both spans.
        ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor(htmlColor1));
        builder.setSpan(foregroundColorSpan1, start1,end1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(Color.parseColor(htmlColor2));
        builder.setSpan(foregroundColorSpan2, start2,end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan3 = new ForegroundColorSpan(Color.parseColor(htmlColor3));
        builder.setSpan(foregroundColorSpan3, start3,end3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan foregroundColorSpan4 = new ForegroundColorSpan(Color.parseColor(htmlColor4));
        builder.setSpan(foregroundColorSpan4, start4,end4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final Matcher matcher = mPattern.matcher(strText);
        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType!=null){
                    if(spicType.type==1){
                        Bitmap bitmap = spicType.bitmap;
                        if(bitmap!=null){
                            builder.setSpan(
                                    new ImageSpan(mContext, bitmap), matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    else{

                        try{
                            // Same GIF-then-bitmap order as the TextView span variants, but the
                            // helper is passed 21; static entries use a plain ImageSpan at their
                            // stored size.
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 21,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }catch (Exception ex){
                            Bitmap bitmap =spicType.bitmap;
                            if(bitmap!=null){
                                builder.setSpan(
                                        new ImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }
        }

        return builder;
    }

    /***
     * 显示表情，并为 searchExp 的匹配着色。
     */
    public CharSequence addSmileySpans(final TextView pTxt, final String searchExp, int color, CharSequence text) {
        // Newlines are not turned into <br> here, so Html.fromHtml handles them as HTML whitespace
        // and they do not become line breaks.
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString()).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        final Matcher matcher = mPattern.matcher(strText);

        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType!=null){
                    if(spicType.type==1){
                        Bitmap bitmap = spicType.bitmap;
                        if(bitmap!=null){
                            builder.setSpan(
                                    new ImageSpan(mContext, bitmap), matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    else{

                        try{
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 21,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }catch (Exception ex){
                            Bitmap bitmap =spicType.bitmap;
                            if(bitmap!=null){
                                builder.setSpan(
                                        new ImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }
                        }
                    }
                }
            }

        }


        // searchExp is compiled as a regular expression, not quoted, so characters such as '.' or
        // '(' keep their regex meaning, and an invalid expression throws PatternSyntaxException.
        // Matching runs on the converted text: "cat" on "a cat" colours offsets 2 to 5, and
        // matches inside smiley codes are coloured too.
        Pattern p = Pattern.compile(searchExp);
        Matcher m = p.matcher(strText);

        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    /***
     * 显示表情，并用同一颜色为 searchExp 和 searchExp2 的匹配着色。
     */
    public CharSequence addSmileySpans(final TextView pTxt, final String searchExp, final String searchExp2, int color, CharSequence text) {
        // Same as the single-expression variant, but with a second expression; both are coloured
        // with color after the smiley spans are set.
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString()).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        final Matcher matcher = mPattern.matcher(strText);

        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType!=null){
                    if(spicType.type==1){
                        Bitmap bitmap = spicType.bitmap;
                        if(bitmap!=null){
                            builder.setSpan(
                                    new ImageSpan(mContext, bitmap), matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    else{

                        try{
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 21,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }catch (Exception ex){
                            Bitmap bitmap =spicType.bitmap;
                            if(bitmap!=null){
                                builder.setSpan(
                                        new ImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }}
                    }
                }
            }

        }


        Pattern p = Pattern.compile(searchExp);
        Matcher m = p.matcher(strText);

        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The second expression is compiled and matched independently of the first, so a range
        // matched by both receives two spans of the same colour.
        p = Pattern.compile(searchExp2);
        m = p.matcher(strText);
        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /***
     * 显示表情，并分别用 color、color2 为 searchExp、searchExp2 的匹配着色。
     */
    public CharSequence addSmileySpans(final TextView pTxt, final String searchExp, final String searchExp2, int color,int color2, CharSequence text) {
        // Each expression has its own colour, and spans for searchExp2 are added after those for
        // searchExp.
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString()).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        final Matcher matcher = mPattern.matcher(strText);

        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType!=null){
                    if(spicType.type==1){
                        Bitmap bitmap = spicType.bitmap;
                        if(bitmap!=null){
                            builder.setSpan(
                                    new ImageSpan(mContext, bitmap), matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    else{

                        try{
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 21,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }catch (Exception ex){
                            Bitmap bitmap =spicType.bitmap;
                            if(bitmap!=null){
                                builder.setSpan(
                                        new ImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }}
                    }
                }
            }

        }


        Pattern p = Pattern.compile(searchExp);
        Matcher m = p.matcher(strText);

        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        p = Pattern.compile(searchExp2);
        m = p.matcher(strText);
        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color2), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /***
     * 显示表情，并分别用 color、color2、color3 为三个表达式的匹配着色。
     */
    public CharSequence addSmileySpans(final TextView pTxt, final String searchExp, final String searchExp2,final String searchExp3, int color,int color2,int color3, CharSequence text) {
        // Three expressions are applied in order with color, color2 and color3, each compiled as a
        // regex against the converted text after the smiley spans are set.
        if (text == null) text = "";
        String strText = Html.fromHtml(text.toString()).toString();

        SpannableStringBuilder builder = new SpannableStringBuilder(strText);
        final Matcher matcher = mPattern.matcher(strText);

        while (matcher.find()) {
            for (int i = 0; i < mAllSmileyDataList.size(); i++) {
                SmileyPicType spicType = mAllSmileyDataList.get(i).mSmileyToRes.get(matcher.group());
                if(spicType!=null){
                    if(spicType.type==1){
                        Bitmap bitmap = spicType.bitmap;
                        if(bitmap!=null){
                            builder.setSpan(
                                    new ImageSpan(mContext, bitmap), matcher.start(),
                                    matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    else{

                        try{
                            GifDrawable gifDrawable = GifEmoticonHelper.getInstance().getGifDrawable(pTxt.getContext(), 21,
                                    spicType.path);

                            ImageSpan span = new ImageSpan(gifDrawable);
                            builder.setSpan(span, matcher.start(), matcher.end(),
                                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }catch (Exception ex){
                            Bitmap bitmap =spicType.bitmap;
                            if(bitmap!=null){
                                builder.setSpan(
                                        new ImageSpan(mContext, bitmap), matcher.start(),
                                        matcher.end(),
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            }}
                    }
                }
            }

        }


        Pattern p = Pattern.compile(searchExp);
        Matcher m = p.matcher(strText);

        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        p = Pattern.compile(searchExp2);
        m = p.matcher(strText);
        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color2), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        p = Pattern.compile(searchExp3);
        m = p.matcher(strText);
        while (m.find()) {
            builder.setSpan(new ForegroundColorSpan(color3), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * Pairs default_smiley_names[i] with mSmileyTexts.get(i), so the texts array must be at least
     * as long as the names array. A missing or undecodable asset skips index i without shifting
     * later pairs. Each loaded icon is scaled to SMILE_ICON_SIZE square once and stored both as
     * the type-1 entry and as the display bitmap, and its asset path is kept.
     */
    private void buildSmileyToRes(SmileyData data) {

        String[] smileyNames = mContext.getResources().getStringArray(R.array.default_smiley_names);
        for (int i = 0; i < smileyNames.length; i++) {
            String path = "smiley/" + smileyNames[i] + ".png";
            Bitmap bitmap = getImageFromAssets(mContext, path);

            if(bitmap==null)continue;
            bitmap = ZoomToFixShape(bitmap, SMILE_ICON_SIZE, SMILE_ICON_SIZE);

            SmileyPicType spic = new SmileyPicType();
            spic.type = 1;
            spic.bitmap = bitmap;
            spic.path = path;
            data.mSmileyToRes.put(data.mSmileyTexts.get(i), spic);


            data.mSmileyToShow.put(data.mSmileyTexts.get(i), bitmap);
            data.mSmileyPicPaths.add(path);
        }
    }

    /**
     * Each code uses two assets. The GIF under youxiansmiley/240 is decoded by BitmapFactory into
     * a still bitmap, scaled to 120×120 and stored in the type-2 entry, whose path the GIF span
     * code loads. If the GIF is missing, the code gets no entry at all.
     */
    private void buildYouxiaSmileyToRes(SmileyData data) {
        String[] smileyNames = mContext.getResources().getStringArray(R.array.youxian_smiley_names);
        for (int i = 0; i < smileyNames.length; i++) {
            String path = "youxiansmiley/240/" + smileyNames[i] + ".gif";
            Bitmap bitmap = getImageFromAssets(mContext, path);
            if (bitmap == null) continue;

            bitmap = ZoomToFixShape(bitmap, 120, 120);

            SmileyPicType spic = new SmileyPicType();
            spic.type = 2;
            spic.bitmap = bitmap;
            spic.path = path;

            data.mSmileyToRes.put(data.mSmileyTexts.get(i), spic);

            // The PNG under youxiansmiley/120 is scaled to 60×60 for mSmileyToShow. If only this
            // file is missing, the code keeps its entry but has no display bitmap and no recorded
            // path.
            path = "youxiansmiley/120/" + smileyNames[i] + ".png";
            bitmap = getImageFromAssets(mContext, path);
            if (bitmap == null) continue;

            bitmap = ZoomToFixShape(bitmap, 60, 60);
            data.mSmileyToShow.put(data.mSmileyTexts.get(i), bitmap);
            data.mSmileyPicPaths.add(path);
        }
    }

    /**
     * Sums every group's text count, duplicates included; buildPattern uses it only to size its
     * buffer.
     */
    public static int getAllSmileyTextsSize() {
        int arrayCount = 0;
        for (int j=0; j < mAllSmileyDataList.size(); j++){
            arrayCount += mAllSmileyDataList.get(j).mSmileyTexts.size();
        }
        return arrayCount;
    }

    private Pattern buildPattern() {
        // Set the StringBuilder capacity with the assumption that the average
        // smiley
        // text length is 3.
        StringBuilder patternString = new StringBuilder(getAllSmileyTextsSize() * 3);

        // Build a regex that looks like (:-)|:-(|...), but escaping the smiley
        // texts
        // to make sure they don't contain characters with special meanings in
        // a regex.
        patternString.append('(');
        // Groups are walked in list order, so earlier groups' texts come first in the alternation.
        // Pattern.quote wraps each text, so ":)" becomes \Q:)\E and matches literally.
        Iterator<SmileyData> iterator = mAllSmileyDataList.iterator();
        while (iterator.hasNext()) {
            SmileyData mSmileyData = iterator.next();
            for (String smileyText : mSmileyData.mSmileyTexts) {
                patternString.append(Pattern.quote(smileyText));
                patternString.append('|');
            }
        }
        // Swaps the trailing '|' for the closing parenthesis, turning "(\Q:)\E|" into "(\Q:)\E)".
        // With no texts in any group, the lone "(" becomes ")", which Pattern.compile rejects with
        // PatternSyntaxException.
        patternString.replace(patternString.length() - 1, patternString.length(), ")");

        return Pattern.compile(patternString.toString());
    }

    /**
     * Call after adding or changing texts in mAllSmileyDataList; the span methods keep using the
     * previous pattern until then.
     */
    public void updatePattern(){
        mPattern = buildPattern();
    }

    /**
     * Opens fileName relative to the app's assets. A missing file ends in a printed IOException
     * and a null result, and data BitmapFactory cannot decode also gives null.
     */
    static Bitmap getImageFromAssets(Context context, String fileName) {
        AssetManager am = context.getResources().getAssets();
        InputStream is = null;
        Bitmap bitmap = null;
        try {
            is = am.open(fileName); // 文件名是你要读的资源的文件名
            bitmap = decodeStream(is);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;

    }

    /**
     * Decodes the whole stream with BitmapFactory's defaults and returns null when the data is not
     * a readable image. The stream stays open; getImageFromAssets closes it.
     */
    public static Bitmap decodeStream(final InputStream is) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;

        return BitmapFactory.decodeStream(is);
    }

    /**
     * Scales each axis independently, so the result is width × height pixels and the aspect ratio
     * is not kept: a 120×60 source asked for 60×60 uses factors 0.5 and 1.0. A null input, a
     * non-positive target, an empty source or an exception during creation returns null.
     */
    public static Bitmap ZoomToFixShape(Bitmap body, int width, int height) {
        if( body == null ) return null;

        if(width <= 0 || height <= 0) return null;

        try {
            int h = body.getHeight();
            int w = body.getWidth();
            if( w <= 0 || h <= 0) return null;

            Matrix matrix = new Matrix();
            matrix.reset();

            float scaleWidth = ((float)width / w);
            float scaleHeight = ((float)height / h);

            matrix.postScale(scaleWidth, scaleHeight); // 长和宽放大缩小的比例

            // Filtering is enabled, so scaled icons are smoothed rather than sampled pixel by
            // pixel.
            Bitmap resizeBmp = Bitmap.createBitmap(body, 0,0,w,h,matrix,true);

            return resizeBmp;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }
}
