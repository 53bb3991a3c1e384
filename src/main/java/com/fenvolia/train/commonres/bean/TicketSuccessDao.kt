package com.fenvolia.train.commonres.bean

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

/**
 * description : 购票播报 Dao
 */
@Dao
interface TicketSuccessDao {
    /**
     * When several rows match, only the first is returned; null when none does.
     */
    @Query("SELECT * from 'ticket_success' WHERE orderId = :key")
    fun get(key: String): TicketSuccess?

    @Insert
    fun insert(ticketSuccess: TicketSuccess)

    @Insert
    fun insert(ticketSuccesses: List<TicketSuccess>)

    /**
     * Rows are matched by primary key, so pass an entity read back from the table.
     */
    @Update
    fun update(ticketSuccess: TicketSuccess)

    @Update
    fun update(ticketSuccesses: List<TicketSuccess>)

    @Delete
    fun deleteItem(ticketSuccess: TicketSuccess)

}
