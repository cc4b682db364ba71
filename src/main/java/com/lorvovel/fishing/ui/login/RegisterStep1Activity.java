package com.lorvovel.fishing.ui.login;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.avos.avoscloud.AVUser;
import com.lorvovel.common.util.KeyboardUtils;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.BaseDialogActivity;

import java.util.List;

import org.androidannotations.annotations.ViewById;

/**
 * First registration step. Only a phone number that no user has yet leads on to step 2.
 */
@org.androidannotations.annotations.EActivity(R.layout.activity_register_step1)
public class RegisterStep1Activity
  extends BaseDialogActivity
{
  @ViewById
  Toolbar toolbar;
  @ViewById
  EditText phoneInput;
  private boolean forgetPassword = false;
  
  @org.androidannotations.annotations.AfterViews
  public void init()
  {
    readIntent();
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    setTitle(getString(R.string.register_step1));
    focusPhoneInput();
  }
  
  /**
   * forgetPassword stays false when there is no intent or no such extra. It is forwarded to step 2.
   */
  private void readIntent()
  {
    Intent intent = getIntent();
    if (intent != null) {
      forgetPassword = intent.getBooleanExtra("forgetPassword", false);
    }
  }
  
  @org.androidannotations.annotations.UiThread(delay = 500L)
  public void focusPhoneInput()
  {
    KeyboardUtils.showKeyboard(phoneInput);
  }
  
  @org.androidannotations.annotations.Click
  public void onNextClicked()
  {
    String phone = phoneInput.getText().toString();
    // Empty input is checked first, so it gets its own message and not the format error.
    if (TextUtils.isEmpty(phone))
    {
      showToast(getString(R.string.phone_number_is_empty));
      return;
    }
    if (!KeyboardUtils.isPhoneNumber(phone))
    {
      showToast(getString(R.string.input_wrong_phone_number));
      return;
    }
    checkPhoneRegistered(phone);
  }
  
  @org.androidannotations.annotations.Background
  public void checkPhoneRegistered(String phone)
  {
    showWaitDialog(getString(R.string.tips), getString(R.string.checking), false, false);
    AVQuery query = AVQuery.getQuery(AVUser.class);
    query.whereEqualTo("mobilePhoneNumber", phone);
    try
    {
      List list = query.find();
      // A null or empty result counts as unregistered. Any match stops the flow here, unless the
      // password was forgotten: then the phone's user goes on to set a new one, and an
      // unregistered phone stops here instead.
      if ((list != null) && (list.size() > 0) && !forgetPassword) {
        showToast(getString(R.string.this_phone_already_register));
      } else if (forgetPassword && ((list == null) || (list.size() == 0))) {
        showToast(getString(R.string.this_phone_not_register));
      } else {
        openStep2(phone);
      }
    }
    catch (AVException e)
    {
      // On a query error the network message is shown and step 2 does not open. The dialog is
      // still dismissed below.
      e.printStackTrace();
      showToast(getString(R.string.network_connected_error));
    }
    dismissWaitDialog();
  }
  
  @org.androidannotations.annotations.UiThread
  public void openStep2(String phone)
  {
    Intent intent = new Intent(this, RegisterStep2Activity_.class);
    // The "phone" key must match the extra that RegisterStep2Activity reads.
    intent.putExtra("forgetPassword", forgetPassword);
    intent.putExtra("phone", phone);
    startActivity(intent);
  }
  
  @org.androidannotations.annotations.Click
  public void goToLogin()
  {
    startActivity(new Intent(this, LoginActivity_.class));
    // Finishing here keeps this screen off the back stack after switching to login.
    finish();
  }
}
