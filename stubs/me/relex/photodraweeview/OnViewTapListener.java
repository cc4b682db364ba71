// Stand-in for PhotoDraweeView (me.relex, not served): told of a tap anywhere on the view.
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
