/*
 * Keeps the generated activity and, on every click, calls openWelcome, which starts the guide
 * screen again; the view argument is unused.
 */
package com.lorvovel.fishing.ui;

import android.view.View;

/**
 * Forwards a click on its view to the activity's welcome-pages handler.
 */
class AboutUsWelcomeClickListener
  implements View.OnClickListener
{
  final AboutUsActivity_ activity;
  
  AboutUsWelcomeClickListener(AboutUsActivity_ aboutUsActivity)
  {
    this.activity = aboutUsActivity;
  }
  
  @Override
  public void onClick(View view)
  {
    this.activity.openWelcome();
  }
}
