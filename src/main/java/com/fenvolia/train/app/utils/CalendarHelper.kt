/*
 * Reads and writes the system calendar through CalendarContract's content provider.
 * checkPermission asks for calendar read and write through RxPermissions and runs onGranted only
 * on success, showing a toast otherwise. The query and insert functions assume that grant has
 * already happened; they turn a SecurityException into false or -1 instead of throwing. Adding an
 * event takes three steps in order: find a calendar id, insert the event, then insert a reminder
 * keyed by the new event's id.
 */
package com.fenvolia.train.app.utils

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.provider.CalendarContract
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.jess.arms.utils.PermissionUtil
import com.tbruyelle.rxpermissions2.RxPermissions
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import java.util.TimeZone

/**
 * A trip's reminders in the phone's calendar: whether one is there, adding one (with an alarm the
 * given minutes before), and the calendar permissions. hasCalendarEvent and isEventAdded, addEvent and
 * addCalendarEvent, checkPermission and requestPermission are one step each.
 */
object CalendarHelper {
    private val permissions = arrayOf(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR)

    @JvmStatic
    fun checkPermission(fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) {
        PermissionUtil.requestPermission(object : PermissionUtil.RequestPermission {
            override fun onRequestPermissionSuccess() = onGranted()

            override fun onRequestPermissionFailure(permissions: List<String>) {
                ToastUtils.showShort("需要日历权限才能添加行程提醒")
            }

            override fun onRequestPermissionFailureWithAskNeverAgain(permissions: List<String>) {
                ToastUtils.showShort("请在设置中打开日历权限")
            }
        }, RxPermissions(fragment), errorHandler, *permissions)
    }

    @JvmStatic
    fun requestPermission(fragment: Fragment, errorHandler: RxErrorHandler, onGranted: () -> Unit) =
        checkPermission(fragment, errorHandler, onGranted)

    /** whether the calendar holds an event with this title over this time */
    @JvmStatic
    fun hasCalendarEvent(context: Context, start: Long, end: Long, title: String): Boolean = try {
        // Matches title, start and end exactly, with the epoch millis passed as text, so an event
        // whose times differ at all counts as absent. A null cursor also gives false.
        context.contentResolver.query(
            CalendarContract.Events.CONTENT_URI, arrayOf(CalendarContract.Events._ID),
            "${CalendarContract.Events.TITLE} = ? AND ${CalendarContract.Events.DTSTART} = ? AND ${CalendarContract.Events.DTEND} = ?",
            arrayOf(title, start.toString(), end.toString()), null
        )?.use { it.count > 0 } ?: false
    } catch (e: SecurityException) {
        // Without calendar read permission the query throws, and that reads as no event.
        false
    }

    @JvmStatic
    fun isEventAdded(context: Context, start: Long, end: Long, title: String) = hasCalendarEvent(context, start, end, title)

    /** adds the event to the first calendar, with an alarm remindMinutes before: 0 when added, -1 when it couldn't */
    @JvmStatic
    fun addCalendarEvent(context: Context, title: String, description: String, start: Long, end: Long, remindMinutes: Int): Int = try {
        // Takes the first calendar row the provider returns, since the query has no filter. With
        // no calendars this is null, and the whole add yields -1.
        val calendarId = context.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI, arrayOf(CalendarContract.Calendars._ID), null, null, null
        )?.use { if (it.moveToFirst()) it.getLong(0) else null }
        val eventUri = calendarId?.let {
            context.contentResolver.insert(CalendarContract.Events.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Events.CALENDAR_ID, it)
                put(CalendarContract.Events.TITLE, title)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.DTSTART, start)
                put(CalendarContract.Events.DTEND, end)
                // Marks the event as having the reminder inserted below.
                put(CalendarContract.Events.HAS_ALARM, 1)
                // Stores the device's current zone with the event; start and end are already epoch
                // millis.
                put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
            })
        }
        // The new event's id is the last segment of the returned URI. The result is 0 only when
        // the reminder insert returns a URI. A missing calendar, event URI or numeric id gives -1.
        // Example: remindMinutes 30 with a 9:00 start gives an alert at 8:30.
        eventUri?.lastPathSegment?.toLongOrNull()?.let { eventId ->
            context.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, ContentValues().apply {
                put(CalendarContract.Reminders.EVENT_ID, eventId)
                put(CalendarContract.Reminders.MINUTES, remindMinutes)
                put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT)
            })
        }.let { if (it != null) 0 else -1 }
    } catch (e: SecurityException) {
        -1
    }

    @JvmStatic
    fun addEvent(context: Context, title: String, description: String, start: Long, end: Long, remindMinutes: Int) =
        addCalendarEvent(context, title, description, start, end, remindMinutes)
}
