// Stand-in for Fragmentation's DefaultHorizontalAnimator (me.yokeyword.fragmentation.anim): screens slide
// in and out sideways (the platform's slide animations).
package me.yokeyword.fragmentation.anim;

public class DefaultHorizontalAnimator extends FragmentAnimator {
    public DefaultHorizontalAnimator() {
        super(android.R.anim.slide_in_left, android.R.anim.slide_out_right,
                android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }
}
