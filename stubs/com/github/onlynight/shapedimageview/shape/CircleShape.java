// Stand-in for ShapedImageView (com.github.onlynight, not served): the circle shape, the largest
// circle centred in a width x height box. Written from its callers.
package com.github.onlynight.shapedimageview.shape;

import android.graphics.Path;

public class CircleShape {

    public Path getPath(int width, int height) {
        Path path = new Path();
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        return path;
    }
}
