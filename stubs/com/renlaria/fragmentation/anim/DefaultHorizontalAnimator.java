/* Stand-in for the Fragmentation navigation library (renamed, not served): names the horizontal
 * fragment transition; like FragmentAnimator it carries no animation. */
package com.renlaria.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
    }
}
