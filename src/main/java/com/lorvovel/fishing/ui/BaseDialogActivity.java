/*
 * Base activity giving subclasses shared dialog and toast helpers, each marked @UiThread so
 * AndroidAnnotations runs it on the UI thread. One MaterialDialog field serves both confirm and
 * alert dialogs. It is built on first use, then reconfigured and shown again on later calls. A
 * second field holds a progress dialog with an indeterminate spinner. Callers pair showWaitDialog
 * with dismissWaitDialog, and showConfirmDialog or showAlertDialog with hideAlertDialog.
 */
package com.lorvovel.fishing.ui;

import android.text.TextUtils;
import android.view.MenuItem;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvovel.fishing.FishingApplication;
import com.lorvovel.fishing.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;

@EActivity
public class BaseDialogActivity extends android.support.v7.app.AppCompatActivity {
	
	private MaterialDialog dialog;
	private MaterialDialog waitDialog;
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
        	// Closes the activity when user press on the back button
        	finish();
        } 
        // The home item still goes on to the superclass, and its result is returned unchanged.
        return super.onOptionsItemSelected(item);
    }
	
	/**
	 * Confirm and alert share one field; whichever builds it first fixes the button colors, and
	 * later calls replace title, content, button texts and callbacks.
	 */
	@UiThread
	public void showConfirmDialog(String title, String content, String positiveText, String negativeText,
			MaterialDialog.SingleButtonCallback onPositive, MaterialDialog.SingleButtonCallback onNegative) {
		if(dialog == null) {
			dialog = new MaterialDialog.Builder(this)
			.negativeColor(getResources().getColor(R.color.gray))
			.positiveColor(getResources().getColor(R.color.colorPrimary))
			.onPositive(onPositive)
			.onNegative(onNegative)
			.positiveText(positiveText)
			.negativeText(negativeText)
			
			.title(title)
			.content(content)
			.build();
		}else {
			dialog.getBuilder().onPositive(onPositive).onNegative(onNegative);
			dialog.setActionButton(DialogAction.POSITIVE, positiveText);
			dialog.setActionButton(DialogAction.NEGATIVE, negativeText);
			dialog.setTitle(title);
			dialog.setContent(content);
		}
		dialog.show();
	}
	
	@UiThread
	public void showAlertDialog(String title, String content, String text) {
		if(dialog == null) {
			dialog = new MaterialDialog.Builder(this)
			.positiveColor(getResources().getColor(R.color.colorPrimary))
			.positiveText(text)
			
			.title(title)
			.content(content)
			.build();
		}else {
			// Clearing both callbacks and the negative text stops handlers and a second label left
			// by an earlier confirm dialog from carrying over.
			dialog.getBuilder().onPositive(null).onNegative(null);
			dialog.setActionButton(DialogAction.POSITIVE, text);
			dialog.setActionButton(DialogAction.NEGATIVE, null);
			dialog.setTitle(title);
			dialog.setContent(content);
		}
		dialog.show();
	}
	
	@UiThread
	public void hideAlertDialog() {
		if(dialog != null) {
			// hide() keeps the instance, so the next show call reuses it.
			dialog.hide();
		}
	}
	
	//显示进度等待框
	@UiThread
	public void showWaitDialog(String title, String content, boolean cancelable, boolean canceledOnTouchOutside) {
		// The dialog is built only once; later calls just show it again, so the title, content and
		// cancel flags passed then are not applied.
		if(waitDialog == null) {
			waitDialog = new MaterialDialog.Builder(this)
				.title(title)
				.content(content)
				.progress(true, 0)
				.widgetColorRes(R.color.colorPrimary)
				.build();
			waitDialog.setCancelable(cancelable);
			waitDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
			waitDialog.show();
		}else {
			waitDialog.show();
		}
	}
	
	//隐藏进度等待框
	@UiThread
	public void dismissWaitDialog() {
		// The two checks let this run before any wait dialog exists, or after it is already gone,
		// without effect.
		if(waitDialog != null && waitDialog.isShowing()) {
			waitDialog.dismiss();
		}
	}
	
	@UiThread
	public void showToast(String message) {
		// Null or empty messages show nothing; the application context keeps the toast independent
		// of this activity's lifetime.
		if(!TextUtils.isEmpty(message)) {
			Toast.makeText(FishingApplication.getInstance(), message, Toast.LENGTH_LONG).show();
		}
	}
}
