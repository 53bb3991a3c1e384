// Part of the Fragmentation stand-in (me.yokeyword.fragmentation): the stack operations on one
// FragmentManager that SupportActivity and SupportFragment share. Every started or root fragment goes on
// the back stack under its own tag (class name and identity), so that pops can find it by class.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

final class FragmentStack {
    static final String ARG_CONTAINER = "fragmentation_arg_container";
    static final String ARG_REQUEST_CODE = "fragmentation_arg_request_code";
    static final String ARG_REQUESTER = "fragmentation_arg_requester";

    private FragmentStack() {
    }

    static String tagOf(Fragment fragment) {
        if (fragment.getTag() != null) return fragment.getTag();
        // An untagged fragment gets its class name plus its identity hash, so each instance has
        // its own tag, and lookups by class match on the prefix (see lastEntryOf). The library
        // tags a started fragment by its class name alone.
        return fragment.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(fragment));
    }

    static Bundle args(Fragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            args = new Bundle();
            fragment.setArguments(args);
        }
        return args;
    }

    static int containerOf(Fragment fragment) {
        Bundle args = fragment.getArguments();
        return args != null && args.containsKey(ARG_CONTAINER) ? args.getInt(ARG_CONTAINER) : fragment.getId();
    }

    static void loadRoot(FragmentManager fm, int containerId, Fragment to, boolean addToBackStack) {
        args(to).putInt(ARG_CONTAINER, containerId);
        String tag = tagOf(to);
        FragmentTransaction ft = fm.beginTransaction().add(containerId, to, tag);
        if (addToBackStack) ft.addToBackStack(tag);
        ft.commitAllowingStateLoss();
    }

    static void loadMultipleRoot(FragmentManager fm, int containerId, int showPosition, Fragment... fragments) {
        FragmentTransaction ft = fm.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            Fragment to = fragments[i];
            args(to).putInt(ARG_CONTAINER, containerId);
            ft.add(containerId, to, tagOf(to));
            if (i != showPosition) ft.hide(to);
        }
        ft.commitAllowingStateLoss();
    }

    /** shows one fragment and hides the given one, or when none is given every other one of its container */
    static void showHide(FragmentManager fm, Fragment show, Fragment hide) {
        if (show == hide) return;
        FragmentTransaction ft = fm.beginTransaction().show(show);
        if (hide != null) {
            ft.hide(hide);
        } else {
            for (Fragment f : fm.getFragments()) {
                if (f != show && f.getId() == show.getId() && !f.isHidden()) ft.hide(f);
            }
        }
        ft.commitAllowingStateLoss();
    }

    /** the fragment on top of this manager: the one the back stack ends with, else the last one shown */
    static Fragment top(FragmentManager fm) {
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            Fragment f = fm.findFragmentByTag(fm.getBackStackEntryAt(count - 1).getName());
            if (f != null) return f;
        }
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isAdded() && !f.isHidden()) return f;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T> T find(FragmentManager fm, Class<T> type) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f.getClass() == type && !f.isRemoving()) return (T) f;
        }
        return null;
    }

    static void start(FragmentManager fm, Fragment from, Fragment to, int launchMode, int requestCode) {
        Fragment top = top(fm);
        if (top == null) top = from;
        if (launchMode == ISupportFragment.SINGLETOP && top != null && top.getClass() == to.getClass()) {
            newBundle(top, to);
            return;
        }
        if (launchMode == ISupportFragment.SINGLETASK) {
            Fragment existing = (Fragment) find(fm, to.getClass());
            if (existing != null) {
                // onNewBundle runs at once here, before the queued pop has executed, whereas the
                // library posts it so that it runs after the pop.
                popTo(fm, to.getClass(), false);
                newBundle(existing, to);
                return;
            }
        }
        if (requestCode >= 0 && from != null) {
            args(to).putInt(ARG_REQUEST_CODE, requestCode);
            args(to).putString(ARG_REQUESTER, tagOf(from));
        }
        add(fm, top != null ? containerOf(top) : containerOf(from), top, to);
    }

    static void startWithPop(FragmentManager fm, Fragment from, Fragment to) {
        Fragment below = below(fm, tagOf(from));
        fm.popBackStack(tagOf(from), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        add(fm, containerOf(from), below, to);
    }

    static void startWithPopTo(FragmentManager fm, Fragment from, Fragment to, Class<?> target, boolean includeTarget) {
        String name = lastEntryOf(fm, target);
        if (name == null) {
            start(fm, from, to, ISupportFragment.STANDARD, -1);
            return;
        }
        Fragment newTop = includeTarget ? below(fm, name) : fm.findFragmentByTag(name);
        int container = containerOf(fm.findFragmentByTag(name));
        fm.popBackStack(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
        add(fm, container, newTop, to);
    }

    static void popTo(FragmentManager fm, Class<?> target, boolean includeTarget) {
        String name = lastEntryOf(fm, target);
        // When no entry of that class exists, nothing is popped and nothing is reported, whereas
        // the library logs a pop failure.
        if (name != null) fm.popBackStack(name, includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
    }

    /** the visible ISupportFragment of this manager that a back press goes to first */
    static Fragment activeTop(FragmentManager fm) {
        List<Fragment> fragments = fm.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment f = fragments.get(i);
            if (f instanceof ISupportFragment && f.isResumed() && !f.isHidden()) return f;
        }
        return null;
    }

    /** a back press: the innermost visible fragment first, then its parents */
    static boolean dispatchBack(Fragment fragment) {
        Fragment child = activeTop(fragment.getChildFragmentManager());
        if (child != null && dispatchBack(child)) return true;
        return ((ISupportFragment) fragment).onBackPressedSupport();
    }

    /** the fragment that asked for a result, anywhere under the activity */
    static Fragment findByTag(FragmentManager fm, String tag) {
        Fragment f = fm.findFragmentByTag(tag);
        if (f != null) return f;
        for (Fragment child : fm.getFragments()) {
            f = findByTag(child.getChildFragmentManager(), tag);
            if (f != null) return f;
        }
        return null;
    }

    private static void add(FragmentManager fm, int containerId, Fragment hide, Fragment to) {
        args(to).putInt(ARG_CONTAINER, containerId);
        String tag = tagOf(to);
        FragmentTransaction ft = fm.beginTransaction();
        // Animations come only from the activity's animator, and only when the fragment being
        // hidden sits in a SupportActivity and the enter animation is not 0. In every other case
        // the start runs without animation, while the library applies each fragment's own
        // animator.
        FragmentActivity host = hide != null ? hide.getActivity() : null;
        if (host instanceof SupportActivity) {
            FragmentAnimator animator = ((SupportActivity) host).getFragmentAnimator();
            if (animator != null && animator.getEnter() != 0) {
                ft.setCustomAnimations(animator.getEnter(), animator.getExit(), animator.getPopEnter(), animator.getPopExit());
            }
        }
        ft.add(containerId, to, tag);
        if (hide != null && hide.isAdded()) ft.hide(hide);
        ft.addToBackStack(tag).commitAllowingStateLoss();
    }

    private static void newBundle(Fragment existing, Fragment to) {
        Bundle bundle = to.getArguments();
        ((ISupportFragment) existing).putNewBundle(bundle);
        ((ISupportFragment) existing).onNewBundle(bundle);
    }

    private static String lastEntryOf(FragmentManager fm, Class<?> target) {
        String prefix = target.getName() + "@";
        for (int i = fm.getBackStackEntryCount() - 1; i >= 0; i--) {
            String name = fm.getBackStackEntryAt(i).getName();
            if (name != null && name.startsWith(prefix)) return name;
        }
        return null;
    }

    private static Fragment below(FragmentManager fm, String name) {
        for (int i = fm.getBackStackEntryCount() - 1; i > 0; i--) {
            if (name.equals(fm.getBackStackEntryAt(i).getName())) {
                return fm.findFragmentByTag(fm.getBackStackEntryAt(i - 1).getName());
            }
        }
        return null;
    }
}
