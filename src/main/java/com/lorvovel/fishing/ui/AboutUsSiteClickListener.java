/*
 * Keeps a reference to the activity for the listener's whole life; the view argument of onClick is
 * never read.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Routes a click on its view to the activity's about-site click handler.
 */
class AboutUsSiteClickListener
  implements View.OnClickListener
{
  final AboutUsActivity_ activity;
  
  AboutUsSiteClickListener(AboutUsActivity_ aboutUsActivity)
  {
    this.activity = aboutUsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.openAboutSite();
  }
}
