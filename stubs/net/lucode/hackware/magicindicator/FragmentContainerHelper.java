// Stand-in for MagicIndicator's FragmentContainerHelper (net.lucode.hackware.magicindicator): drives the
// indicators attached to it from a page change that isn't a ViewPager's (a fragment container).
package net.lucode.hackware.magicindicator;

import java.util.ArrayList;
import java.util.List;

public class FragmentContainerHelper {
    private final List<MagicIndicator> indicators = new ArrayList<>();
    private int selected = -1;

    public FragmentContainerHelper() {
    }

    public FragmentContainerHelper(MagicIndicator indicator) {
        attachMagicIndicator(indicator);
    }

    public void attachMagicIndicator(MagicIndicator indicator) {
        indicators.add(indicator);
    }

    public void handlePageSelected(int position) {
        if (position == selected) return;
        selected = position;
        for (MagicIndicator indicator : indicators) {
            indicator.onPageSelected(position);
            indicator.onPageScrolled(position, 0f, 0);
        }
    }
}
