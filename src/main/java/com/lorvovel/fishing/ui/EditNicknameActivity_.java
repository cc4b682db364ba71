/*
 * Extends EditNicknameActivity to bind the toolbar and nickname input, wire the clear control, add
 * the confirm menu and move UI calls onto the main thread. onCreate registers this activity with
 * its own view notifier, and each setContentView overload fires it, so onViewChanged binds the
 * fields and then calls initViews. Dialog, toast, update and keyboard calls are posted to a
 * main-looper handler; updateNickname instead hands a task to BackgroundExecutor, which reaches
 * the superclass body through superUpdateNickname. EditNicknameIntentBuilder launches the activity
 * from a context, a framework fragment or a support fragment.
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
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lorvovel.fishing.R;

public final class EditNicknameActivity_
  extends EditNicknameActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Uses the main looper, so the posted superclass calls always run on the UI thread.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  /**
   * Owned by this instance; registered with this activity in onCreate and fired by each
   * setContentView overload.
   */
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  /**
   * Each overload returns a builder tied to the caller; startForResult on it launches this
   * activity.
   */
  public static EditNicknameIntentBuilder intentFor(Context context)
  {
    return new EditNicknameIntentBuilder(context);
  }
  
  public static EditNicknameIntentBuilder intentFor(Fragment fragment)
  {
    return new EditNicknameIntentBuilder(fragment);
  }
  
  public static EditNicknameIntentBuilder intentFor(android.support.v4.app.Fragment fragment)
  {
    return new EditNicknameIntentBuilder(fragment);
  }
  
  private void registerListeners(Bundle savedInstanceState)
  {
    // Registers with whichever notifier is current; onCreate has just made that
    // onViewChangedNotifier_.
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Swapping in this instance's notifier before registerListeners is what links the later
    // notifyViewChanged calls to onViewChanged.
    org.androidannotations.api.view.OnViewChangedNotifier previousNotifier = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListeners(savedInstanceState);
    super.onCreate(savedInstanceState);
    // The previous notifier is restored once super.onCreate returns, so later registrations
    // elsewhere do not reach this activity.
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout here, after registration, triggers onViewChanged through the override
    // below.
    setContentView(R.layout.activity_edit_nickname);
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Only before API level ECLAIR does an unrepeated back press call onBackPressed here, and the
    // key event is passed to super afterwards either way.
    if ((android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  
  public <T extends android.view.View> T internalFindViewById(int id) {
  
      // Unchecked cast: a wrong view type fails at the assigning cast in onViewChanged, not here.
      return (T) findViewById(id);
  
  }

  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews hasViews)
  {
    this.toolbar = ((Toolbar)hasViews.internalFindViewById(R.id.toolbar));
    // Assigned even if null, so nicknameInput is null when the layout has no editNickname view.
    this.nicknameInput = ((EditText)hasViews.internalFindViewById(R.id.editNickname));
    View localView = hasViews.internalFindViewById(R.id.layoutClear);
    // Without a layoutClear view no clear listener is attached and no exception occurs.
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          EditNicknameActivity_.this.clearNickname();
        }
      });
    }
    // Runs after the bindings, so initViews can use toolbar and nicknameInput.
    initViews();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    // The confirm menu is inflated before super runs, and super's return value decides whether the
    // menu is shown.
    getMenuInflater().inflate(R.menu.menu_confirm, menu);
    return super.onCreateOptionsMenu(menu);
  }
  
  @Override
  public void dismissWaitDialog()
  {
    // Posting defers the call even from the main thread; it runs after the current message, in
    // order with the other posted UI calls.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.dismissWaitDialog();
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
        EditNicknameActivity_.super.showToast(message);
      }
    });
  }
  
  @Override
  public void showConfirmDialog(final String title, final String content, final String positiveText, final String negativeText,
      final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback positiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback negativeCallback)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.showConfirmDialog(title, content, positiveText, negativeText,
            positiveCallback, negativeCallback);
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
        EditNicknameActivity_.super.showAlertDialog(title, message, buttonText);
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
        EditNicknameActivity_.super.hideAlertDialog();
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
        EditNicknameActivity_.super.showWaitDialog(title, message, cancelable, canceledOnTouchOutside);
      }
    });
  }
  
  @Override
  public void onNicknameUpdated()
  {
    // Deferred like the dialog calls, so a call from a background thread reaches the superclass
    // body on the UI thread.
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.onNicknameUpdated();
      }
    });
  }
  
  @Override
  public void showKeyboard()
  {
    // Delayed 200 ms rather than posted at once, so the superclass showKeyboard runs about 200 ms
    // after the call.
    this.handler_.postDelayed(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.showKeyboard();
      }
    }, 200L);
  }
  
  // Background work runs on the annotation runtime's executor.
  @Override
  public void updateNickname(String nickname)
  {
    // Returns once the task is queued; the update body runs later through superUpdateNickname.
    org.androidannotations.api.BackgroundExecutor.execute(new EditNicknameSaveTask(this, "", 0, "", nickname));
  }
  
  @Override
  public void setContentView(int layoutResID)
  {
    // super first so the new views exist before notifyViewChanged binds them; each later call
    // binds fields and listeners again.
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
  
  // The background task reaches the body of the @Background method through this.
  void superUpdateNickname(String nickname)
  {
    // Package-private so the task object can reach the superclass body that the override above
    // replaces.
    super.updateNickname(nickname);
  }
  
  /**
   * Stores at most one fragment; the constructor used decides the launch path in startForResult.
   */
  public static class EditNicknameIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<EditNicknameIntentBuilder>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;
    
    public EditNicknameIntentBuilder(Context context)
    {
      super(context, EditNicknameActivity_.class);
    }
    
    public EditNicknameIntentBuilder(Fragment fragment)
    {
      // The host activity becomes the context, and the fragment is kept so the launch goes through
      // it.
      super(fragment.getActivity(), EditNicknameActivity_.class);
      this.fragment_ = fragment;
    }
    
    public EditNicknameIntentBuilder(android.support.v4.app.Fragment fragment)
    {
      super(fragment.getActivity(), EditNicknameActivity_.class);
      this.supportFragment_ = fragment;
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int requestCode)
    {
      // Branch order: support fragment without options, framework fragment with lastOptions only
      // from JELLY_BEAN on, Activity context through ActivityCompat, else plain startActivity. In
      // that last case requestCode is dropped, so for example 3 from an application context gives
      // no result back.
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
      // The starter gets the builder's context, even when a fragment did the launch.
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
  }
}
