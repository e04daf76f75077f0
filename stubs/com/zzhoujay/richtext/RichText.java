/* Stand-in for RichText (not served): renders Markdown into a TextView. The Markdown becomes HTML (paragraphs, line
 * breaks, headings in bold, **bold**, *italic*, `code`, [links](url) and ![images](url); HTML written in it stays),
 * which android.text.Html turns into spans. Images are loaded by the image getter and replaced by the error
 * drawable when they fail; a tap on an image calls the image click listener, a tap on a link opens it. */
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichText {

    private static final Map<Object, List<RichTextConfig>> BOUND = new WeakHashMap<>();
    private static File cacheDir;

    private final RichTextConfig config;
    private final TextView textView;

    RichText(RichTextConfig config, TextView textView) {
        this.config = config;
        this.textView = textView;
    }

    public static RichTextConfig fromMarkdown(String source) {
        return new RichTextConfig(source);
    }

    /** Downloaded images are kept under the app's cache directory. */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    public static File getCacheDir() {
        return cacheDir;
    }

    /** Stops the image loads of every rendering bound to this tag. */
    public static void clear(Object tag) {
        List<RichTextConfig> configs;
        synchronized (BOUND) {
            configs = BOUND.remove(tag);
        }
        if (configs != null) {
            for (RichTextConfig c : configs) {
                c.setCleared();
            }
        }
    }

    @SuppressWarnings("deprecation")
    void render() {
        if (config.getTag() != null) {
            synchronized (BOUND) {
                List<RichTextConfig> list = BOUND.get(config.getTag());
                if (list == null) {
                    list = new ArrayList<>();
                    BOUND.put(config.getTag(), list);
                }
                list.add(config);
            }
        }
        final DefaultImageGetter getter = config.getImageGetter() != null ? config.getImageGetter() : new DefaultImageGetter();
        final int[] count = {0};
        Spanned spanned = Html.fromHtml(markdownToHtml(config.source), new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                return getter.getDrawable(new ImageHolder(source, count[0]++), config, textView);
            }
        }, null);

        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        final List<String> urls = new ArrayList<>();
        for (ImageSpan span : images) {
            urls.add(span.getSource());
        }
        for (int i = 0; i < images.length; i++) {
            final int position = i;
            text.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (config.getImageClick() != null) {
                        config.getImageClick().imageClicked(urls, position);
                    }
                }
            }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Html ends the last paragraph with line breaks
        while (text.length() > 0 && text.charAt(text.length() - 1) == '\n') {
            text.delete(text.length() - 1, text.length());
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(text);
    }

    private static final Pattern HEADING = Pattern.compile("^\\s{0,3}#{1,6}\\s+(.*?)\\s*#*\\s*$");
    private static final Pattern CODE = Pattern.compile("`([^`]+)`");
    private static final Pattern IMAGE = Pattern.compile("!\\[([^\\]]*)\\]\\(\\s*([^)\\s]+)(?:\\s+\"[^\"]*\")?\\s*\\)");
    private static final Pattern LINK = Pattern.compile("\\[([^\\]]+)\\]\\(\\s*([^)\\s]+)(?:\\s+\"[^\"]*\")?\\s*\\)");
    private static final Pattern BOLD = Pattern.compile("(\\*\\*|__)(?=\\S)(.+?)(?<=\\S)\\1");
    private static final Pattern ITALIC = Pattern.compile("(?<![\\w*])([*_])(?=\\S)(.+?)(?<=\\S)\\1(?![\\w*])");

    /** Markdown to HTML: blank lines part paragraphs, other line ends become line breaks. */
    static String markdownToHtml(String markdown) {
        StringBuilder html = new StringBuilder();
        StringBuilder paragraph = new StringBuilder();
        boolean inCode = false;
        for (String line : markdown.replace("\r\n", "\n").split("\n", -1)) {
            if (line.trim().startsWith("```")) {
                inCode = !inCode;
                continue;
            }
            if (inCode) {
                appendLine(paragraph, "<tt>" + escape(line).replace(" ", "&nbsp;") + "</tt>");
                continue;
            }
            if (line.trim().isEmpty()) {
                closeParagraph(html, paragraph);
                continue;
            }
            Matcher heading = HEADING.matcher(line);
            if (heading.matches()) {
                closeParagraph(html, paragraph);
                html.append("<p><b>").append(inline(heading.group(1))).append("</b></p>");
                continue;
            }
            appendLine(paragraph, inline(line));
        }
        closeParagraph(html, paragraph);
        return html.toString();
    }

    private static void appendLine(StringBuilder paragraph, String line) {
        if (paragraph.length() > 0) paragraph.append("<br>");
        paragraph.append(line);
    }

    private static void closeParagraph(StringBuilder html, StringBuilder paragraph) {
        if (paragraph.length() > 0) {
            html.append("<p>").append(paragraph).append("</p>");
            paragraph.setLength(0);
        }
    }

    private static String inline(String text) {
        // code spans first, so that nothing inside them is read as Markdown
        List<String> codes = new ArrayList<>();
        Matcher m = CODE.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            codes.add("<tt>" + escape(m.group(1)) + "</tt>");
            m.appendReplacement(sb, "\u0000" + (codes.size() - 1) + "\u0000");
        }
        m.appendTail(sb);
        String s = sb.toString();
        s = IMAGE.matcher(s).replaceAll("<img src=\"$2\" alt=\"$1\">");
        s = LINK.matcher(s).replaceAll("<a href=\"$2\">$1</a>");
        s = BOLD.matcher(s).replaceAll("<b>$2</b>");
        s = ITALIC.matcher(s).replaceAll("<i>$2</i>");
        for (int i = 0; i < codes.size(); i++) {
            s = s.replace("\u0000" + i + "\u0000", codes.get(i));
        }
        return s;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
