/*
 * Writes trip reminders into the device calendar through the CalendarContract content provider and
 * checks whether a matching event already exists. addCalendarEvent first calls
 * obtainCalendarAccountId, which finds or creates a local calendar keyed by a fixed account name.
 * It then inserts an event into that calendar, and then a reminder that points at the new event's
 * id, so the reminder can only follow a successful event insert. isEventAlreadyExist searches
 * events in every calendar by exact start, end and title. Failed inserts and the existence query
 * are caught and become return codes or false.
 */
package com.fenvolia.train.commonsdk.permission

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.provider.CalendarContract
import java.util.TimeZone

/**
 * 系统日历: adds trip reminders to the phone's calendar (in an app-owned local calendar account)
 * and checks whether one was added before. Needs the calendar permissions
 * ([PermissionUtil.launchCalendar]).
 */
object CalendarProviderManager {

    /**
     * The account name and ACCOUNT_TYPE_LOCAL together are what the lookup matches; if this value
     * changes, the next call creates a second calendar instead of finding the first.
     */
    private const val CALENDAR_NAME = "train_travel"
    private const val CALENDAR_ACCOUNT_NAME = "train_travel@local"
    private const val CALENDAR_DISPLAY_NAME = "行程提醒"

    /**
     * Id of the app's calendar, creating it on first use; -1 when the calendar can't be had.
     */
    private fun obtainCalendarAccountId(context: Context): Long {
        val resolver = context.contentResolver
        // Reuses the calendar made on an earlier call by taking the _ID of the first matching row;
        // a null cursor or no rows falls through to creating one.
        resolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            arrayOf(CalendarContract.Calendars._ID),
            "${CalendarContract.Calendars.ACCOUNT_NAME} = ? AND ${CalendarContract.Calendars.ACCOUNT_TYPE} = ?",
            arrayOf(CALENDAR_ACCOUNT_NAME, CalendarContract.ACCOUNT_TYPE_LOCAL),
            null
        )?.use { cursor ->
            if (cursor.moveToFirst()) return cursor.getLong(0)
        }
        // VISIBLE and owner access level let the app write events into the new calendar; its time
        // zone is the device default at creation time.
        val values = ContentValues().apply {
            put(CalendarContract.Calendars.NAME, CALENDAR_NAME)
            put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
            put(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDAR_DISPLAY_NAME)
            put(CalendarContract.Calendars.VISIBLE, 1)
            put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_OWNER)
            put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDAR_ACCOUNT_NAME)
            put(CalendarContract.Calendars.SYNC_EVENTS, 1)
            put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
        }
        // The Calendars table accepts new rows only from a sync adapter, so the URI carries
        // CALLER_IS_SYNCADAPTER and the account it acts for.
        val uri = CalendarContract.Calendars.CONTENT_URI.buildUpon()
            .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDAR_ACCOUNT_NAME)
            .appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
            .build()
        // The returned row URI ends in the new id, e.g. ".../calendars/7" gives 7; a thrown
        // insert, a null URI or a non-numeric last segment gives -1.
        return runCatching { resolver.insert(uri, values) }.getOrNull()?.lastPathSegment?.toLongOrNull() ?: -1L
    }

    /**
     * 添加日历事件 with a reminder [AdvanceTime] minutes before [startTime] (both times in ms).
     * @return 0 on success, -1 when there is no calendar, -2 when the event or its reminder could
     * not be written
     */
    fun addCalendarEvent(
        context: Context,
        title: String,
        location: String,
        startTime: Long,
        endTime: Long,
        AdvanceTime: Int
    ): Int {
        val calendarId = obtainCalendarAccountId(context)
        if (calendarId < 0) return -1
        val resolver = context.contentResolver
        // DTSTART and DTEND are epoch milliseconds; the provider requires EVENT_TIMEZONE for timed
        // events, and HAS_ALARM marks that a reminder row follows.
        val event = ContentValues().apply {
            put(CalendarContract.Events.CALENDAR_ID, calendarId)
            put(CalendarContract.Events.TITLE, title)
            put(CalendarContract.Events.EVENT_LOCATION, location)
            put(CalendarContract.Events.DTSTART, startTime)
            put(CalendarContract.Events.DTEND, endTime)
            put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            put(CalendarContract.Events.HAS_ALARM, 1)
        }
        // A failed event insert, or a URI without a numeric id, returns -2 before any reminder is
        // written.
        val eventUri: Uri = runCatching { resolver.insert(CalendarContract.Events.CONTENT_URI, event) }.getOrNull()
            ?: return -2
        val eventId = eventUri.lastPathSegment?.toLongOrNull() ?: return -2
        // MINUTES counts back from DTSTART, e.g. 30 with a start of 08:00 gives an alert at 07:30.
        val reminder = ContentValues().apply {
            put(CalendarContract.Reminders.EVENT_ID, eventId)
            put(CalendarContract.Reminders.MINUTES, AdvanceTime)
            put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
        }
        // When the reminder insert fails this returns -2, but the event inserted above stays in
        // the calendar.
        return if (runCatching { resolver.insert(CalendarContract.Reminders.CONTENT_URI, reminder) }.getOrNull() != null) 0 else -2
    }

    /**
     * Whether an event with this title, start and end is already in the calendar.
     */
    fun isEventAlreadyExist(context: Context, startTime: Long, endTime: Long, title: String): Boolean {
        // Times must match to the millisecond, and DELETED "0" excludes rows that are only marked
        // deleted. Any exception, such as a SecurityException without calendar permission, or a
        // null cursor, gives false.
        return runCatching {
            context.contentResolver.query(
                CalendarContract.Events.CONTENT_URI,
                arrayOf(CalendarContract.Events._ID),
                "${CalendarContract.Events.DTSTART} = ? AND ${CalendarContract.Events.DTEND} = ? AND " +
                        "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DELETED} = ?",
                arrayOf(startTime.toString(), endTime.toString(), title, "0"),
                null
            )?.use { it.count > 0 } ?: false
        }.getOrDefault(false)
    }
}
