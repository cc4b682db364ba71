/*
 * Fixes an alert's title, message and button text at construction and, when run, passes them to
 * the static EventActivity_.callSuperShowAlertDialog.
 */
package com.lorvovel.fishing.ui;

/**
 * Captures three strings when built and hands them to the activity, in the same order, when run.
 */
class EventAlertRunnable
  implements Runnable
{
  final EventActivity_ activity;
  final String title;
  final String message;
  final String buttonText;
  
  EventAlertRunnable(EventActivity_ eventActivity, String title, String message, String buttonText)
  {
    this.activity = eventActivity;
    this.title = title;
    this.message = message;
    this.buttonText = buttonText;
  }
  
  @Override
  public void run()
  {
    // The strings are not checked here, so null values arrive exactly as given.
    EventActivity_.callSuperShowAlertDialog(this.activity, this.title, this.message, this.buttonText);
  }
}
