// Stand-in for the PowerfulStickyDecoration library (com.gavin.com.library), which no served
// repository holds: a RecyclerView decoration that draws a header view above the first row of each
// group (rows with the same group name in a row) and keeps the current group's header stuck at the
// top. Builder.init(listener) starts it, setGroupBackground(colour) sets the header background,
// setGroupHeight(px) its height, setOnClickListener (a tap on a header gives its group and the id of
// the header's child view under the finger), build() builds; clearCache() drops cached headers,
// notifyRedraw(list, header, position) puts a new header, and setSticky(sticky) switches the stuck header.
package com.gavin.com.library;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.com.library.listener.OnGroupClickListener;
import com.gavin.com.library.listener.PowerGroupListener;

public class PowerfulStickyDecoration extends RecyclerView.ItemDecoration {
    private final PowerGroupListener listener;
    private int groupBackground = 0xfff1f4f8;
    private int groupHeight = 120;
    private final Paint paint = new Paint();
    private final SparseArray<View> headCache = new SparseArray<>();
    private final android.util.SparseIntArray headTops = new android.util.SparseIntArray();
    private boolean sticky = true;
    private OnGroupClickListener clickListener;
    private RecyclerView attached;

    private PowerfulStickyDecoration(PowerGroupListener listener) {
        this.listener = listener;
    }

    public static class Builder {
        private final PowerfulStickyDecoration decoration;

        private Builder(PowerGroupListener listener) {
            decoration = new PowerfulStickyDecoration(listener);
        }

        public static Builder init(PowerGroupListener listener) {
            return new Builder(listener);
        }

        public Builder setGroupBackground(int color) {
            decoration.groupBackground = color;
            return this;
        }

        public Builder setGroupHeight(int height) {
            decoration.groupHeight = height;
            return this;
        }

        public Builder setOnClickListener(OnGroupClickListener listener) {
            decoration.clickListener = listener;
            return this;
        }

        public PowerfulStickyDecoration build() {
            return decoration;
        }
    }

    /** Whether the current group's header stays stuck at the top. */
    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }

    /** Puts [header] as the header of [position] and redraws [list]. */
    public void notifyRedraw(RecyclerView list, View header, int position) {
        headCache.remove(position);
        if (header != null) headCache.put(position, layoutHeader(header, list.getPaddingLeft(), list.getWidth() - list.getPaddingRight()));
        list.invalidate();
    }

    /** Headers are inflated again on the next draw. */
    public void clearCache() {
        headCache.clear();
        headTops.clear();
    }

    private String groupName(int position) {
        return position < 0 ? null : listener.getGroupName(position);
    }

    private boolean isFirstInGroup(int position) {
        if (position == 0) return true;
        String name = groupName(position);
        return name != null && !name.equals(groupName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull android.graphics.Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && groupName(position) != null && isFirstInGroup(position)) {
            outRect.top = groupHeight;
        }
    }

    private View layoutHeader(View head, int left, int right) {
        head.setLayoutParams(new RecyclerView.LayoutParams(right - left, groupHeight));
        head.measure(View.MeasureSpec.makeMeasureSpec(right - left, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(groupHeight, View.MeasureSpec.EXACTLY));
        head.layout(left, 0, right, groupHeight);
        return head;
    }

    /** Taps that land on a drawn header go to the click listener. */
    private void attach(RecyclerView parent) {
        if (attached == parent) return;
        attached = parent;
        parent.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull android.view.MotionEvent e) {
                if (clickListener == null || e.getAction() != android.view.MotionEvent.ACTION_UP) return false;
                for (int i = 0; i < headCache.size(); i++) {
                    View head = headCache.valueAt(i);
                    int top = headTops.get(headCache.keyAt(i), Integer.MIN_VALUE);
                    if (top == Integer.MIN_VALUE) continue;
                    float y = e.getY() - top;
                    if (y < 0 || y > groupHeight) continue;
                    int id = head.getId();
                    if (head instanceof android.view.ViewGroup) {
                        android.view.ViewGroup group = (android.view.ViewGroup) head;
                        for (int k = 0; k < group.getChildCount(); k++) {
                            View child = group.getChildAt(k);
                            if (child.getVisibility() == View.VISIBLE && e.getX() >= child.getLeft() && e.getX() <= child.getRight()
                                    && y >= child.getTop() && y <= child.getBottom() && child.getId() != View.NO_ID) id = child.getId();
                        }
                    }
                    clickListener.onClick(headCache.keyAt(i), id);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        attach(parent);
        headTops.clear();
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || groupName(position) == null) continue;
            if ((i != 0 || !sticky) && !isFirstInGroup(position)) continue;
            int bottom = Math.max(groupHeight, child.getTop());
            if (i == 0 && position + 1 < parent.getAdapter().getItemCount()
                    && !groupName(position).equals(groupName(position + 1))) {
                // the next group's header pushes this one up
                bottom = Math.min(bottom, child.getBottom());
            }
            drawHeader(c, parent, position, left, right, bottom);
        }
    }

    private void drawHeader(Canvas c, RecyclerView parent, int position, int left, int right, int bottom) {
        int top = bottom - groupHeight;
        paint.setColor(groupBackground);
        c.drawRect(left, top, right, bottom, paint);
        View head = headCache.get(position);
        if (head == null) {
            head = listener.getGroupView(position);
            if (head == null) return;
            headCache.put(position, layoutHeader(head, left, right));
        }
        headTops.put(position, top);
        c.save();
        c.translate(left, top);
        head.draw(c);
        c.restore();
    }
}
