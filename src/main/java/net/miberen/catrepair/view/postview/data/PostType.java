package net.miberen.catrepair.view.postview.data;

/**
 * A post type picked in the type chooser of the post screen (SquarePostView.typeOnclick).
 */
public class PostType {
}
