/*
 * Stands in for Android's calendar provider (authority com.android.calendar, the tables of
 * android.provider.CalendarContract), which a phone's calendar app supplies and Robolectric does
 * not. The host's part: the start command and the tests register it with
 * Robolectric.setupContentProvider, as a device would have it; nothing in the app refers to it.
 * Rows of calendars, events and reminders are kept in an in-memory SQLite database with the columns
 * of CalendarContract that the app uses; a column the caller sends that a table lacks is added.
 */
package host.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

public class CalendarProviderStandIn extends ContentProvider {

    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, account_name TEXT,"
                + " account_type TEXT, calendar_displayName TEXT, visible INTEGER, calendar_color INTEGER,"
                + " calendar_access_level INTEGER, sync_events INTEGER, calendar_timezone TEXT, ownerAccount TEXT,"
                + " canOrganizerRespond INTEGER)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                + " description TEXT, dtstart INTEGER, dtend INTEGER, hasAlarm INTEGER, eventTimezone TEXT,"
                + " deleted INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER,"
                + " method INTEGER)");
        return true;
    }

    /** The table a URI names (content://com.android.calendar/events[/id]). */
    private static String table(Uri uri) {
        List<String> segments = uri.getPathSegments();
        String table = segments.isEmpty() ? "" : segments.get(0);
        if (!table.equals("calendars") && !table.equals("events") && !table.equals("reminders")) {
            throw new IllegalArgumentException("unknown calendar table: " + uri);
        }
        return table;
    }

    private static String rowId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() > 1 ? segments.get(1) : null;
    }

    private void addMissingColumns(String table, ContentValues values) {
        try (Cursor c = db.rawQuery("SELECT * FROM " + table + " LIMIT 0", null)) {
            for (String key : values.keySet()) {
                if (c.getColumnIndex(key) < 0) {
                    db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + key);
                }
            }
        }
    }

    private String where(Uri uri, String selection) {
        String id = rowId(uri);
        if (id == null) {
            return selection;
        }
        String byId = "_id = " + Long.parseLong(id);
        return selection == null ? byId : "(" + selection + ") AND " + byId;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String table = table(uri);
        addMissingColumns(table, values);
        // Inserting an event without dtstart or eventTimezone succeeds in this stub; the
        // platform's calendar provider rejects it.
        long id = db.insert(table, null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    /** Deleting an event deletes its reminders too, as the real provider does. */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String table = table(uri);
        String where = where(uri, selection);
        if (table.equals("events")) {
            try (Cursor c = db.query("events", new String[] {"_id"}, where, selectionArgs, null, null, null)) {
                while (c.moveToNext()) {
                    db.delete("reminders", "event_id = ?", new String[] {String.valueOf(c.getLong(0))});
                }
            }
        }
        return db.delete(table, where, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String table = table(uri);
        addMissingColumns(table, values);
        return db.update(table, values, where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // Always null in this stub; the platform's calendar provider returns the MIME type of each
        // table.
        return null;
    }
}
