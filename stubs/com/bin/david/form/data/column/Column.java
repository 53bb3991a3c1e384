// Stand-in for the SmartTable library (com.bin.david.form): one table column, reading the named
// field (dots walk nested fields) of every row object.
package com.bin.david.form.data.column;

import com.bin.david.form.data.format.draw.FastTextDrawFormat;
import com.bin.david.form.data.format.draw.IDrawFormat;
import com.bin.david.form.listener.OnColumnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Column<T> {
    private String columnName;
    private String fieldName;
    private IDrawFormat<T> drawFormat;
    private boolean fixed;
    private int computeWidth;
    private OnColumnItemClickListener<T> onColumnItemClickListener;
    private final List<T> datas = new ArrayList<>();

    public Column(String columnName, String fieldName) {
        this(columnName, fieldName, new FastTextDrawFormat<T>());
    }

    public Column(String columnName, String fieldName, IDrawFormat<T> drawFormat) {
        this.columnName = columnName;
        this.fieldName = fieldName;
        this.drawFormat = drawFormat;
    }

    public String getColumnName() { return columnName; }

    public String getFieldName() { return fieldName; }

    public IDrawFormat<T> getDrawFormat() { return drawFormat; }

    public boolean isFixed() { return fixed; }

    public void setFixed(boolean fixed) { this.fixed = fixed; }

    public int getComputeWidth() { return computeWidth; }

    public void setComputeWidth(int computeWidth) { this.computeWidth = computeWidth; }

    public OnColumnItemClickListener<T> getOnColumnItemClickListener() { return onColumnItemClickListener; }

    public void setOnColumnItemClickListener(OnColumnItemClickListener<T> listener) {
        this.onColumnItemClickListener = listener;
    }

    public List<T> getDatas() { return datas; }

    public T getData(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    /** The cell text: the value's string form, "" for null. */
    public String format(int position) {
        T t = getData(position);
        return t == null ? "" : String.valueOf(t);
    }

    @SuppressWarnings("unchecked")
    public void fillData(List<?> rows) {
        datas.clear();
        if (rows == null) return;
        for (Object row : rows) {
            datas.add((T) readField(row, fieldName));
        }
    }

    private static Object readField(Object row, String path) {
        Object value = row;
        for (String name : path.split("\\.")) {
            if (value == null) return null;
            Field field = findField(value.getClass(), name);
            if (field == null) return null;
            try {
                field.setAccessible(true);
                value = field.get(value);
            } catch (IllegalAccessException e) {
                return null;
            }
        }
        return value;
    }

    private static Field findField(Class<?> type, String name) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                return c.getDeclaredField(name);
            } catch (NoSuchFieldException ignored) {
            }
        }
        return null;
    }
}
