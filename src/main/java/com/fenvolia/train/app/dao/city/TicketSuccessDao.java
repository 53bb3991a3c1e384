/*
 * Maps TicketSuccess objects to rows of TICKET_SUCCESS through GreenDAO's AbstractDao, with the
 * order id as a text key and a boolean flag. Both bindValues overloads write the same two values,
 * and both readEntity overloads read them back from the cursor offset on.
 */
package com.fenvolia.train.app.dao.city;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.fenvolia.train.app.entity.TicketSuccess;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * GreenDAO's DAO of the orders whose issued-ticket popup is still to show (table TICKET_SUCCESS, keyed by
 * the order id), in the form GreenDAO generates.
 */
public class TicketSuccessDao extends AbstractDao<TicketSuccess, String> {
    public static final String TABLENAME = "TICKET_SUCCESS";

    public static class Properties {
        public final static Property OrderId = new Property(0, String.class, "orderId", true, "ORDER_ID");
        public final static Property Show = new Property(1, boolean.class, "show", false, "SHOW");
    }

    public TicketSuccessDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TICKET_SUCCESS\" (\"ORDER_ID\" TEXT PRIMARY KEY NOT NULL,"
                + "\"SHOW\" INTEGER NOT NULL);");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TicketSuccess entity) {
        stmt.clearBindings();
        // A null order id stays unbound and so is NULL, which the NOT NULL key column rejects, and
        // the insert fails.
        if (entity.getOrderId() != null) stmt.bindString(1, entity.getOrderId());
        // The boolean is stored as 1 or 0 in an INTEGER column and read back as true for any
        // nonzero value.
        stmt.bindLong(2, entity.getShow() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TicketSuccess entity) {
        stmt.clearBindings();
        if (entity.getOrderId() != null) stmt.bindString(1, entity.getOrderId());
        stmt.bindLong(2, entity.getShow() ? 1L : 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public TicketSuccess readEntity(Cursor cursor, int offset) {
        // E.g. offset 0 reads ORDER_ID from column 0 and SHOW from column 1, so a stored 1 gives
        // show true.
        return new TicketSuccess(readKey(cursor, offset), cursor.getShort(offset + 1) != 0);
    }

    @Override
    public void readEntity(Cursor cursor, TicketSuccess entity, int offset) {
        entity.setOrderId(readKey(cursor, offset));
        entity.setShow(cursor.getShort(offset + 1) != 0);
    }

    @Override
    protected final String updateKeyAfterInsert(TicketSuccess entity, long rowId) {
        // The SQLite row id is ignored: a text primary key is not the row id, so the entity
        // already holds its key.
        return entity.getOrderId();
    }

    @Override
    public String getKey(TicketSuccess entity) {
        return entity == null ? null : entity.getOrderId();
    }

    @Override
    public boolean hasKey(TicketSuccess entity) {
        return entity.getOrderId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
