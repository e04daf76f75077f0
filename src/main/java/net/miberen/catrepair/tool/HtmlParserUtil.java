/*
 * Splits HTML into a list of HtmlParserData, one entry per <p>…</p> block in document order. Each
 * entry is either an image item (type 2) holding an img src or a text item (type 1) holding the
 * block's inner HTML, and markup outside paragraphs is dropped.
 */
package net.miberen.catrepair.tool;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.miberen.catrepair.data.tools.HtmlParserData;

public class HtmlParserUtil {
    public static List<HtmlParserData> extractContentAndImageSources(String htmlContent) {
        List<HtmlParserData> dataList = new ArrayList<>();

        // DOTALL lets a paragraph span several lines, and the lazy .*? stops at the first </p>, so
        // <p>a</p><p>b</p> yields two blocks, a and b.
        Pattern p = Pattern.compile("<p>(.*?)</p>", Pattern.DOTALL);

        Matcher m = p.matcher(htmlContent);
        while (m.find()) {
            HtmlParserData data = new HtmlParserData();

            String content = m.group(1);

            // Reassigning p does not affect m, which keeps the paragraph pattern. When a block has
            // several images, the loop leaves the last src as the content.
            p = Pattern.compile("<img[^>]+src=[\"']([^\"']+)[\"']", Pattern.DOTALL);
            Matcher m1 = p.matcher(content);
            while (m1.find()) {
                String origin = m1.group(1);
                data.setType(2);
                data.setContent(origin);
            }

            // If no image matched, the raw inner HTML, tags included, becomes a text item.
            if (data.getType() == 0) {
                data.setType(1);
                data.setContent(content);
            }
            dataList.add(data);
        }
        return dataList;

    }
}
