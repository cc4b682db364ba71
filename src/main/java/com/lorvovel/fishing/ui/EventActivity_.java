/*
 * Extends EventDetailActivity to bind the event screen's views, attach click listeners to the
 * comment and favour rows and route its calls through helper objects. onCreate registers this
 * activity with its own notifier, and every setContentView overload fires it, so onViewChanged
 * binds seven fields and then calls initViews. UI calls wrap their arguments in Event*Runnable
 * objects posted to a main-looper handler. The three background calls hand Event*Task objects to
 * BackgroundExecutor. The helpers reach the superclass bodies through static callSuper* methods
 * that forward to private super* methods. EventIntentBuilder launches the activity from a context
 * or either kind of fragment.
 */
package com.lorvovel.fishing.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.leancloud.model.Favour;

/**
 * Wraps EventDetailActivity: comment count, favour loading and favour toggling run as background
 * tasks, and their UI updates are posted to the main thread.
 */
public final class EventActivity_
  extends EventDetailActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Bound to the main looper, so the posted Event*Runnable objects run on the UI thread.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  /**
   * Instance notifier; fired after each setContentView and listened to by this activity once
   * onCreate registers it.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Returns a builder bound to the caller; startForResult on it launches this activity.
   */
  public static EventIntentBuilder intentFor(Context context)
  {
    return new EventIntentBuilder(context);
  }
  
  public static EventIntentBuilder intentFor(Fragment fragment)
  {
    return new EventIntentBuilder(fragment);
  }
  
  public static EventIntentBuilder intentFor(android.support.v4.app.Fragment fragment)
  {
    return new EventIntentBuilder(fragment);
  }
  
  private void registerListeners(Bundle savedInstanceState)
  {
    // Adds this activity to whichever notifier is current, which onCreate has set to
    // onViewChangedNotifier_.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier returns the notifier it displaces, so it can be put back after
    // super.onCreate.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListeners(savedInstanceState);
    super.onCreate(savedInstanceState);
    // Restored so registrations made later elsewhere do not go to this activity's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Comes after registration, so the override below fires onViewChanged.
    setContentView(R.layout.activity_event);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only below API level ECLAIR does a first back press call onBackPressed here; super.onKeyDown
    // still receives the event afterwards.
    if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  
  public <T extends android.view.View> T internalFindViewById(int id) {
  
      // Unchecked cast; if a view has the wrong type, the cast in onViewChanged throws
      // ClassCastException.
      return (T) findViewById(id);
  
  }

  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    // Each lookup is stored even when null, so a layout missing an id leaves that field null.
    this.commentText = ((TextView)hasViews.internalFindViewById(R.id.textComment));
    this.favourText = ((TextView)hasViews.internalFindViewById(R.id.textFavour));
    this.toolbar = ((Toolbar)hasViews.internalFindViewById(R.id.toolbar));
    this.favourIcon = ((ImageView)hasViews.internalFindViewById(R.id.imgFavour));
    this.webView = ((WebView)hasViews.internalFindViewById(R.id.webView));
    this.favourLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.layoutFavour));
    this.commentLayout = ((LinearLayout)hasViews.internalFindViewById(R.id.layoutComment));
    // The two row layouts get listeners only when found, so a layout without them binds without
    // throwing.
    if (this.commentLayout != null) {
      this.commentLayout.setOnClickListener(new EventCommentClickListener(this));
    }
    if (this.favourLayout != null) {
      this.favourLayout.setOnClickListener(new EventFavourClickListener(this));
    }
    // Runs after every field and listener is in place.
    initViews();
  }
  
  @Override
  public void showAlertDialog(final String title, final String message, final String buttonText)
  {
    // The arguments travel in the runnable object, so the values shown are the ones passed at call
    // time.
    this.handler_.post(new EventAlertRunnable(this, title, message, buttonText));
  }
  
  @Override
  public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText,
      final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    this.handler_.post(new EventConfirmDialogRunnable(this, title, content, positiveText, negativeText,
            positiveCallback, negativeCallback));
  }
  
  @Override
  public void dismissWaitDialog()
  {
    // Posting defers the dismiss even on the UI thread; it runs after the current message, in
    // order with the other posts.
    this.handler_.post(new EventDismissWaitDialogRunnable(this));
  }
  
  @Override
  public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside)
  {
    this.handler_.post(new EventWaitDialogRunnable(this, title, message, cancelable, canceledOnTouchOutside));
  }
  
  @Override
  public void showToast(final String message)
  {
    this.handler_.post(new EventToastRunnable(this, message));
  }
  
  @Override
  public void hideAlertDialog()
  {
    this.handler_.post(new EventHideAlertRunnable(this));
  }
  
  @Override
  public void showFavourState(final Favour favourRecord, final int count)
  {
    // The favour and its count are captured when posted, so the UI sees the values passed at call
    // time.
    this.handler_.post(new EventFavourRunnable(this, favourRecord, count));
  }
  
  @Override
  public void showCommentCount(final int count)
  {
    // The count is copied into the runnable, so a later call with another number posts a separate
    // update instead of changing this one.
    this.handler_.post(new EventCommentCountRunnable(this, count));
  }
  
  @Override
  public void goToLogin()
  {
    // Even navigation to login is posted, so it waits behind any earlier posted UI call.
    this.handler_.post(new EventGoToLoginRunnable(this));
  }
  
  // Background work runs on the annotation runtime's executor.
  @Override
  public void refreshFavour()
  {
    // Returns once the task is queued; the refresh body runs later through callSuperRefreshFavour.
    org.androidannotations.api.BackgroundExecutor.execute(new EventRefreshFavourTask(this, "", 0, ""));
  }
  
  @Override
  public void refreshCommentCount()
  {
    org.androidannotations.api.BackgroundExecutor.execute(new EventRefreshCommentCountTask(this, "", 0, ""));
  }
  
  @Override
  public void toggleFavour()
  {
    // Like the refreshes, the toggle runs on the executor, so a call returns before it runs.
    org.androidannotations.api.BackgroundExecutor.execute(new EventToggleFavourTask(this, "", 0, ""));
  }
  
  // Entry points for the Event*Runnable and Event*Task helpers: each reaches the superclass body.
  static void callSuperDismissWaitDialog(EventActivity_ activity) { activity.superDismissWaitDialog(); }
  /**
   * Static and package-private so helper objects holding an EventActivity_ can reach the private
   * super* methods below.
   */
  static void callSuperShowCommentCount(EventActivity_ activity, int count) { activity.superShowCommentCount(count); }
  static void callSuperShowFavourState(EventActivity_ activity, Favour favour, int count) { activity.superShowFavourState(favour, count); }
  static void callSuperShowToast(EventActivity_ activity, String text) { activity.superShowToast(text); }
  static void callSuperShowAlertDialog(EventActivity_ activity, String title, String message, String button) { activity.superShowAlertDialog(title, message, button); }
  static void callSuperShowConfirmDialog(EventActivity_ activity, String title, String content, String positiveText, String negativeText,
      com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positive, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
    activity.superShowConfirmDialog(title, content, positiveText, negativeText, positive, negative);
  }
  static void callSuperShowWaitDialog(EventActivity_ activity, String title, String message, boolean cancelable, boolean touchOutside) { activity.superShowWaitDialog(title, message, cancelable, touchOutside); }
  static void callSuperGoToLogin(EventActivity_ activity) { activity.superGoToLogin(); }
  static void callSuperHideAlertDialog(EventActivity_ activity) { activity.superHideAlertDialog(); }
  static void callSuperRefreshFavour(EventActivity_ activity) { activity.superRefreshFavour(); }
  static void callSuperRefreshCommentCount(EventActivity_ activity) { activity.superRefreshCommentCount(); }
  static void callSuperToggleFavour(EventActivity_ activity) { activity.superToggleFavour(); }
  
  /**
   * Private one-line forwards to the superclass bodies, which the overrides above replace with
   * posts or background tasks.
   */
  private void superDismissWaitDialog() { super.dismissWaitDialog(); }
  private void superShowCommentCount(int count) { super.showCommentCount(count); }
  private void superShowFavourState(Favour favour, int count) { super.showFavourState(favour, count); }
  private void superShowToast(String text) { super.showToast(text); }
  private void superShowAlertDialog(String title, String message, String button) { super.showAlertDialog(title, message, button); }
  private void superShowConfirmDialog(String title, String content, String positiveText, String negativeText,
      com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positive, com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negative) {
    super.showConfirmDialog(title, content, positiveText, negativeText, positive, negative);
  }
  private void superShowWaitDialog(String title, String message, boolean cancelable, boolean touchOutside) { super.showWaitDialog(title, message, cancelable, touchOutside); }
  private void superGoToLogin() { super.goToLogin(); }
  private void superHideAlertDialog() { super.hideAlertDialog(); }
  private void superRefreshFavour() { super.refreshFavour(); }
  private void superRefreshCommentCount() { super.refreshCommentCount(); }
  private void superToggleFavour() { super.toggleFavour(); }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // super first so the views exist when notifyViewChanged binds them; calling setContentView
    // again binds all seven fields and the listeners again.
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  /**
   * Keeps at most one fragment; which constructor ran picks the launch path.
   */
  public static class EventIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<EventIntentBuilder>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;
    
    public EventIntentBuilder(Context context)
    {
      super(context, EventActivity_.class);
    }
    
    public EventIntentBuilder(Fragment fragment)
    {
      // The fragment's host activity becomes the context, and the fragment is kept so the launch
      // goes through it.
      super(fragment.getActivity(), EventActivity_.class);
      this.fragment_ = fragment;
    }
    
    public EventIntentBuilder(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), EventActivity_.class);
      this.supportFragment_ = fragment;
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
      // Support fragment first without options, then a framework fragment passing lastOptions only
      // from JELLY_BEAN on, then an Activity context through ActivityCompat. Any other context
      // falls back to startActivity, which drops requestCode, so for example 9 from an application
      // context returns nothing.
      if (this.supportFragment_ != null) {
        this.supportFragment_.startActivityForResult(this.intent, requestCode);
      } else if (this.fragment_ != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
        } else {
          this.fragment_.startActivityForResult(this.intent, requestCode);
        }
      } else if ((this.context instanceof Activity)) {
        android.support.v4.app.ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        this.context.startActivity(this.intent, this.lastOptions);
      } else {
        this.context.startActivity(this.intent);
      }
      // The starter wraps the builder's context rather than the fragment.
      return new org.androidannotations.api.builder.PostActivityStarter(this.context);
    }
  }
}
