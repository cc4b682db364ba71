/*
 * Feeds a three-page guide to an indicator view pager in CameraActivity. Each page shows the
 * picture and caption drawables at its index, plus close and next buttons. On the last page the
 * next button becomes a finish button. Tab views are a plain inflated layout with no per-position
 * content.
 */
package com.lorvovel.fishing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvovel.fishing.R;

class CameraGuideAdapter extends com.shizhefei.view.indicator.IndicatorViewPager.IndicatorViewPagerAdapter {
	private int[] pictureIds;
	private int[] wordIds;
	final CameraActivity activity;

	CameraGuideAdapter(CameraActivity activity) {
		this.pictureIds = new int[] { R.drawable.pic_guideness_step_1_picture,
				R.drawable.pic_guideness_step_2_picture,
				R.drawable.pic_guideness_step_3_picture };
		// Must match pictureIds in length and order, since both are read at the same position and
		// only pictureIds sets the count.
		this.wordIds = new int[] { R.drawable.pic_guideness_step_1_word,
				R.drawable.pic_guideness_step_2_word,
				R.drawable.pic_guideness_step_3_word };
		this.activity = activity;
	}

	@Override
	public View getViewForTab(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(this.activity).inflate(
					R.layout.item_instruction_indicator, viewGroup, false);
		}

		return view;
	}

	@Override
	public View getViewForPage(int position, View view, ViewGroup viewGroup) {
		if (view == null) {
			view = LayoutInflater.from(this.activity).inflate(
					R.layout.viewpager_instruction, viewGroup, false);
		}
		ImageView btnCancel = (ImageView) view.findViewById(R.id.btnCancel);
		ImageView image = (ImageView) view.findViewById(R.id.image);
		ImageView word = (ImageView) view.findViewById(R.id.word);
		ImageView btnNext = (ImageView) view.findViewById(R.id.btnNext);
		btnCancel.setOnClickListener(new CameraGuideCloseListener(this));
		image.setBackgroundResource(this.pictureIds[position]);
		word.setBackgroundResource(this.wordIds[position]);
		// With three pages, position 2 is last and gets the finish button; positions 0 and 1 get
		// next listeners that carry their own index.
		if (position == this.pictureIds.length - 1) {
			btnNext.setBackgroundResource(R.drawable.btn_finished);
			btnNext.setOnClickListener(new CameraGuideFinishListener(this));
		} else {
			btnNext.setBackgroundResource(R.drawable.btn_next_step);
			btnNext.setOnClickListener(new CameraGuideNextListener(this, position));
		}

		return view;
	}

	@Override
	public int getCount() {
		return this.pictureIds.length;
	}
}
