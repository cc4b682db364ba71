/*
 * Keeps the running Application in a static field set in onCreate, so getInstance and getContext
 * return null before that. onCreate then starts image loading, the local database and location
 * updates.
 */
package com.lorvovel.fishing;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvovel.fishing.database.RealmManager;
import com.lorvovel.fishing.utils.LocationHelper;

/**
 * The application: starts the libraries the screens use and hands its context to code that has none.
 */
public class FishingApplication extends Application {

    private static FishingApplication instance;

    public static FishingApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the library calls, so code they reach that uses getContext gets a value.
        instance = this;
        Fresco.initialize(this);
        RealmManager.init();
        LocationHelper.getInstance().init(this);
        // init hands the helper the context before startLocating is called.
        LocationHelper.getInstance().startLocating();
    }
}
