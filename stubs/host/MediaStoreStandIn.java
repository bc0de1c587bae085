// Stand-in for Android's media store (the host's provider of authority "media", which Robolectric
// lacks; tests and the start register it, the app does not): answers MediaStore queries with the
// real files under external storage, and inserts, opens and deletes those files.
package host;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class MediaStoreStandIn extends ContentProvider {
    /** The columns the app reads, selects or sorts by. */
    private static final String[] COLUMNS = {"_data", "_display_name", "mime_type", "media_type", "_size", "date_modified"};

    /** Row ids: a file keeps its id while this provider lives. */
    private final Map<String, Long> ids = new HashMap<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY, " + TextUtils.join(",", COLUMNS) + ")");
            File root = Environment.getExternalStorageDirectory();
            db.beginTransaction();
            walk(db, root, root);
            db.setTransactionSuccessful();
            db.endTransaction();
            String where = "(" + where(uri) + ")" + (TextUtils.isEmpty(selection) ? "" : " AND (" + selection + ")");
            try (Cursor c = db.query("files", projection, where, selectionArgs, null, null, sortOrder)) {
                // copied out, as the table goes with db
                MatrixCursor out = new MatrixCursor(c.getColumnNames());
                while (c.moveToNext()) {
                    Object[] row = new Object[c.getColumnCount()];
                    for (int i = 0; i < row.length; i++) {
                        row[i] = c.getType(i) == Cursor.FIELD_TYPE_INTEGER ? (Object) c.getLong(i) : c.getString(i);
                    }
                    out.addRow(row);
                }
                return out;
            }
        } finally {
            db.close();
        }
    }

    /** Rows of the uri's kind: images, video, audio or all files; one row if it ends in an id. */
    private static String where(Uri uri) {
        String kind = uri.getPathSegments().get(1);
        String where = kind.equals("images") ? "media_type=1" : kind.equals("audio") ? "media_type=2"
                : kind.equals("video") ? "media_type=3" : "1";
        String last = uri.getLastPathSegment();
        return TextUtils.isDigitsOnly(last) ? where + " AND _id=" + last : where;
    }

    private void walk(SQLiteDatabase db, File root, File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            // hidden files and the apps' private Android/ folder are not media
            if (f.getName().startsWith(".") || (dir.equals(root) && f.getName().equals("Android"))) continue;
            if (f.isDirectory()) {
                walk(db, root, f);
                continue;
            }
            String name = f.getName();
            int dot = name.lastIndexOf('.');
            String mime = dot < 0 ? null
                    : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US));
            String type = mime == null ? "" : mime;
            ContentValues v = new ContentValues();
            v.put("_id", id(f.getPath()));
            v.put("_data", f.getPath());
            v.put("_display_name", name);
            v.put("mime_type", mime);
            v.put("media_type", type.startsWith("image/") ? 1 : type.startsWith("audio/") ? 2 : type.startsWith("video/") ? 3 : 0);
            v.put("_size", f.length());
            v.put("date_modified", f.lastModified() / 1000);
            db.insert("files", null, v);
        }
    }

    private synchronized long id(String path) {
        Long id = ids.get(path);
        if (id == null) {
            id = ids.size() + 1L;
            ids.put(path, id);
        }
        return id;
    }

    /** Paths of the rows the uri and selection match. */
    private List<String> match(Uri uri, String selection, String[] selectionArgs) {
        List<String> list = new ArrayList<>();
        try (Cursor c = query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            while (c.moveToNext()) list.add(c.getString(0));
        }
        return list;
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return TextUtils.isDigitsOnly(uri.getLastPathSegment()) && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Creates the file DISPLAY_NAME under RELATIVE_PATH of external storage ("name (1).ext" when it
     * exists) and returns its row uri.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String name = values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME);
        File dir = new File(Environment.getExternalStorageDirectory(), values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        File file = new File(dir, name);
        int dot = name.lastIndexOf('.') < 0 ? name.length() : name.lastIndexOf('.');
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, name.substring(0, dot) + " (" + i + ")" + name.substring(dot));
        }
        try {
            dir.mkdirs();
            if (!file.createNewFile()) return null;
        } catch (IOException e) {
            return null;
        }
        return ContentUris.withAppendedId(uri, id(file.getPath()));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<String> list = match(uri, null, null);
        if (list.isEmpty()) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(list.get(0)), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = 0;
        for (String path : match(uri, selection, selectionArgs)) {
            if (new File(path).delete()) n++;
        }
        return n;
    }

    /** Values such as IS_PENDING are taken as they are; the files stay where they are. */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return match(uri, selection, selectionArgs).size();
    }
}
