/*
 * Filled through its setters rather than by Gson, as it has no key mapping; each object stands for
 * one paragraph.
 */
package net.miberen.catrepair.data.tools;

/**
 * One paragraph of a post's HTML: type 1 is text (content is its inner HTML), type 2 an image
 * (content is its address).
 */
public class HtmlParserData {
    /**
     * type starts at 0, which is neither text nor image, until setType is called.
     */
    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
