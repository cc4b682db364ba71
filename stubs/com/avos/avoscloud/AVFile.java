// Stand-in for the LeanCloud SDK (not served): a file taken from local storage; save() keeps a copy in the
// stand-in's own folder (java.io.tmpdir/avoscloud-files) and gives it a file:// URL.
package com.avos.avoscloud;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;

public class AVFile implements Serializable {

    private final String name;
    private final File localFile;
    private String objectId;
    private String url;

    private AVFile(String name, File localFile) {
        this.name = name;
        this.localFile = localFile;
    }

    public static AVFile withFile(String name, File file) throws FileNotFoundException {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(String.valueOf(file));
        }
        return new AVFile(name, file);
    }

    /** Copies the local file into the stand-in's folder; a file already saved stays as it is. */
    public synchronized void save() throws AVException {
        if (url != null) {
            return;
        }
        File dir = new File(System.getProperty("java.io.tmpdir"), "avoscloud-files");
        String id = LocalCloud.newId();
        File copy = new File(dir, id + "-" + name.replace('/', '_'));
        dir.mkdirs();
        try (InputStream in = new FileInputStream(localFile); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new AVException(-1, "Could not save file " + name + ": " + e.getMessage());
        }
        objectId = id;
        url = "file://" + copy.getAbsolutePath();
    }

    synchronized boolean isSaved() {
        return objectId != null;
    }

    /** Null until saved. */
    public synchronized String getUrl() {
        return url;
    }

    /** Nothing is scaled here: the thumbnail is the saved file itself. */
    public String getThumbnailUrl(boolean scaleToFit, int width, int height) {
        // All three arguments are ignored, whereas LeanCloud returns a URL for a scaled image.
        return getUrl();
    }
}
