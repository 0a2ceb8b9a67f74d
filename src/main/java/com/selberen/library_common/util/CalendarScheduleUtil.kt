package com.selberen.library_common.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.provider.CalendarContract
import android.provider.CalendarContract.Calendars
import android.provider.CalendarContract.Events
import android.provider.CalendarContract.Reminders
import java.util.TimeZone

/**
 * 日历日程工具
 *
 * Events written here are found again by title, description and start time, so a caller must
 * delete with the same three values it added with. Reading and writing the calendar needs the
 * READ_CALENDAR / WRITE_CALENDAR permissions, which callers request first.
 */
class CalendarScheduleUtil {

    /**
     * Result of adding or deleting a reminder event.
     */
    interface IOnCalendarRemindListener {

        enum class Status {
            /** The calendar permission is missing. */
            NO_PERMISSION,

            /** No writable calendar was found and none could be created. */
            NO_CALENDAR_ACCOUNT,

            /** An event with the same title, description and start time is already there. */
            EVENT_EXISTS,

            /** The event could not be inserted. */
            ADD_EVENT_FAILED,

            /** The event was inserted but its reminder was not, so the event was removed again. */
            ADD_REMINDER_FAILED,

            /** No event matches the title, description and start time. */
            EVENT_NOT_FOUND,

            /** A matching event could not be deleted. */
            DELETE_EVENT_FAILED,
        }

        /**
         * Each add or delete call reports exactly one of these, on the calling thread, unless an
         * exception other than SecurityException escapes.
         */
        fun onSuccess()

        fun onFailed(errorCode: Status)
    }

    companion object {

        /**
         * Opens the system calendar's new-event screen filled with the given values; the user
         * saves or discards it there.
         */
        @JvmStatic
        fun toAddEventActivity(
            context: Context,
            title: String,
            content: String,
            startTime: Long,
            endTime: Long
        ) {
            val intent = Intent(Intent.ACTION_INSERT)
                .setData(Events.CONTENT_URI)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startTime)
                .putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime)
                .putExtra(Events.TITLE, title)
                .putExtra(Events.DESCRIPTION, content)
            // Starting an activity from a non-Activity context without NEW_TASK throws.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // The caller is not told when no app can take the intent.
                LogUtil.logE("no calendar app to add an event", e.message)
            }
        }

        /**
         * Writes an event from [startTime] to [endTime] into the first writable calendar (a local
         * one named after the app is created when there is none), with an alert [remindMinutes]
         * minutes before the start. When the same event is already there, [replace] true deletes
         * it first; false fails with [IOnCalendarRemindListener.Status.EVENT_EXISTS].
         */
        @JvmStatic
        fun addCalendarEventRemind(
            context: Context,
            title: String,
            description: String,
            startTime: Long,
            endTime: Long,
            remindMinutes: Int,
            replace: Boolean,
            listener: IOnCalendarRemindListener?
        ) {
            // ContentResolver calls block. A missing calendar permission shows up as a
            // SecurityException, which is reported as NO_PERMISSION below.
            try {
                val calendarId = checkAndAddCalendarAccount(context)
                if (calendarId < 0) {
                    listener?.onFailed(IOnCalendarRemindListener.Status.NO_CALENDAR_ACCOUNT)
                    return
                }
                // Matches are looked up in all calendars, not only in calendarId.
                val oldEventIds = queryEventIds(context, title, description, startTime)
                if (oldEventIds.isNotEmpty()) {
                    if (!replace) {
                        listener?.onFailed(IOnCalendarRemindListener.Status.EVENT_EXISTS)
                        return
                    }
                    // Every match is deleted, not only the first, before the new event is
                    // inserted.
                    oldEventIds.forEach { deleteEvent(context, it) }
                }

                val event = ContentValues().apply {
                    put(Events.CALENDAR_ID, calendarId)
                    put(Events.TITLE, title)
                    put(Events.DESCRIPTION, description)
                    put(Events.DTSTART, startTime)
                    put(Events.DTEND, endTime)
                    // HAS_ALARM tells the calendar to use the reminder row added below.
                    put(Events.HAS_ALARM, 1)
                    // startTime and endTime are epoch milliseconds; the zone decides how the event
                    // is shown. The provider rejects an event without a zone.
                    put(Events.EVENT_TIMEZONE, TimeZone.getDefault().id)
                }
                val eventUri = context.contentResolver.insert(Events.CONTENT_URI, event)
                if (eventUri == null) {
                    listener?.onFailed(IOnCalendarRemindListener.Status.ADD_EVENT_FAILED)
                    return
                }
                // The new row's id is the last path segment of the returned uri.
                val eventId = ContentUris.parseId(eventUri)

                val reminder = ContentValues().apply {
                    put(Reminders.EVENT_ID, eventId)
                    // Counted in minutes before DTSTART. A value of 15 with a start of 10:00
                    // alerts at 9:45.
                    put(Reminders.MINUTES, remindMinutes)
                    put(Reminders.METHOD, Reminders.METHOD_ALERT)
                }
                if (context.contentResolver.insert(Reminders.CONTENT_URI, reminder) == null) {
                    // An event without its alert would never remind, so it is not left behind.
                    deleteEvent(context, eventId)
                    listener?.onFailed(IOnCalendarRemindListener.Status.ADD_REMINDER_FAILED)
                    return
                }
                listener?.onSuccess()
            } catch (e: SecurityException) {
                listener?.onFailed(IOnCalendarRemindListener.Status.NO_PERMISSION)
            }
        }

        /**
         * Deletes every event with this title, description and start time, together with its
         * reminders.
         */
        @JvmStatic
        fun deleteCalendarEventRemind(
            context: Context,
            title: String,
            description: String,
            startTime: Long,
            listener: IOnCalendarRemindListener?
        ) {
            try {
                val eventIds = queryEventIds(context, title, description, startTime)
                if (eventIds.isEmpty()) {
                    listener?.onFailed(IOnCalendarRemindListener.Status.EVENT_NOT_FOUND)
                    return
                }
                var allDeleted = true
                eventIds.forEach {
                    // Every match is tried even after one fails, and any failure makes the whole
                    // call fail.
                    if (!deleteEvent(context, it)) allDeleted = false
                }
                if (allDeleted) {
                    listener?.onSuccess()
                } else {
                    listener?.onFailed(IOnCalendarRemindListener.Status.DELETE_EVENT_FAILED)
                }
            } catch (e: SecurityException) {
                listener?.onFailed(IOnCalendarRemindListener.Status.NO_PERMISSION)
            }
        }

        /**
         * Id of the first calendar the app may write to, creating a local one when there is
         * none; -1 when that fails too.
         */
        private fun checkAndAddCalendarAccount(context: Context): Long {
            val id = findCalendarAccount(context)
            return if (id >= 0) id else addCalendarAccount(context)
        }

        private fun findCalendarAccount(context: Context): Long {
            // Access levels are ordered, so contributor or higher means events may be written. The
            // first row the provider returns is used, since no sort order is given.
            context.contentResolver.query(
                Calendars.CONTENT_URI,
                arrayOf(Calendars._ID),
                "${Calendars.CALENDAR_ACCESS_LEVEL} >= ?",
                arrayOf(Calendars.CAL_ACCESS_CONTRIBUTOR.toString()),
                null
            )?.use { cursor ->
                if (cursor.moveToFirst()) return cursor.getLong(0)
            }
            // Also returned when the query gives no cursor.
            return -1
        }

        /**
         * Creates a local (not synced) calendar named after the app. Only a sync adapter may
         * insert calendars, hence the caller-is-sync-adapter query parameters.
         */
        private fun addCalendarAccount(context: Context): Long {
            // One name serves as calendar name, account name and owner. The query parameters below
            // must carry the same account name and type.
            val name = PackageUtil.getAppName(context)
            val values = ContentValues().apply {
                put(Calendars.NAME, name)
                put(Calendars.ACCOUNT_NAME, name)
                put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                put(Calendars.CALENDAR_DISPLAY_NAME, name)
                put(Calendars.VISIBLE, 1)
                put(Calendars.CALENDAR_COLOR, Color.BLUE)
                put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER)
                put(Calendars.SYNC_EVENTS, 1)
                put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().id)
                put(Calendars.OWNER_ACCOUNT, name)
                put(Calendars.CAN_ORGANIZER_RESPOND, 0)
            }
            val uri: Uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, name)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build()
            // A null result means the insert failed, and -1 tells the caller so.
            val result = context.contentResolver.insert(uri, values) ?: return -1
            return ContentUris.parseId(result)
        }

        private fun queryEventIds(
            context: Context,
            title: String,
            description: String,
            startTime: Long
        ): List<Long> {
            val ids = mutableListOf<Long>()
            // DELETED = 0 skips rows that are only marked deleted and not yet removed, so a
            // deleted event is not found again. DTSTART must match to the millisecond.
            context.contentResolver.query(
                Events.CONTENT_URI,
                arrayOf(Events._ID),
                "${Events.TITLE} = ? AND ${Events.DESCRIPTION} = ? AND ${Events.DTSTART} = ? AND ${Events.DELETED} = 0",
                arrayOf(title, description, startTime.toString()),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) ids.add(cursor.getLong(0))
            }
            return ids
        }

        /**
         * The provider removes the event's reminders along with it.
         */
        private fun deleteEvent(context: Context, eventId: Long): Boolean {
            val uri = ContentUris.withAppendedId(Events.CONTENT_URI, eventId)
            // Success means at least one row was removed.
            return context.contentResolver.delete(uri, null, null) > 0
        }
    }
}
