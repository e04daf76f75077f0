/*
 * An immutable event carrying a comment id, its new liked state and its like count. All three are
 * fixed in the constructor and are only read through getters afterwards.
 */
package net.miberen.catrepair.event;

/**
 * Posted after a comment was liked or unliked, so the feeds showing it update its count.
 */
public class CommentLikeStatusEvent {
    private final String id;
    private final boolean liked;
    private final int likeCount;

    public CommentLikeStatusEvent(String id, boolean liked, int likeCount) {
        this.id = id;
        this.liked = liked;
        this.likeCount = likeCount;
    }

    public String getId() {
        return id;
    }

    public boolean isLiked() {
        return liked;
    }

    public int getLikeCount() {
        return likeCount;
    }
}
