// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which the registry
// doesn't serve: a title that tells where its content (e.g. its text) lies within it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
