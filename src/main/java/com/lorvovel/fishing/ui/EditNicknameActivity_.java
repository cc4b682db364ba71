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

/**
 * Wraps EditNicknameActivity the same way: UI callbacks go to the main thread, saving runs as a
 * background task, and views are bound after setContentView.
 */
public final class EditNicknameActivity_
  extends EditNicknameActivity
  implements org.androidannotations.api.view.HasViews, org.androidannotations.api.view.OnViewChangedListener
{
  /**
   * Main-looper handler, so UI methods may be called from the background save task.
   */
  private Handler handler_ = new Handler(Looper.getMainLooper());
  private final org.androidannotations.api.view.OnViewChangedNotifier onViewChangedNotifier_ = new org.androidannotations.api.view.OnViewChangedNotifier();
  
  public static EditNicknameIntentBuilder intentFor(Context paramContext)
  {
    return new EditNicknameIntentBuilder(paramContext);
  }
  
  public static EditNicknameIntentBuilder intentFor(Fragment paramFragment)
  {
    return new EditNicknameIntentBuilder(paramFragment);
  }
  
  public static EditNicknameIntentBuilder intentFor(android.support.v4.app.Fragment paramFragment)
  {
    return new EditNicknameIntentBuilder(paramFragment);
  }
  
  private void registerListeners(Bundle paramBundle)
  {
    org.androidannotations.api.view.OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The previous notifier comes back from this call and is restored after super.onCreate;
    // registration must happen inside that window.
    org.androidannotations.api.view.OnViewChangedNotifier localc = org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    registerListeners(paramBundle);
    super.onCreate(paramBundle);
    org.androidannotations.api.view.OnViewChangedNotifier.replaceNotifier(localc);
    // Comes after the restore so binding runs through the setContentView override once the base
    // onCreate has finished.
    setContentView(R.layout.activity_edit_nickname);
  }
  
  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KEYCODE_BACK; repeat count 0 limits this to the initial press, and
    // super.onKeyDown still receives the event.
    if ((android.os.Build.VERSION.SDK_INT < 5) && (paramInt == KeyEvent.KEYCODE_BACK) && (paramKeyEvent.getRepeatCount() == 0)) {
      onBackPressed();
    }
    return super.onKeyDown(paramInt, paramKeyEvent);
  }
  
  @Override
  
  public <T extends android.view.View> T internalFindViewById(int id) {
  
      return (T) findViewById(id);
  
  }

  
  @Override
  public void onViewChanged(org.androidannotations.api.view.HasViews parama)
  {
    this.toolbar = ((Toolbar)parama.internalFindViewById(R.id.toolbar));
    // May be null if the layout has no editNickname view; only the clear button's listener is
    // null-checked.
    this.nicknameInput = ((EditText)parama.internalFindViewById(R.id.editNickname));
    View localView = parama.internalFindViewById(R.id.layoutClear);
    if (localView != null) {
      localView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View paramAnonymousView)
        {
          EditNicknameActivity_.this.clearNickname();
        }
      });
    }
    // Last step, so the toolbar and input field are already assigned.
    initViews();
  }
  
  @Override
  public boolean onCreateOptionsMenu(Menu paramMenu)
  {
    // Inflated before calling super, so super sees the confirm items in the menu; its return value
    // decides whether the menu is shown.
    getMenuInflater().inflate(R.menu.menu_confirm, paramMenu);
    return super.onCreateOptionsMenu(paramMenu);
  }
  
  @Override
  public void dismissWaitDialog()
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.dismissWaitDialog();
      }
    });
  }
  
  @Override
  public void showToast(final String paramString)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.showToast(paramString);
      }
    });
  }
  
  @Override
  public void showConfirmDialog(final String paramString1, final String paramString2, final String paramString3, final String paramString4,
      final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback paramPositiveCallback, final com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback paramNegativeCallback)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.showConfirmDialog(paramString1, paramString2, paramString3, paramString4,
            paramPositiveCallback, paramNegativeCallback);
      }
    });
  }
  
  @Override
  public void showAlertDialog(final String paramString1, final String paramString2, final String paramString3)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.showAlertDialog(paramString1, paramString2, paramString3);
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
  public void showWaitDialog(final String paramString1, final String paramString2, final boolean paramBoolean1, final boolean paramBoolean2)
  {
    this.handler_.post(new Runnable()
    {
      public void run()
      {
        EditNicknameActivity_.super.showWaitDialog(paramString1, paramString2, paramBoolean1, paramBoolean2);
      }
    });
  }
  
  @Override
  public void onNicknameUpdated()
  {
    // Posted, so the saved-callback runs on the main thread after any UI work queued earlier, such
    // as dismissing the progress dialog.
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
    // Delayed by 200 ms rather than posted at once, so the keyboard is requested after that wait,
    // not in the same frame; other posted calls made in between run first.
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
  public void updateNickname(String paramString)
  {
    org.androidannotations.api.BackgroundExecutor.execute(new EditNicknameSaveTask(this, "", 0, "", paramString));
  }
  
  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    // Each setContentView overload notifies after the layout is set, rebinding the fields.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  // The background task reaches the body of the @Background method through this.
  void superUpdateNickname(String nickname)
  {
    super.updateNickname(nickname);
  }
  
  public static class EditNicknameIntentBuilder
    extends org.androidannotations.api.builder.ActivityIntentBuilder<EditNicknameIntentBuilder>
  {
    private Fragment fragment_;
    private android.support.v4.app.Fragment supportFragment_;
    
    public EditNicknameIntentBuilder(Context paramContext)
    {
      super(paramContext, EditNicknameActivity_.class);
    }
    
    public EditNicknameIntentBuilder(Fragment paramFragment)
    {
      super(paramFragment.getActivity(), EditNicknameActivity_.class);
      this.fragment_ = paramFragment;
    }
    
    public EditNicknameIntentBuilder(android.support.v4.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), EditNicknameActivity_.class);
      this.supportFragment_ = paramFragment;
    }
    
    @Override
    public org.androidannotations.api.builder.PostActivityStarter startForResult(int paramInt)
    {
      // The support fragment wins over the framework fragment; each constructor sets at most one
      // of them.
      if (this.supportFragment_ != null) {
        this.supportFragment_.startActivityForResult(intent, paramInt);
      } else if (this.fragment_ != null) {
        // The options overload needs API 16 or later; below that the options are ignored.
        if (Build.VERSION.SDK_INT >= 16) {
          this.fragment_.startActivityForResult(intent, paramInt, lastOptions);
        } else {
          this.fragment_.startActivityForResult(intent, paramInt);
        }
      } else if ((context instanceof Activity)) {
        android.support.v4.app.ActivityCompat.startActivityForResult((Activity)context, intent, paramInt, lastOptions);
      } else if (Build.VERSION.SDK_INT >= 16) {
        // Non-Activity contexts start the activity without a request code, so no result comes
        // back.
        context.startActivity(intent, lastOptions);
      } else {
        context.startActivity(intent);
      }
      return new org.androidannotations.api.builder.PostActivityStarter(context);
    }
  }
}
