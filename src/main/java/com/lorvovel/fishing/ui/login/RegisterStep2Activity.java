/*
 * Second registration step, which proves the user controls a phone number by SMS code before
 * moving to step 3. Once laid out, it reads phone and forgetPassword from the intent and asks the
 * cloud service for a code in the background. When the request succeeds, a thread running run()
 * counts sendCodeButton down from 60 seconds. Verifying either signs the phone's user in with the
 * code, when the password was forgotten, or only checks the code, then passes the same phone and
 * flag to step 3. A voice-code path first counts accounts on the phone.
 */
package com.lorvovel.fishing.ui.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVOSCloud;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.BaseDialogActivity;

import org.androidannotations.annotations.ViewById;

@org.androidannotations.annotations.EActivity(R.layout.activity_register_step2)
public class RegisterStep2Activity
  extends BaseDialogActivity
  implements Runnable
{
  @ViewById
  Toolbar toolbar;
  @ViewById
  TextView phoneNumberText;
  @ViewById
  EditText codeInput;
  @ViewById
  TextView sendCodeButton;
  /**
   * Stays null when the intent has no phone extra; init then shows the wrong-number text and
   * requestCode only shows a toast.
   */
  String phone;
  private boolean forgetPassword;
  private Thread countdownThread;
  /**
   * Seconds left on the send button; run() lowers it on its own thread and sets it back to 60 when
   * done.
   */
  private int countdownSeconds = 60;
  
  @org.androidannotations.annotations.AfterViews
  public void init()
  {
    readIntent();
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getString(R.string.register_step2));
    phoneNumberText.setText(TextUtils.isEmpty(phone) ? getString(R.string.your_phone_number_wrong) : phone);
    // Runs as soon as the layout is ready, so the first code goes out without a click.
    requestCode(phone);
    showKeyboard();
  }
  
  private void readIntent()
  {
    Intent intent = getIntent();
    if ((intent != null) && (intent.hasExtra("phone"))) {
      phone = intent.getStringExtra("phone");
    }
    // False when there is no intent or no such extra.
    forgetPassword = intent != null && intent.getBooleanExtra("forgetPassword", false);
  }
  
  @org.androidannotations.annotations.Background
  public void requestCode(String phone)
  {
    // Checked here because init and resendCode pass the stored phone without validating it.
    if ((!TextUtils.isEmpty(phone)) && (KeyboardUtils.isPhoneNumber(phone)))
    {
      try
      {
        AVOSCloud.requestSMSCode(phone);
        // Reached only when requestSMSCode returns without throwing, so a failed send starts no
        // countdown.
        startCountdown();
      }
      catch (AVException e)
      {
        e.printStackTrace();
        showToast(getString(R.string.send_verification_fail));
      }
    }
    else
    {
      showToast(getString(R.string.your_phone_number_wrong));
    }
  }
  
  @org.androidannotations.annotations.UiThread
  public void startCountdown()
  {
    showToast(getString(R.string.verification_send_success));
    // Each call starts a new thread on the shared countdownSeconds, and the field keeps only the
    // latest one for onStop.
    countdownThread = new Thread(this);
    countdownThread.start();
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
    if (countdownThread != null)
    {
      // This only wakes a sleeping run(); the catch there explains what follows.
      countdownThread.interrupt();
      countdownThread = null;
    }
  }
  
  @org.androidannotations.annotations.UiThread(delay = 500L)
  public void showKeyboard()
  {
    KeyboardUtils.showKeyboard(codeInput);
  }
  
  @org.androidannotations.annotations.Click
  public void resendCode()
  {
    requestCode(phone);
  }
  
  @org.androidannotations.annotations.Click
  public void onVerifyClicked()
  {
    verifyCode();
  }
  
  @org.androidannotations.annotations.Background
  public void verifyCode()
  {
    showWaitDialog(getString(R.string.tips), getString(R.string.checking), false, false);
    try
    {
      // Step 3 opens only if verifySMSCode returns without throwing. Any exception shows the
      // wrong-code toast.
      // A forgotten password signs the phone's user in with the code, so step 3 can set a new one.
      if (forgetPassword) {
        AVUser.signUpOrLoginByMobilePhone(phone, codeInput.getText().toString());
      } else {
        AVOSCloud.verifySMSCode(codeInput.getText().toString(), phone);
      }
      goToStep3();
    }
    catch (Exception e)
    {
      e.printStackTrace();
      showToast(getString(R.string.verification_is_wrong));
    }
    // Runs after both success and failure, so the wait dialog always closes.
    dismissWaitDialog();
  }
  
  @org.androidannotations.annotations.UiThread
  public void goToStep3()
  {
    Intent intent = new Intent(this, RegisterStep3Activity_.class);
    intent.putExtra("phone", phone);
    intent.putExtra("forgetPassword", forgetPassword);
    startActivity(intent);
  }
  
  @org.androidannotations.annotations.Click
  public void showVoiceCodeDialog()
  {
    new com.afollestad.materialdialogs.MaterialDialog.Builder(this).title(R.string.cant_receive_verification).content(R.string.voice_code_tips).positiveText(R.string.confirm).negativeText(R.string.cancel).negativeColor(getResources().getColor(R.color.gray)).positiveColor(getResources().getColor(R.color.colorPrimary)).callback(new RegisterStep2VoiceCodeDialogCallback(this)).show();
  }
  
  @org.androidannotations.annotations.Background
  void checkPhoneBeforeVoice(String phone)
  {
    // userCount starts at 0, so a failed count still leads on to requestVoiceCode after the network toast.
    int userCount = 0;
    // Makes the button unclickable while the count runs.
    updateSendButton(getString(R.string.get_verification_tips_title), getResources().getColor(R.color.colorPrimaryRedLight), false);
    AVQuery<AVUser> query = AVUser.getQuery();
    query.whereEqualTo("mobilePhoneNumber", phone);
    try
    {
      userCount = query.count();
    }
    catch (AVException e)
    {
      showToast(getString(R.string.network_connected_error));
    }
    // With forgetPassword false, a count of 1 stops here and makes the button clickable again;
    // with forgetPassword true, or a count of 0, the voice code is requested.
    if (userCount > 0 && !forgetPassword)
    {
      showToast(getString(R.string.has_already_registered));
      updateSendButton(getString(R.string.get_verification_tips_title), getResources().getColor(R.color.colorPrimaryRedLight), true);
    }
    else
    {
      requestVoiceCode(phone);
    }
  }
  
  @org.androidannotations.annotations.UiThread
  void requestVoiceCode(String phone)
  {
    // The request runs asynchronously, and SendVoiceCodeCallback receives its result rather than
    // this method.
    AVOSCloud.requestVoiceCodeInBackground(phone, new SendVoiceCodeCallback(this));
  }
  
  @org.androidannotations.annotations.UiThread
  public void updateSendButton(String text, int color, boolean clickable)
  {
    // An empty text also skips the colour and clickability changes, so the button stays as it was.
    if (!TextUtils.isEmpty(text))
    {
      sendCodeButton.setText(text);
      sendCodeButton.setTextColor(color);
      sendCodeButton.setClickable(clickable);
    }
  }
  
  @Override
  public void run()
  {
    // Starting from 60, the button shows 60, 59 … 1 with the countdown text about a second apart,
    // and the loop ends at 0.
    while (countdownSeconds > 0)
    {
      updateSendButton(countdownSeconds + getString(R.string.count_down_tips), getResources().getColor(R.color.gray), false);
      try
      {
        Thread.sleep(1000L);
      }
      catch (InterruptedException e)
      {
        // An interrupt, such as the one from onStop, ends this sleep early, but the count still
        // drops by one and the loop goes on.
        e.printStackTrace();
      }
      countdownSeconds -= 1;
    }
    // Set back before the button is enabled, so the next startCountdown begins from 60.
    countdownSeconds = 60;
    updateSendButton(getResources().getString(R.string.request_code), getResources().getColor(R.color.colorPrimaryRed), true);
  }
}
