/*
 * Detects whether a string contains anything shaped like an HTML tag, and a small main prints the
 * result for one tagged sample and one plain sample.
 */
package net.miberen.catrepair.tool;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlTagChecker {

    /**
     * Matches '<', then any run of quoted strings or characters other than quotes and '>', then
     * '>', and find reports the first such span anywhere. So "<p>" and even "<>" match, "1 < 2 and
     * 3 > 2" matches through "< 2 and 3 >", and "a < b" does not match.
     */
    public static boolean hasHtmlTags(String input) {
        String htmlTagPattern = "<(\"[^\"]*\"|'[^']*'|[^'\">])*>";
        Pattern pattern = Pattern.compile(htmlTagPattern);
        Matcher matcher = pattern.matcher(input);
        return matcher.find();
    }

    public static void main(String[] args) {
        String input1 = "<p>This is a paragraph</p>";
        String input2 = "This is a sentence without any HTML tags";

        if (hasHtmlTags(input1)) {
            System.out.println("Input 1 contains HTML tags");
        } else {
            System.out.println("Input 1 does not contain HTML tags");
        }

        if (hasHtmlTags(input2)) {
            System.out.println("Input 2 contains HTML tags");
        } else {
            System.out.println("Input 2 does not contain HTML tags");
        }
    }
}
