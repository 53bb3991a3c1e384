// Stand-in for the SmartTable library (com.bin.david.form): a table's title, rows and columns.
package com.bin.david.form.data.table;

import com.bin.david.form.data.column.Column;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TableData<T> {
    private String tableName;
    private List<T> t;
    private List<Column> columns;

    public TableData(String tableName, List<T> t, Column... columns) {
        this(tableName, t, new ArrayList<>(Arrays.asList(columns)));
    }

    public TableData(String tableName, List<T> t, List<Column> columns) {
        this.tableName = tableName;
        this.t = t == null ? new ArrayList<T>() : t;
        this.columns = columns;
        for (Column column : columns) {
            column.fillData(this.t);
        }
    }

    public String getTableName() { return tableName; }

    public List<T> getT() { return t; }

    public List<Column> getColumns() { return columns; }

    public int getLineSize() { return t.size(); }
}
