// MagicIndicator's FragmentContainerHelper under the obfuscated name the older generation calls
// (i = handlePageSelected).
package net.lucode.hackware.magicindicator;

public class a extends FragmentContainerHelper {
    public void i(int position) {
        handlePageSelected(position);
    }
}
