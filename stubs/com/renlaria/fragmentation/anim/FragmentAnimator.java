/* Stand-in for the Fragmentation navigation library (renamed, not served): the type of a fragment
 * transition. This stand-in runs no fragment animations, so it carries no values. */
package com.renlaria.fragmentation.anim;

public class FragmentAnimator {
    public FragmentAnimator() {
    }
}
