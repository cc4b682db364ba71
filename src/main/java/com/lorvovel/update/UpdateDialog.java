/*
 * Wraps a MaterialDialog around the dialog_update layout and exposes its content text and its
 * cancel and OK buttons to callers. Constructors store the flags and then call buildDialog, which
 * reads forceUpdate to decide whether outside touch, the back key or the cancel button can close
 * the dialog. UpdateManager creates it, attaches both listeners and shows it.
 */
package com.lorvovel.update;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lorvovel.fishing.R;

public class UpdateDialog {

    private Context context;
    private boolean cancelable = true;
    /**
     * Read only by buildDialog, so constructors assign it before calling that method.
     */
    private boolean forceUpdate = false;
    private View contentView;
    private TextView contentText;
    private TextView cancelButton;
    private TextView okButton;
    private MaterialDialog dialog;

    public UpdateDialog(Context context) {
        this.context = context;
        buildDialog();
    }

    public UpdateDialog(Context context, String content, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
        buildDialog();
        setContent(content);
    }

    public UpdateDialog(Context context, String content, boolean forceUpdate, boolean cancelable) {
        this.context = context;
        this.cancelable = cancelable;
        // Assigned before buildDialog, which reads it; swapping these lines would build a dialog
        // that can be dismissed.
        this.forceUpdate = forceUpdate;
        buildDialog();
        setContent(content);
    }

    public UpdateDialog(Context context, String content) {
        this(context);
        setContent(content);
    }

    private void buildDialog() {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_update, null);
        contentText = (TextView) contentView.findViewById(R.id.textUpdateContent);
        cancelButton = (TextView) contentView.findViewById(R.id.btnCancel);
        okButton = (TextView) contentView.findViewById(R.id.btnOk);
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(contentView, false);
        dialog = builder.build();
        // A forced update blocks outside-touch dismissal, blocks the back key through
        // DismissKeyListener and hides the cancel button, leaving only OK.
        dialog.setCanceledOnTouchOutside(!forceUpdate);
        if (forceUpdate) {
            dialog.setOnKeyListener(new DismissKeyListener(this));
            cancelButton.setVisibility(View.GONE);
        }
    }

    public void setContent(String content) {
        // Empty or null content is ignored, leaving whatever text the layout defines.
        if (contentText != null && !TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    public void setOnCancelClickListener(View.OnClickListener listener) {
        if (cancelButton != null) {
            cancelButton.setOnClickListener(listener);
        }
    }

    public void setOnOkClickListener(View.OnClickListener listener) {
        if (okButton != null) {
            okButton.setOnClickListener(listener);
        }
    }

    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
