/*
 * Deferred showFishMethods call. The map from FishTypeSelectActivity_ is held by reference, so
 * changes made to it before the posted run are seen by the base method.
 */
package com.lorvovel.fishing.ui;

import java.util.Map;

/**
 * Calls showFishMethods with the stored map when run. A null map is passed through as is.
 */
class FishTypeSelectShowMethodsRunnable implements Runnable {

    final FishTypeSelectActivity_ activity;
    final Map map;

    FishTypeSelectShowMethodsRunnable(final FishTypeSelectActivity_ activity, final Map map) {
        this.activity = activity;
        this.map = map;

    }

    @Override
    public void run() {
        FishTypeSelectActivity_.callSuperShowFishMethods(activity, map);
    }

}
