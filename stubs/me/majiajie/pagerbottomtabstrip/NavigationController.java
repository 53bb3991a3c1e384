// Stand-in for PagerBottomTabStrip's NavigationController (me.majiajie.pagerbottomtabstrip): selects a tab
// of the bar (telling the listeners, unless asked not to) and changes a tab's icons and title.
package me.majiajie.pagerbottomtabstrip;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

/**
 * Tab badges can be set only on the items here, because this controller has no setMessageNumber or
 * setHasMessage, unlike the library's NavigationController.
 */
public class NavigationController {
    private final List<BaseTabItem> items;
    private final List<OnTabItemSelectedListener> listeners = new ArrayList<>();
    private int selected = -1;

    NavigationController(List<BaseTabItem> items) {
        this.items = items;
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            items.get(i).setOnClickListener(v -> setSelect(index));
        }
        if (!items.isEmpty()) setSelect(0, false);
    }

    public void addTabItemSelectedListener(OnTabItemSelectedListener listener) {
        listeners.add(listener);
    }

    public void setSelect(int index) {
        setSelect(index, true);
    }

    public void setSelect(int index, boolean listener) {
        if (index < 0 || index >= items.size()) return;
        int old = selected;
        if (index == old) {
            if (listener) for (OnTabItemSelectedListener l : listeners) l.onRepeat(index);
            return;
        }
        selected = index;
        for (int i = 0; i < items.size(); i++) items.get(i).setChecked(i == index);
        if (listener) for (OnTabItemSelectedListener l : listeners) l.onSelected(index, old);
    }

    public int getSelected() {
        return selected;
    }

    public int getItemCount() {
        return items.size();
    }

    public void setDefaultDrawable(int index, Drawable drawable) {
        items.get(index).setDefaultDrawable(drawable);
    }

    public void setSelectedDrawable(int index, Drawable drawable) {
        items.get(index).setSelectedDrawable(drawable);
    }

    public void setTitle(int index, String title) {
        items.get(index).setTitle(title);
    }
}
