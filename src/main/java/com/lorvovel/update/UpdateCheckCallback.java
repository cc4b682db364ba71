/*
 * Handles the reply of the update cloud function. A code of 200 opens the update dialog through
 * UpdateManager.showUpdateDialog with the reply's text, download URL and force flag. Any other
 * code shows an already-newest toast only when asked to. A failed call (non-null exception) shows
 * nothing, and an exception while reading the reply is printed and dropped.
 */
package com.lorvovel.update;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.avos.avoscloud.AVException;
import com.avos.avoscloud.FunctionCallback;
import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.DisplayUtils;

class UpdateCheckCallback extends FunctionCallback<Object> {

    final UpdateManager manager;
    final Context context;
    final boolean cancelable;
    final boolean showLatestToast;

    UpdateCheckCallback(UpdateManager manager, Context context,
                               boolean cancelable, boolean showLatestToast) {
        this.manager = manager;
        this.context = context;
        this.cancelable = cancelable;
        this.showLatestToast = showLatestToast;
    }

    @Override
    public void done(Object result, AVException e) {
        if (e == null) {
            try {
                // Serializing and reparsing turns whatever object the call returned into a
                // JSONObject whose fields can be read by name.
                JSONObject reply = JSON.parseObject(JSON.toJSONString(result));
                if (200 == reply.getIntValue("code")) {
                    JSONObject data = reply.getJSONObject("data");
                    String info = data.getString("info");
                    data.getIntValue("build");
                    // getBoolean yields a Boolean, so a missing force key unboxes null and throws;
                    // the catch below takes it and no dialog appears.
                    boolean forceUpdate = data.getBoolean("force");
                    String downloadUrl = data.getString("url");
                    manager.showUpdateDialog(context, info, downloadUrl, forceUpdate, cancelable);
                } else {
                    if (showLatestToast) {
                        DisplayUtils.showToast(context.getString(R.string.current_is_the_newest));
                    }
                }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
