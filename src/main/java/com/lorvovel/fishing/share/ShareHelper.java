/*
 * A process-wide singleton that builds ACTION_SEND intents for text or an image file and starts
 * them. send looks up the target app's package for the chosen platform and, if the package manager
 * knows it, sends straight there; otherwise the system chooser opens. Installation checks always
 * use the context held in the field, while starting uses the context passed in. init swaps the
 * held context for the application context.
 */
package com.lorvovel.fishing.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.lorvovel.fishing.FishingApplication;
import com.lorvovel.fishing.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

/**
 * Shares the app and pictures through Android's send intent: straight to the platform's app when it is
 * installed, else through the system's chooser.
 */
public class ShareHelper {

    private static final String WEIXIN_PACKAGE = "com.tencent.mm";
    private static final String QQ_PACKAGE = "com.tencent.mobileqq";
    private static final String QZONE_PACKAGE = "com.qzone";
    private static final String WEIBO_PACKAGE = "com.sina.weibo";

    /**
     * Created lazily on the first getInstance call.
     */
    private static ShareHelper instance;

    // Until init: the application's context (a screen restored without the launch screen).
    private Context context = FishingApplication.getContext();

    /**
     * synchronized, so threads calling at the same time all get one instance.
     */
    public static synchronized ShareHelper getInstance() {
        if (instance == null) {
            instance = new ShareHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // The application context is kept, so no activity is held beyond its life.
        this.context = context.getApplicationContext();
    }

    public boolean isWeixinInstalled() {
        return isInstalled(WEIXIN_PACKAGE);
    }

    public boolean isQqInstalled() {
        return isInstalled(QQ_PACKAGE);
    }

    public void shareApp(Activity activity, SHARE_MEDIA platform) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.share_app_text));
        send(activity, platform, intent);
    }

    public void shareImage(Activity activity, SHARE_MEDIA platform, String path) {
        send(activity, platform, imageIntent(activity, path));
    }

    /**
     * Called off the main thread with no activity at hand: starts from the application's context.
     */
    public void shareImageToPlatform(SHARE_MEDIA platform, String path) {
        // A non-activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity, hence the
        // extra flag here.
        Intent intent = imageIntent(context, path);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        send(context, platform, intent);
    }

    private Intent imageIntent(Context context, String path) {
        // The authority is the package name plus ".fileprovider" and has to match a provider in
        // the manifest; a file outside that provider's configured paths makes getUriForFile throw
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the receiving app read the content URI without holding a storage permission of its
        // own.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private void send(Context context, SHARE_MEDIA platform, Intent intent) {
        String packageName = packageOf(platform);
        if (isInstalled(packageName)) {
            // setPackage restricts the intent to that single app, skipping the chooser.
            intent.setPackage(packageName);
            context.startActivity(intent);
        } else {
            Intent chooser = Intent.createChooser(intent, context.getString(R.string.share_to));
            // The chooser is a fresh intent, so the original flags, such as FLAG_ACTIVITY_NEW_TASK
            // from shareImageToPlatform, are copied onto it.
            chooser.addFlags(intent.getFlags());
            context.startActivity(chooser);
        }
    }

    private static String packageOf(SHARE_MEDIA platform) {
        // WEIXIN and WEIXIN_CIRCLE share one package, and any value not listed falls through to
        // WEIBO_PACKAGE.
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
                return WEIXIN_PACKAGE;
            case QQ:
                return QQ_PACKAGE;
            case QZONE:
                return QZONE_PACKAGE;
            default:
                return WEIBO_PACKAGE;
        }
    }

    private boolean isInstalled(String packageName) {
        try {
            // Only presence matters: getPackageInfo throws NameNotFoundException for a package
            // that is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
