/*
 * Exposes the ticket DAO as a lazily fetched top-level value, plus a function renamed on the JVM
 * because its name would clash with the property getter.
 */
@file:JvmName("BaseDatabaseKt")

package com.fenvolia.train.commonres.app

import com.fenvolia.train.commonres.bean.TicketSuccessDao

val ticketSuccessDao:TicketSuccessDao by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    BaseDatabase.getInstance().getTicketSuccessDao()
}

/** ticketSuccessDao as a call */
@JvmName("ticketSuccessDaoOf")
fun getTicketSuccessDao(): TicketSuccessDao = ticketSuccessDao
