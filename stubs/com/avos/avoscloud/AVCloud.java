// Stand-in for the LeanCloud SDK (not served): cloud functions, run in this process. The one the app calls,
// "updateAndroid", answers from the release list releases.json that ships beside this class.
package com.avos.avoscloud;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class AVCloud {

    @SuppressWarnings("unchecked")
    public static <T> void callFunctionInBackground(final String name, final Map<String, ?> params,
                                                    final FunctionCallback<T> callback) {
        LocalCloud.inBackground(() -> {
            // Only "updateAndroid" exists here, answered in this process from releases.json, and
            // any other name fails with 141; LeanCloud instead calls the function deployed on its
            // server.
            if (!"updateAndroid".equals(name)) {
                throw new AVException(141, "No cloud function named " + name);
            }
            return updateAndroid(params);
        }, (result, e) -> callback.done((T) result, e));
    }

    /**
     * Replies {code: 200, data: {info, build, force, url}} with the newest release whose build is above
     * params' "build" (forced if any newer release is), or {code: 304, msg} when there is none.
     */
    private static Map<String, Object> updateAndroid(Map<String, ?> params) throws AVException {
        int currentBuild = toInt(params.get("build"));
        JSONObject newest = null;
        boolean force = false;
        try {
            String list = LocalCloud.readResource("releases.json");
            JSONArray releases = new JSONArray(list == null ? "[]" : list);
            for (int i = 0; i < releases.length(); i++) {
                JSONObject release = releases.getJSONObject(i);
                if (release.getInt("build") > currentBuild) {
                    force |= release.optBoolean("force");
                    if (newest == null || release.getInt("build") > newest.getInt("build")) {
                        newest = release;
                    }
                }
            }
        } catch (JSONException e) {
            throw new AVException(1, "Bad release list: " + e.getMessage());
        }
        Map<String, Object> reply = new HashMap<>();
        if (newest == null) {
            reply.put("code", 304);
            reply.put("msg", "No newer build than " + currentBuild);
            return reply;
        }
        Map<String, Object> data = new HashMap<>();
        data.put("info", newest.optString("info"));
        data.put("build", newest.optInt("build"));
        data.put("force", force);
        data.put("url", newest.optString("url"));
        reply.put("code", 200);
        reply.put("data", data);
        return reply;
    }

    private static int toInt(Object value) {
        try {
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
