/*
 * Maps the picker's Country objects to and from rows of the COUNTRY table through GreenDAO's
 * AbstractDao. Writes go through bindValues, whose two overloads share the private bind helper for
 * the four text columns. Reads go through readKey and text, both of which turn SQL NULL into null.
 * The id is SQLite's autoincrement row id, which updateKeyAfterInsert copies back onto the entity
 * after an insert.
 */
package com.fenvolia.train.app.dao.city;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvolia.train.app.widget.citypicker.model.Country;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** GreenDAO's DAO of the country picker's countries (table COUNTRY), in the form GreenDAO generates. */
public class CountryDao extends AbstractDao<Country, Long> {
    public static final String TABLENAME = "COUNTRY";

    public static class Properties {
        /**
         * Each ordinal is the column's position in a row, so a read adds it to the cursor offset
         * and a write binds it at ordinal + 1, since statement indexes are 1-based.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property ShowName = new Property(2, String.class, "showName", false, "SHOW_NAME");
        public final static Property Pinyin = new Property(3, String.class, "pinyin", false, "PINYIN");
        public final static Property StationTelecode = new Property(4, String.class, "stationTelecode", false, "STATION_TELECODE");
    }

    public CountryDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COUNTRY\" (\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT,"
                + "\"NAME\" TEXT,\"SHOW_NAME\" TEXT,\"PINYIN\" TEXT,\"STATION_TELECODE\" TEXT);");
    }

    /**
     * Indexes 2 to 5 follow _id at 1, in column order.
     */
    private static void bind(BindText bind, Country entity) {
        bind.text(2, entity.getName());
        bind.text(3, entity.getShowName());
        bind.text(4, entity.getPinyin());
        bind.text(5, entity.getStation_telecode());
    }

    interface BindText {
        void text(int index, String value);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Country entity) {
        stmt.clearBindings();
        // A null id leaves index 1 unbound, so it is NULL and SQLite picks the next id on insert;
        // clearBindings runs first so an earlier entity's values cannot leak in.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        // Null strings are skipped in the same way and are stored as NULL.
        bind((i, v) -> { if (v != null) stmt.bindString(i, v); }, entity);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Country entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        bind((i, v) -> { if (v != null) stmt.bindString(i, v); }, entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    private static String text(Cursor cursor, int column) {
        return cursor.isNull(column) ? null : cursor.getString(column);
    }

    @Override
    public Country readEntity(Cursor cursor, int offset) {
        // Columns are read from offset on, e.g. with offset 0 NAME comes from column 1 and
        // STATION_TELECODE from column 4.
        return new Country(readKey(cursor, offset), text(cursor, offset + 1), text(cursor, offset + 2),
                text(cursor, offset + 3), text(cursor, offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, Country entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setName(text(cursor, offset + 1));
        entity.setShowName(text(cursor, offset + 2));
        entity.setStation_pinyin(text(cursor, offset + 3));
        entity.setStation_telecode(text(cursor, offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Country entity, long rowId) {
        // The new row id becomes the entity's id, since an INTEGER PRIMARY KEY column holds the
        // row id.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Country entity) {
        return entity == null ? null : entity.getId();
    }

    @Override
    public boolean hasKey(Country entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
