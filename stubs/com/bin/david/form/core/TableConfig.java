// Stand-in for the SmartTable library (com.bin.david.form): how a SmartTable draws.
package com.bin.david.form.core;

import android.graphics.Paint;

import com.bin.david.form.data.CellInfo;
import com.bin.david.form.data.format.bg.BaseCellBackgroundFormat;
import com.bin.david.form.data.format.grid.BaseGridFormat;
import com.bin.david.form.data.style.FontStyle;
import com.bin.david.form.data.style.LineStyle;

public class TableConfig {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showTableTitle = true;
    private boolean showXSequence = true;
    private boolean showYSequence = true;
    private boolean showColumnTitle = true;
    private BaseCellBackgroundFormat<CellInfo> contentCellBackgroundFormat;
    private BaseGridFormat tableGridFormat = new BaseGridFormat();
    private FontStyle contentStyle = new FontStyle(36, 0xff333333);
    private FontStyle columnTitleStyle = new FontStyle(36, 0xff666666);
    private LineStyle contentGridStyle = new LineStyle();
    private LineStyle columnTitleGridStyle = new LineStyle();
    private int horizontalPadding = 10;
    private int verticalPadding = 10;
    private int sequenceHorizontalPadding = 10;

    public Paint getPaint() { return paint; }

    public boolean isShowTableTitle() { return showTableTitle; }

    public TableConfig setShowTableTitle(boolean v) { showTableTitle = v; return this; }

    public boolean isShowXSequence() { return showXSequence; }

    public TableConfig setShowXSequence(boolean v) { showXSequence = v; return this; }

    public boolean isShowYSequence() { return showYSequence; }

    public TableConfig setShowYSequence(boolean v) { showYSequence = v; return this; }

    public boolean isShowColumnTitle() { return showColumnTitle; }

    public TableConfig setShowColumnTitle(boolean v) { showColumnTitle = v; return this; }

    public BaseCellBackgroundFormat<CellInfo> getContentCellBackgroundFormat() { return contentCellBackgroundFormat; }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public TableConfig setContentCellBackgroundFormat(BaseCellBackgroundFormat format) {
        contentCellBackgroundFormat = format;
        return this;
    }

    public BaseGridFormat getTableGridFormat() { return tableGridFormat; }

    public TableConfig setTableGridFormat(BaseGridFormat format) { tableGridFormat = format; return this; }

    public FontStyle getContentStyle() { return contentStyle; }

    public TableConfig setContentStyle(FontStyle style) { contentStyle = style; return this; }

    public FontStyle getColumnTitleStyle() { return columnTitleStyle; }

    public TableConfig setColumnTitleStyle(FontStyle style) { columnTitleStyle = style; return this; }

    public LineStyle getContentGridStyle() { return contentGridStyle; }

    public TableConfig setContentGridStyle(LineStyle style) { contentGridStyle = style; return this; }

    public LineStyle getColumnTitleGridStyle() { return columnTitleGridStyle; }

    public TableConfig setColumnTitleGridStyle(LineStyle style) { columnTitleGridStyle = style; return this; }

    public int getHorizontalPadding() { return horizontalPadding; }

    public TableConfig setHorizontalPadding(int v) { horizontalPadding = v; return this; }

    public int getVerticalPadding() { return verticalPadding; }

    public TableConfig setVerticalPadding(int v) { verticalPadding = v; return this; }

    public int getSequenceHorizontalPadding() { return sequenceHorizontalPadding; }

    public TableConfig setSequenceHorizontalPadding(int v) { sequenceHorizontalPadding = v; return this; }
}
