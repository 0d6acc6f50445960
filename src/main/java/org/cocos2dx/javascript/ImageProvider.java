/*
 * Answers the content Uris that AppActivity.ShareAppFile builds by opening the file at the Uri's
 * path, read-only whatever mode is asked. Every other provider operation does nothing and returns
 * null or 0.
 */
package org.cocos2dx.javascript;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

// Serves a shared image file, read-only, to the app that the share grants its Uri to.
public class ImageProvider extends ContentProvider {
    /**
     * The content resolver finds this provider by this authority, so ShareAppFile puts it on every
     * Uri.
     */
    static final String AUTHORITY = "word.game.free.crossy.wordswipe.files";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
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
