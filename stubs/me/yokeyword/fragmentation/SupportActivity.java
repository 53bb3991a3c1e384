// Stand-in for Fragmentation's SupportActivity (me.yokeyword.fragmentation): the activity that holds a stack
// of SupportFragments; a back press goes to the visible fragment first, then pops the stack, and with one
// fragment left closes the activity.
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {
    private FragmentAnimator fragmentAnimator;

    @Override
    public void onBackPressed() {
        Fragment top = FragmentStack.activeTop(getSupportFragmentManager());
        if (top != null && FragmentStack.dispatchBack(top)) return;
        onBackPressedSupport();
    }

    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    /**
     * Every resource of this animator is 0, so FragmentStack.add sets no custom animations and
     * starts run unanimated. The library's default here is a vertical slide
     * (DefaultVerticalAnimator).
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return new FragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        if (fragmentAnimator == null) fragmentAnimator = onCreateFragmentAnimator();
        return fragmentAnimator;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, (Fragment) toFragment, true);
    }

    public void start(ISupportFragment toFragment) {
        FragmentStack.start(getSupportFragmentManager(), null, (Fragment) toFragment, ISupportFragment.STANDARD, -1);
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(getSupportFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return (ISupportFragment) FragmentStack.top(getSupportFragmentManager());
    }
}
