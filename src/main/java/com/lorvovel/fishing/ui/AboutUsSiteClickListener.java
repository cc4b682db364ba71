package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Routes a click on its view to the activity's comment click handler.
 */
class AboutUsSiteClickListener
  implements View.OnClickListener
{
  final AboutUsActivity_ activity;
  
  AboutUsSiteClickListener(AboutUsActivity_ paramAboutUsActivity_)
  {
    this.activity = paramAboutUsActivity_;
  }
  
  @Override
  public void onClick(View paramView)
  {
    this.activity.onCommentClick();
  }
}
