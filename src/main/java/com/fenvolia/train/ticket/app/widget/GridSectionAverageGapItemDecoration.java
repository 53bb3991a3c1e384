/*
 * Spaces the cells of a grid of sectioned data so that every column in a section has the same
 * width, with a fixed gap between cells and extra padding at the section's outer edges. On its
 * first offset request, getItemOffsets attaches to the list's adapter. It registers a data
 * observer, and any change notice from that observer rebuilds the section ranges through
 * markSections. The dp sizes are converted to pixels once, on the first offset computed for a
 * non-header item, and the result depends on the span count at that moment. Header rows and views
 * outside the data get zero offsets.
 */
package com.fenvolia.train.ticket.app.widget;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.entity.SectionEntity;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * The adapter whose data the section ranges describe. It is replaced, and the observer moved
     * over to the new one, when the RecyclerView's adapter changes.
     */
    private BaseSectionQuickAdapter mAdapter;

    private float gapHorizontalDp;
    private float gapVerticalDp;
    private float sectionEdgeHPaddingDp;
    private float sectionEdgeVPaddingDp;

    /**
     * A value of -1 means the dp sizes have not been converted yet. getItemOffsets checks for this
     * and converts them once.
     */
    private int gapHSizePx = -1;
    private int gapVSizePx = -1;
    private int sectionEdgeHPaddingPx;
    private int sectionEdgeVPaddingPx;
    /**
     * Total of left plus right offset that each cell gets. It is the same for every cell, so all
     * columns in a row end up the same width.
     */
    private int eachItemHPaddingPx;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp,
                                               float gapVerticalDp,
                                               float sectionEdgeHPaddingDp,
                                               float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    /**
     * Inclusive data-position ranges of the non-header items in each section, in adapter order.
     */
    private List<Section> mSectionList = new ArrayList<>();

    /**
     * Every kind of change rebuilds the whole list. An insert or removal shifts the positions of
     * all later sections, so patching one range would not be enough.
     */
    private RecyclerView.AdapterDataObserver mDataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
            markSections();
        }

        @Override
        public void onChanged() {
            markSections();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            markSections();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            markSections();
        }
    };

    /**
     * Linear scan that returns the first section whose inclusive range holds the position. It
     * returns null when no section does, for example at a header position.
     */
    private Section findSectionLastItemPos(int curPos) {
        for (Section section : mSectionList) {
            if (section.contains(curPos)) return section;
        }
        return null;
    }

    /**
     * 根据数据，标试出每个 section 的范围
     * mark the ranges of each section
     */
    private void markSections() {
        if (mAdapter == null) {
            return;
        }
        mSectionList.clear();
        int itemCount = mAdapter.getData().size();
        // The first section starts at 0, so items that come before any header still form a
        // section.
        Section section = new Section();
        for (int i = 0; i < itemCount; i++) {
            SectionEntity item = (SectionEntity) mAdapter.getItem(i);
            if (item == null || !item.isHeader()) {
                section.endPos = i;
            } else {
                //for skip the very first section
                if (i != 0) {
                    // Example with items [H, a, b, H, c]: the second header closes the section as
                    // 1..2. The next section then starts at 4 and later ends at 4.
                    section.endPos = i - 1;
                    mSectionList.add(section);
                }
                section = new Section();
                section.startPos = i + 1;
            }
        }
        // The section still open after the loop has not been added yet, so it is appended here.
        if (!mSectionList.contains(section)) {
            mSectionList.add(section);
        }
    }

    /**
     * Unregistering from the previous adapter first stops its changes from rebuilding ranges for
     * data that is no longer shown.
     */
    private void setUpWithAdapter(BaseSectionQuickAdapter<SectionEntity, BaseViewHolder> adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mDataObserver);
        }

        mAdapter = adapter;
        adapter.registerAdapterDataObserver(mDataObserver);

        // The ranges are built now, because the observer only fires on later changes.
        markSections();
    }

    private void transformGapDefinition(RecyclerView parent, int spanCount) {
        DisplayMetrics dm = new DisplayMetrics();
        parent.getDisplay().getMetrics(dm);
        gapHSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapHorizontalDp, dm);
        gapVSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapVerticalDp, dm);
        sectionEdgeHPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeHPaddingDp, dm);
        sectionEdgeVPaddingPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sectionEdgeVPaddingDp, dm);

        // Example: edge 10px, gap 8px, 3 spans gives (20 + 16) / 3 = 12px per cell.
        eachItemHPaddingPx = (2 * sectionEdgeHPaddingPx + (spanCount - 1) * gapHSizePx) / spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Other layouts or adapters get the default offsets.
        if (!(parent.getLayoutManager() instanceof GridLayoutManager)
                || !(parent.getAdapter() instanceof BaseSectionQuickAdapter)) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        GridLayoutManager lm = (GridLayoutManager) parent.getLayoutManager();
        BaseSectionQuickAdapter adapter = (BaseSectionQuickAdapter) parent.getAdapter();
        if (mAdapter != adapter) {
            setUpWithAdapter(adapter);
        }
        int spanCount = lm.getSpanCount();
        // data position, excluding the adapter's header views
        int dataPos = parent.getChildAdapterPosition(view) - mAdapter.getHeaderLayoutCount();

        // Positions outside the data list, such as the adapter's header views, get no spacing.
        if (dataPos < 0 || dataPos >= mAdapter.getData().size()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        SectionEntity item = (SectionEntity) adapter.getItem(dataPos);
        // Section header rows span the width and get no spacing.
        if (item == null || item.isHeader()) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        Section section = findSectionLastItemPos(dataPos);
        // One-based index inside the section. For example, with startPos 4 and dataPos 4, the
        // value is 1.
        int visualPosition = dataPos + 1 - section.startPos;

        if (gapHSizePx < 0 || gapVSizePx < 0) {
            transformGapDefinition(parent, spanCount);
        }
        // vertical gap above each item
        outRect.top = gapVSizePx;
        outRect.bottom = 0;

        // With the 12px example: the first column gets left 10 and right 2, the last column left 2
        // and right 10, a middle column left 6 and right 6. This makes each gap 2 + 6 = 8px.
        if (visualPosition % spanCount == 1) {
            outRect.left = sectionEdgeHPaddingPx;
            outRect.right = eachItemHPaddingPx - outRect.left;
        } else if (visualPosition % spanCount == 0) {
            outRect.left = eachItemHPaddingPx - sectionEdgeHPaddingPx;
            outRect.right = sectionEdgeHPaddingPx;
        } else {
            outRect.left = gapHSizePx - (eachItemHPaddingPx - sectionEdgeHPaddingPx);
            outRect.right = eachItemHPaddingPx - outRect.left;
        }

        // Cells in the first row of a section use the section's vertical padding instead of the
        // gap.
        if (visualPosition - spanCount <= 0) {
            outRect.top = sectionEdgeVPaddingPx;
        }

        if (isLastRow(visualPosition, spanCount, section.getCount())) {
            outRect.bottom = sectionEdgeVPaddingPx;
        }
    }

    /**
     * Example: 7 items in 3 spans gives indicator 1, so only position 7 is in the last row. With 6
     * items, positions 4 to 6 are.
     */
    private boolean isLastRow(int visualPos, int spanCount, int sectionItemCount) {
        int indicator = sectionItemCount % spanCount;
        if (indicator != 0) {
            return visualPos > sectionItemCount - indicator;
        }
        return visualPos > sectionItemCount - spanCount;
    }

    /**
     * An inclusive range of data positions. Both ends default to 0 until markSections sets them.
     */
    private class Section {
        public int startPos = 0;
        public int endPos = 0;

        public boolean contains(int pos) {
            return pos >= startPos && pos <= endPos;
        }

        /**
         * Item count of the inclusive range. For example, 4..6 gives 3.
         */
        public int getCount() {
            return this.endPos - this.startPos + 1;
        }

        @Override
        public String toString() {
            return "Section{" +
                    "startPos=" + startPos +
                    ", endPos=" + endPos +
                    '}';
        }
    }
}
