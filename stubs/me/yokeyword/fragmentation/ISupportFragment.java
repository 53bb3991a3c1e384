// Stand-in for Fragmentation's ISupportFragment (me.yokeyword.fragmentation): a fragment of a stack that
// SupportActivity/SupportFragment start, pop and hand results between.
package me.yokeyword.fragmentation;

import android.os.Bundle;

public interface ISupportFragment {
    /** launch modes of start(fragment, mode) */
    int STANDARD = 0;
    int SINGLETOP = 1;
    int SINGLETASK = 2;

    /** result codes of setFragmentResult */
    int RESULT_CANCELED = 0;
    int RESULT_OK = -1;

    void onFragmentResult(int requestCode, int resultCode, Bundle data);

    void onNewBundle(Bundle args);

    void putNewBundle(Bundle newBundle);

    boolean onBackPressedSupport();

    void onSupportVisible();

    void onSupportInvisible();

    boolean isSupportVisible();
}
