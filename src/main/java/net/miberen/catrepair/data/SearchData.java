/*
 * Holds one search-history text. setContent returns this, so new SearchData().setContent(text)
 * builds an entry in one expression.
 */
package net.miberen.catrepair.data;

/**
 * One entry of the search history.
 */
public class SearchData {
    private String content;

    public String getContent() {
        return content;
    }

    public SearchData setContent(String content) {
        this.content = content;
        return this;
    }
}
