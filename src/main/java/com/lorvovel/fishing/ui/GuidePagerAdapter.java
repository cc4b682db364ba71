/*
 * Supplies the four guide pages and their indicator tabs: each page gets a background and a title
 * by position, and only the last page shows the extra text and a start button whose listener
 * closes the guide.
 */
package com.lorvovel.fishing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvovel.fishing.R;

class GuidePagerAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorViewPagerAdapter {

    final GuideActivity activity;

    GuidePagerAdapter(final GuideActivity activity){
        this.activity = activity;
    }

    /**
     * Its length sets the page count, so titleResIds needs at least as many entries or
     * getViewForPage fails with an out-of-bounds index.
     */
    private int [] backgroundResIds = new int[] {
            R.drawable.pic_index_p1,
            R.drawable.pic_index_p2,
            R.drawable.pic_index_p3,
            R.drawable.pic_index_p4
    };

    private int [] titleResIds = new int[] {
            R.string.guide_title1,
            R.string.guide_title2,
            R.string.guide_title3,
            R.string.guide_title4
    };

    @Override
    public int getCount() {
        return backgroundResIds.length;
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Tabs carry no per-position data, so a recycled view is returned unchanged.
        if(convertView == null){
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_guide_indicator, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.viewpager_guide_background, container, false);
        }

        ImageView imageView = (ImageView) convertView.findViewById(R.id.imageGuide);
        Button button = (Button) convertView.findViewById(R.id.btnStart);
        TextView textTitle = (TextView) convertView.findViewById(R.id.textGuideTitle);
        TextView textContent = (TextView) convertView.findViewById(R.id.textGuideContent);

        imageView.setBackgroundResource(backgroundResIds[position]);
        textTitle.setText(titleResIds[position]);
        // With four backgrounds this is position 3.
        if (position == backgroundResIds.length - 1) {
            button.setVisibility(View.VISIBLE);
            // A new listener on each bind replaces any earlier one on a recycled button.
            button.setOnClickListener(new GuideStartClickListener(this));
            textContent.setVisibility(View.VISIBLE);
            textContent.setText(R.string.guide_content4);
        } else {
            // Both branches set visibility, so a view recycled from the last page gets its button
            // and text hidden again.
            button.setVisibility(View.INVISIBLE);
            textContent.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }
}
