/*
 * Extends EditAvatarActivity to bind its layout views, wire the two avatar buttons, move UI calls
 * onto the main thread and send upload, save and load work to a background executor. onCreate
 * registers this activity with its own view notifier, and every setContentView overload fires that
 * notifier, so onViewChanged looks up the toolbar and avatar view and then calls initViews. The
 * dialog, toast and showAvatar overrides post to a main-looper handler. The three background
 * overrides hand task objects to BackgroundExecutor, and those tasks reach the superclass bodies
 * through the super* methods. EditAvatarIntentBuilder starts the activity from a context, a
 * framework fragment or a support fragment.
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

import com.avos.avoscloud.AVFile;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorvovel.fishing.R;

public final class EditAvatarActivity_
  extends EditAvatarActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Bound to the main looper, so every Runnable posted here runs on the UI thread whichever thread
   * made the call.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  /**
   * Per-instance notifier. The setContentView overrides fire it, and once onCreate has registered
   * this activity it calls back onViewChanged.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Wraps the caller in an EditAvatarIntentBuilder; calling startForResult on the result launches
   * this activity.
   */
  public static EditAvatarIntentBuilder intentFor(Context context)
  {
    return new EditAvatarIntentBuilder(context);
  }
  
  public static EditAvatarIntentBuilder intentFor(Fragment fragment)
  {
    return new EditAvatarIntentBuilder(fragment);
  }
  
  public static EditAvatarIntentBuilder intentFor(android.support.v4.app.Fragment fragment)
  {
    return new EditAvatarIntentBuilder(fragment);
  }
  
  private void registerListeners(Bundle savedInstanceState)
  {
    // Passes this activity in so its onViewChanged callback can be reached once the content view is set.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // replaceNotifier makes this instance's notifier the current one and returns the old one, so
    // the registration in registerListeners lands on onViewChangedNotifier_.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListeners(savedInstanceState);
    super.onCreate(savedInstanceState);
    // The previous notifier is put back after super.onCreate, so registrations made elsewhere
    // later do not go to this activity's notifier.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // The layout is set only after registration, so the setContentView override below reaches a
    // notifier that already holds this activity and onViewChanged runs.
    setContentView(R.layout.activity_edit_avatar);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // A first, non-repeated back press calls onBackPressed here only below API level ECLAIR; in
    // every case the event still goes on to super.onKeyDown.
    if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  
  public <T extends android.view.View> T internalFindViewById(int id) {
  
      // The cast is unchecked, so a mismatch shows up at the caller: binding R.id.toolbar to a
      // TextView would throw ClassCastException in onViewChanged.
      return (T) findViewById(id);
  
  }

  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    // Both fields are assigned even when the lookup returns null, so they stay null if the layout
    // lacks these ids.
    this.toolbar = ((Toolbar)hasViews.internalFindViewById(R.id.toolbar));
    this.avatarView = ((SimpleDraweeView)hasViews.internalFindViewById(R.id.imgAvatar));
    View localView = hasViews.internalFindViewById(R.id.btnModifyAvatarCancel);
    // A missing button id skips the listener instead of throwing.
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EditAvatarActivity_.this.cancel();
        }
      });
    }
    localView = hasViews.internalFindViewById(R.id.btnModifyAvatar);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EditAvatarActivity_.this.pickAvatar();
        }
      });
    }
    // initViews runs last, after both fields are bound and both listeners are set.
    initViews();
  }
  
  @Override
  public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText,
      final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    // Posting defers the superclass body even when called on the main thread: it runs after the
    // current message, in the order posted relative to the other UI calls here.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditAvatarActivity_.super.showConfirmDialog(title, content, positiveText, negativeText,
            positiveCallback, negativeCallback);
      }
    });
  }
  
  @Override
  public void showWaitDialog(final String title, final String message, final boolean cancelable, final boolean canceledOnTouchOutside)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditAvatarActivity_.super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
      }
    });
  }
  
  @Override
  public void dismissWaitDialog()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditAvatarActivity_.super.dismissWaitDialog();
      }
    });
  }
  
  @Override
  public void showToast(final String message)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditAvatarActivity_.super.showToast(message);
      }
    });
  }
  
  @Override
  public void hideAlertDialog()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditAvatarActivity_.super.hideAlertDialog();
      }
    });
  }
  
  @Override
  public void showAlertDialog(final String title, final String message, final String buttonText)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditAvatarActivity_.super.showAlertDialog(title, message, buttonText);
      }
    });
  }
  
  @Override
  public void showAvatar(final AVFile avatarFile)
  {
    // The AVFile is captured as a final parameter, so the avatar shown is the one passed at call
    // time.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditAvatarActivity_.super.showAvatar(avatarFile);
      }
    });
  }
  
  // Background work runs on the annotation runtime's executor.
  @Override
  public void saveAvatarToUser(AVFile avatarFile)
  {
    // This returns once the task is handed to the executor; the superclass body runs later through
    // superSaveAvatarToUser.
    org.androidannotations.api.BackgroundExecutor.execute(new EditAvatarSaveTask(this, "", 0, "", avatarFile));
  }
  
  @Override
  public void uploadAvatar(String path)
  {
    // The path is carried in the task, and the upload body runs later through superUploadAvatar.
    org.androidannotations.api.BackgroundExecutor.execute(new EditAvatarUploadTask(this, "", 0, "", path));
  }
  
  @Override
  public void loadCurrentAvatar()
  {
    // Returns at once; the load body runs on the executor through superLoadCurrentAvatar.
    org.androidannotations.api.BackgroundExecutor.execute(new EditAvatarLoadTask(this, "", 0, ""));
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // super runs first so the views exist when notifyViewChanged calls onViewChanged; a second
    // setContentView call binds the fields and listeners again.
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
  
  // The background tasks reach the bodies of the @Background methods through these.
  void superSaveAvatarToUser(AVFile avatarFile)
  {
    // Package-private so the task objects can reach the superclass body, which the override above
    // does not call.
    super.saveAvatarToUser(avatarFile);
  }
  
  void superUploadAvatar(String avatarPath)
  {
    super.uploadAvatar(avatarPath);
  }
  
  void superLoadCurrentAvatar()
  {
    super.loadCurrentAvatar();
  }
  
  /**
   * Keeps at most one fragment, and which constructor ran decides how startForResult launches the
   * activity.
   */
  public static class EditAvatarIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<EditAvatarIntentBuilder>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;
    
    public EditAvatarIntentBuilder(Context context)
    {
      super(context, EditAvatarActivity_.class);
    }
    
    public EditAvatarIntentBuilder(Fragment fragment)
    {
      // The fragment's host activity becomes the builder's context, while the fragment is kept so
      // the launch goes through it.
      super(fragment.getActivity(), EditAvatarActivity_.class);
      this.fragment_ = fragment;
    }
    
    public EditAvatarIntentBuilder(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), EditAvatarActivity_.class);
      this.supportFragment_ = fragment;
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
      // Support fragment first (no options bundle), then a framework fragment (lastOptions only
      // from JELLY_BEAN on), then an Activity context through ActivityCompat; any other context
      // uses plain startActivity, so launching from an application context with requestCode 7
      // gives no result back.
      if (this.supportFragment_ != null) {
        this.supportFragment_.startActivityForResult(intent, requestCode);
      } else if (this.fragment_ != null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
          this.fragment_.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          this.fragment_.startActivityForResult(intent, requestCode);
        }
      } else if ((context instanceof Activity)) {
        android.support.v4.app.ActivityCompat.startActivityForResult((Activity)context, intent, requestCode, lastOptions);
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        context.startActivity(intent, lastOptions);
      } else {
        context.startActivity(intent);
      }
      // The starter wraps the builder's context, not the fragment.
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
  }
}
