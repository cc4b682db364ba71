package com.lorvovel.fishing.adapter;

import android.view.View;

import com.lorvovel.fishing.database.model.MyDraft;
import com.lorvovel.fishing.ui.FilePreviewHelper;

/**
 * Opens a preview of the draft's local photo file.
 */
class DraftPreviewClickListener implements View.OnClickListener {
    final MyDraftAdapter adapter;
    final MyDraft draft;

    DraftPreviewClickListener(MyDraftAdapter adapter, MyDraft draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View v) {
        FilePreviewHelper.preview(adapter.context, "file://" + draft.getSizedPath());
    }
}
