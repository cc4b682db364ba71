// Stand-in for PhotoPicker (me.iwf.photopicker, not served): a screen without a view that opens
// the system image picker, copies each picked image to the cache directory and returns the file
// paths under "SELECTED_PHOTOS". Needs a manifest entry.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PhotoPickerActivity extends Activity {

    private static final int REQUEST_PICK = 1;
    private static final String[] STILL_IMAGE_TYPES = {"image/jpeg", "image/png", "image/webp", "image/bmp"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getMaxCount() > 1);
            if (!getIntent().getBooleanExtra(PhotoPicker.EXTRA_SHOW_GIF, true)) {
                // Listing still types also leaves out formats not in the list, so more than GIFs
                // can be hidden. The library itself only hides GIF files.
                intent.putExtra(Intent.EXTRA_MIME_TYPES, STILL_IMAGE_TYPES);
            }
            startActivityForResult(intent, REQUEST_PICK);
        }
    }

    private int getMaxCount() {
        return getIntent().getIntExtra(PhotoPicker.EXTRA_MAX_COUNT, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            for (Uri uri : pickedUris(data)) {
                // Picks beyond the limit are dropped without notice. For example, five readable
                // picks with a limit of three keep the first three; unreadable ones are skipped
                // and do not count.
                if (paths.size() >= getMaxCount()) {
                    break;
                }
                String path = copyToCache(uri, paths.size());
                if (path != null) {
                    paths.add(path);
                }
            }
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PhotoPicker.KEY_SELECTED_PHOTOS, paths));
        }
        finish();
    }

    private static List<Uri> pickedUris(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        return uris;
    }

    /** The path of a cache copy of the image, or null when it cannot be read. */
    private String copyToCache(Uri uri, int index) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File dir = new File(getCacheDir(), "photopicker");
        dir.mkdirs();
        File file = new File(dir, System.currentTimeMillis() + "_" + index + "_" + displayName(uri));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                file.delete();
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            Log.w("PhotoPicker", "cannot read " + uri, e);
            file.delete();
            return null;
        }
    }

    private String displayName(Uri uri) {
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                return new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            Log.w("PhotoPicker", "no name for " + uri, e);
        }
        return "image.jpg";
    }
}
