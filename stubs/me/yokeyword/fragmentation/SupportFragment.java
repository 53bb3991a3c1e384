// Stand-in for Fragmentation's SupportFragment (me.yokeyword.fragmentation): a fragment that starts, pops
// and shows fragments through its FragmentManager (FragmentStack), hands results back to the fragment that
// asked for them when it is popped, and tells its subclass when it becomes visible or hidden.
package me.yokeyword.fragmentation;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportFragment extends Fragment implements ISupportFragment {
    protected FragmentActivity _mActivity;

    private boolean supportVisible;
    private boolean lazyInitDone;
    private Bundle savedState;
    private Bundle newBundle;
    private int resultCode = RESULT_CANCELED;
    private Bundle resultData;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = (FragmentActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && parentVisible()) dispatchVisible(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (supportVisible) dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && parentVisible()) dispatchVisible(!hidden);
    }

    @Override
    public void onDestroy() {
        Bundle args = getArguments();
        if (isRemoving() && args != null && args.containsKey(FragmentStack.ARG_REQUEST_CODE) && _mActivity != null) {
            Fragment requester = FragmentStack.findByTag(_mActivity.getSupportFragmentManager(),
                    args.getString(FragmentStack.ARG_REQUESTER));
            if (requester instanceof ISupportFragment) {
                ((ISupportFragment) requester).onFragmentResult(args.getInt(FragmentStack.ARG_REQUEST_CODE), resultCode, resultData);
            }
        }
        super.onDestroy();
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        if (parent == null) return true;
        return parent instanceof ISupportFragment ? ((ISupportFragment) parent).isSupportVisible() : !parent.isHidden();
    }

    private void dispatchVisible(boolean visible) {
        if (visible == supportVisible) return;
        supportVisible = visible;
        if (visible) {
            boolean first = !lazyInitDone;
            if (first) {
                lazyInitDone = true;
                onLazyInitView(savedState);
            }
            onSupportVisible();
            // onEnterAnimationEnd is called right after the first onSupportVisible, with no wait
            // for any animation, whereas the library calls it once the enter animation has
            // finished.
            if (first) onEnterAnimationEnd(savedState);
        } else {
            onSupportInvisible();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()) {
                    ((SupportFragment) child).dispatchVisible(visible);
                }
            }
        }
    }

    // --- what subclasses override

    /** once, the first time the fragment is visible */
    public void onLazyInitView(Bundle savedInstanceState) {
    }

    /** once, after the fragment first came in */
    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    @Override
    public void onSupportVisible() {
    }

    @Override
    public void onSupportInvisible() {
    }

    @Override
    public boolean isSupportVisible() {
        return supportVisible;
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void onNewBundle(Bundle args) {
    }

    @Override
    public void putNewBundle(Bundle newBundle) {
        // The bundle is only stored, and nothing in this stub reads it back. FragmentStack hands
        // the started fragment's arguments to onNewBundle, whereas the library passes on the
        // bundle that was put on the fragment being started.
        this.newBundle = newBundle;
    }

    /**
     * Nothing in this stub calls this, because starts use only the activity's animator. The
     * library lets a fragment set its own animations by overriding this method.
     */
    public FragmentAnimator onCreateFragmentAnimator() {
        return null;
    }

    // --- results

    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    // --- the stack

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, (Fragment) toFragment, false);
    }

    public void loadMultipleRootFragment(int containerId, int showPosition, ISupportFragment... toFragments) {
        Fragment[] fragments = new Fragment[toFragments.length];
        for (int i = 0; i < toFragments.length; i++) fragments[i] = (Fragment) toFragments[i];
        FragmentStack.loadMultipleRoot(getChildFragmentManager(), containerId, showPosition, fragments);
    }

    public void showHideFragment(ISupportFragment showFragment) {
        // With no fragment named to hide, FragmentStack hides only the visible fragments in the
        // same container, whereas the library hides every other fragment of the child manager.
        FragmentStack.showHide(getChildFragmentManager(), (Fragment) showFragment, null);
    }

    public void showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment) {
        FragmentStack.showHide(getChildFragmentManager(), (Fragment) showFragment, (Fragment) hideFragment);
    }

    public void start(ISupportFragment toFragment) {
        start(toFragment, STANDARD);
    }

    public void start(ISupportFragment toFragment, int launchMode) {
        FragmentStack.start(getParentFragmentManager(), this, (Fragment) toFragment, launchMode, -1);
    }

    public void startForResult(ISupportFragment toFragment, int requestCode) {
        FragmentStack.start(getParentFragmentManager(), this, (Fragment) toFragment, STANDARD, requestCode);
    }

    public void startWithPop(ISupportFragment toFragment) {
        FragmentStack.startWithPop(getParentFragmentManager(), this, (Fragment) toFragment);
    }

    public void startWithPopTo(ISupportFragment toFragment, Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.startWithPopTo(getParentFragmentManager(), this, (Fragment) toFragment, targetFragmentClass,
                includeTargetFragment);
    }

    public void pop() {
        getParentFragmentManager().popBackStack();
    }

    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment) {
        FragmentStack.popTo(getParentFragmentManager(), targetFragmentClass, includeTargetFragment);
    }

    /** pops as above, then runs afterPopTransactionRunnable once the pop is done */
    public void popTo(Class<?> targetFragmentClass, boolean includeTargetFragment, Runnable afterPopTransactionRunnable) {
        FragmentManager fm = getParentFragmentManager();
        FragmentStack.popTo(fm, targetFragmentClass, includeTargetFragment);
        fm.executePendingTransactions();
        if (afterPopTransactionRunnable != null) afterPopTransactionRunnable.run();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getParentFragmentManager(), fragmentClass);
    }

    public <T extends ISupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getChildFragmentManager(), fragmentClass);
    }

    public ISupportFragment getTopFragment() {
        return (ISupportFragment) FragmentStack.top(getParentFragmentManager());
    }

    // --- helpers

    public void post(Runnable runnable) {
        // The runnable is posted straight to the main looper, whereas the library adds it to its
        // action queue so that it runs after the actions queued before it.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    protected void hideSoftInput() {
        View view = getView();
        if (view == null && _mActivity != null) view = _mActivity.getWindow().getDecorView();
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    protected void showSoftInput(View view) {
        if (view == null) return;
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
}
