// Stand-in for PhotoPicker (me.iwf.photopicker, not served): hands on to the system image picker
// through PhotoPickerActivity, which returns the picked files' paths as an ArrayList<String> under
// "SELECTED_PHOTOS". Written from its callers.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

public class PhotoPicker {

    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";

    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int photoCount = 1;
        private boolean showGif = true;

        /**
         * The system picker cannot enforce this limit, so PhotoPickerActivity drops the extra
         * picks afterwards. The library's own grid stops the user at the limit.
         */
        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /** The system picker offers its own sources (camera included), so this has no effect. */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /** The system picker has its own preview, so this has no effect. */
        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public void start(Activity activity, int requestCode) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class);
            intent.putExtra(EXTRA_MAX_COUNT, photoCount);
            intent.putExtra(EXTRA_SHOW_GIF, showGif);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
