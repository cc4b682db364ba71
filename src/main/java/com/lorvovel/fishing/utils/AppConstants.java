/*
 * Holds the string keys for intent extras and stored values, the action names, the request and
 * result codes and a few numbers shared across the app; it contains no logic.
 */
package com.lorvovel.fishing.utils;

public class AppConstants {
    /**
     * This flag is not final, so code can change it at runtime, and every reader sees the value it
     * holds at that moment.
     */
    public static boolean DEBUG_FLAG = false;
    public static final String ACTION_UPDATE_PHONE = "com.lorvovel.fishing.UPDATE_PHONE";
    public static final String UPDATE_ANDROID_KEY = "updateAndroid";
    public static final String MOMENT_KEY = "moment";
    public static final String PATH_KEY = "path";
    public static final String SRC_PATH_KEY = "srcPath";
    public static final String PHONE_KEY = "phone";
    public static final String PASSWORD_KEY = "password";
    public static final String NICKNAME_KEY = "nickname";
    public static final String LENGTH_KEY = "length";
    public static final String CATEGORY_FISH_KEY = "categoryFish";
    /**
     * This key has the same text as CATEGORY_FISH_KEY, so a value written under either name is
     * read back under the other.
     */
    public static final String CATEGORY_FISH_ALT_KEY = "categoryFish";
    public static final String COMMENT_KEY = "comment";
    public static final String PUBLISH_TYPE_KEY = "publishType";
    public static final String CATEGORY_FISH_1_KEY = "categoryFish1";
    public static final String CATEGORY_FISH_2_KEY = "categoryFish2";
    public static final String CATEGORY_FISH_3_KEY = "categoryFish3";
    public static final String CATEGORY_FISH_4_KEY = "categoryFish4";
    public static final String MAX_SELECTED_COUNT_KEY = "maxSelectedCount";
    public static final int MODE_DEFAULT = 1;
    public static final int MODE_SINGLE = 1;
    /**
     * The product is computed in int arithmetic: 7 * 24 * 3600 * 1000 = 604,800,000, which is
     * below the int limit, and only then widened to long.
     */
    public static final long ONE_WEEK_MILLIS = 7 * 24 * 3600 * 1000;
    public static final String USER_ACCOUNT_KEY = "user_account";
    public static final int RESULT_PASSWORD_CHANGED = 123;
    public static final int REQUEST_CHANGE_PASSWORD = 124;
    public static final String FORGET_PASSWORD_ACTION = "forgetPassword";
    public static final String BACK_MAIN_ACTIVITY_ACTION = "backMainActivity";
    public static final String JUMP_COMMENT_ACTION = "jumpComment";
}
