/*
 * Stand-in for AndroidAutoSize's InitProvider (me.jessyan:autosize), which no registry serves: a
 * content provider that starts the adaptation at process start, before Application.onCreate.
 * Library manifests aren't merged here, so the app's manifest declares it:
 * <provider android:name="me.jessyan.autosize.InitProvider"
 *     android:authorities="${applicationId}.autosize-init-provider" android:exported="false" />
 */
package me.jessyan.autosize;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/**
 * Initialises {@link AutoSizeConfig}; it serves no data.
 */
public class InitProvider extends ContentProvider {

    @Override
    public boolean onCreate() {
        AutoSizeConfig.getInstance().init((Application) getContext().getApplicationContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
            String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
