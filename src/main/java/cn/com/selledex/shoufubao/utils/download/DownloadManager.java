/*
 * A single instance wraps the system download service. cancel scans every download the service
 * lists and removes each one whose source address equals the given one. The query cursor is closed
 * whether or not a removal throws.
 */
package cn.com.selledex.shoufubao.utils.download;

import android.content.Context;
import android.database.Cursor;

/**
 * The downloads of the system's download service, by address: cancel stops and removes every
 * download of a file from an address.
 */
public class DownloadManager {

    private static DownloadManager sInstance;
    private final android.app.DownloadManager mSystem;

    private DownloadManager(Context context) {
        // Taken from the application context, so the shared instance holds on to no screen.
        // Contexts passed to later getInstance calls are ignored.
        mSystem = (android.app.DownloadManager) context.getApplicationContext()
                .getSystemService(Context.DOWNLOAD_SERVICE);
    }

    public static synchronized DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    public void cancel(String url) {
        if (mSystem == null || url == null) {
            return;
        }
        Cursor cursor = mSystem.query(new android.app.DownloadManager.Query());
        if (cursor == null) {
            return;
        }
        try {
            int idColumn = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_ID);
            int uriColumn = cursor.getColumnIndex(android.app.DownloadManager.COLUMN_URI);
            while (cursor.moveToNext()) {
                // Exact string match: an address that differs only in case or in a trailing slash
                // is not removed.
                if (url.equals(cursor.getString(uriColumn))) {
                    mSystem.remove(cursor.getLong(idColumn));
                }
            }
        } finally {
            cursor.close();
        }
    }
}
