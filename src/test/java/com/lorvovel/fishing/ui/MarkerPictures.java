/*
 * Draws the test pictures that the measuring tests read back. Each is a white canvas with a dark
 * oval for the fish and, when asked, the black square marker, saved as a PNG into the given
 * folder.
 */
package com.lorvovel.fishing.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Test pictures, 720 x 1280 on white: the printed marker (a black 5 cm square, here 150 px, so
 * 30 px/cm, centred at MARKER_X, MARKER_Y) and a dark "fish" 20 cm long from FISH_HEAD_X to
 * FISH_TAIL_X on the line FISH_Y.
 */
final class MarkerPictures {
    static final int WIDTH = 720, HEIGHT = 1280;
    static final int MARKER_X = 360, MARKER_Y = 475, MARKER_SIDE = 150;
    static final int FISH_HEAD_X = 60, FISH_TAIL_X = 660, FISH_Y = 850;

    static File write(File dir, String name, boolean marker) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.rgb(60, 70, 60));
        // The oval's bounding box spans the fish's full length, so its ends touch FISH_HEAD_X and
        // FISH_TAIL_X on the line FISH_Y: 600 px, which is 20 cm at 30 px/cm. It is 120 px tall.
        canvas.drawOval(new RectF(FISH_HEAD_X, FISH_Y - 60, FISH_TAIL_X, FISH_Y + 60), paint);
        if (marker) {
            paint.setColor(Color.BLACK);
            // With half = 75 the square spans x 285 to 435 and y 400 to 550, clear of the fish,
            // whose top edge is at y 790.
            int half = MARKER_SIDE / 2;
            canvas.drawRect(MARKER_X - half, MARKER_Y - half, MARKER_X + half, MARKER_Y + half, paint);
        }
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
