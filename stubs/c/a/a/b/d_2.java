// Stand-in for the camera library's preview/controller (c.a.a.b.d_2, not served; a device). With no
// camera here, the "camera" looks at the image file named by the system property camera.image:
// the preview shows it in the given ViewGroup, filling it; while resumed, it hands that view-sized
// picture to the application interface as NV21 preview frames every FRAME_MS; taking a picture
// hands over the file's bytes. Without the property (or the file) the preview stays empty.
package c.a.a.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class d_2 {
    public static final String IMAGE_PROPERTY = "camera.image";
    static final int FRAME_MS = 100;

    private final a_2 app;
    private final ViewGroup view;
    private final ImageView previewView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean previewing;
    private String flashMode;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            if (!previewing) {
                return;
            }
            Bitmap frame = frame();
            if (frame != null) {
                previewView.setImageBitmap(frame);
                app.onPreviewFrame(toNv21(frame), frame.getWidth(), frame.getHeight());
            }
            handler.postDelayed(this, FRAME_MS);
        }
    };

    public d_2(a_2 app, Bundle savedInstanceState, ViewGroup view) {
        this.app = app;
        this.view = view;
        this.previewView = new ImageView(view.getContext());
        view.addView(previewView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.flashMode = app.i();
    }

    /** Preview options of the real library; nothing to set here. */
    public void a(boolean on) {
    }

    public void b(boolean on) {
    }

    /** Resume: starts the preview. */
    public void af() {
        if (!previewing) {
            previewing = true;
            handler.post(frameTask);
        }
    }

    /** Pause: stops the preview. */
    public void ag() {
        previewing = false;
        handler.removeCallbacks(frameTask);
    }

    public void release() {
        ag();
    }

    /** Takes a picture: the image file's bytes go to the application interface. */
    public void p() {
        final File file = imageFile();
        if (file == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    app.onPictureTaken(Files.readAllBytes(file.toPath()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /** "flash_off", "flash_torch"... (no lamp here). */
    public void setFlashMode(String mode) {
        flashMode = mode;
    }

    public String getFlashMode() {
        return flashMode;
    }

    private static File imageFile() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return new File(path);
    }

    /** The image scaled to fill the view (centre-cropped), or the image itself before layout. */
    private Bitmap frame() {
        File file = imageFile();
        Bitmap image = null;
        try {
            byte[] bytes = file == null ? null : Files.readAllBytes(file.toPath());
            image = bytes == null ? null : BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (image == null) {
            return null;
        }
        int w = view.getWidth() & ~1;
        int h = view.getHeight() & ~1;
        if (w == 0 || h == 0) {
            w = image.getWidth() & ~1;
            h = image.getHeight() & ~1;
        }
        float scale = Math.max((float) w / image.getWidth(), (float) h / image.getHeight());
        int srcW = Math.round(w / scale);
        int srcH = Math.round(h / scale);
        int left = (image.getWidth() - srcW) / 2;
        int top = (image.getHeight() - srcH) / 2;
        Bitmap frame = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        new Canvas(frame).drawBitmap(image, new Rect(left, top, left + srcW, top + srcH), new Rect(0, 0, w, h), null);
        return frame;
    }

    private static byte[] toNv21(Bitmap frame) {
        int w = frame.getWidth();
        int h = frame.getHeight();
        int[] argb = new int[w * h];
        frame.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] yuv = new byte[w * h * 3 / 2];
        int uv = w * h;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = argb[y * w + x];
                int r = (p >> 16) & 0xff, g = (p >> 8) & 0xff, b = p & 0xff;
                yuv[y * w + x] = (byte) clamp(((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    yuv[uv++] = (byte) clamp(((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    yuv[uv++] = (byte) clamp(((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return yuv;
    }

    private static int clamp(int v) {
        return Math.max(0, Math.min(255, v));
    }
}
