/*
 * Queues screens to open later, each stored as an activity class with the model to hand to it. The
 * LinkedHashMap keeps insertion order, so peek and pop work on the oldest entry. Putting a class
 * that is already queued replaces its model but keeps its place in the queue. launchPending opens
 * at most one screen per call.
 */
package com.lorvovel.fishing.utils;

import android.app.Activity;
import android.content.Intent;

import com.lorvovel.fishing.leancloud.model.BaseModel;
import com.lorvovel.fishing.ui.CommentListActivity_;
import com.lorvovel.fishing.ui.EventActivity_;
import com.lorvovel.fishing.ui.MomentDetailsActivity_;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class PendingNavigation {
    private static PendingNavigation instance;
    Map<Class, BaseModel> pendingModels = new LinkedHashMap<>();

    public static PendingNavigation getInstance() {
        if (instance == null) {
            instance = new PendingNavigation();
        }
        return instance;
    }

    public void put(Class activityClass, BaseModel model) {
        // A null class or a null model is ignored, so nothing is queued.
        if (activityClass == null || model == null) {
            return;
        }
        pendingModels.put(activityClass, model);
    }

    public Map.Entry<Class, BaseModel> peek() {
        if (pendingModels.entrySet().iterator().hasNext()) {
            return pendingModels.entrySet().iterator().next();
        } else {
            return null;
        }
    }

    public void pop() {
        // Removing through the iterator drops the head entry; an empty map is left unchanged.
        Iterator<Map.Entry<Class, BaseModel>> entryIterator = pendingModels.entrySet().iterator();
        if (entryIterator.hasNext()) {
            entryIterator.next();
            entryIterator.remove();
        }
    }

    public void clear() {
        if (pendingModels != null) {
            pendingModels.clear();
        }
    }

    public void launchPending(Activity activity) {
        Map.Entry<Class, BaseModel> entry = peek();
        if (entry != null) {
            Class activityClass = entry.getKey();
            if (activityClass.equals(MomentDetailsActivity_.class)) {
                Intent intent = new Intent(activity, MomentDetailsActivity_.class);
                // Each of the three screens gets the model under MOMENT_KEY.
                intent.putExtra(AppConstants.MOMENT_KEY, entry.getValue());
                activity.startActivity(intent);
                pop();
            } else if (activityClass.equals(CommentListActivity_.class)) {
                Intent intent = new Intent(activity, CommentListActivity_.class);
                intent.putExtra(AppConstants.MOMENT_KEY, entry.getValue());
                activity.startActivity(intent);
                pop();
            } else if (activityClass.equals(EventActivity_.class)) {
                Intent intent = new Intent(activity, EventActivity_.class);
                intent.putExtra(AppConstants.MOMENT_KEY, entry.getValue());
                activity.startActivity(intent);
                // An entry whose class matches none of these three is neither launched nor popped,
                // so it stays at the head and the entries behind it wait.
                pop();
            }
        }
    }
}
