/*
 * Forwards a delete tap to MyDraftAdapter's listener as onDelete with the bound draft; nothing is
 * removed here, and with no listener the tap does nothing.
 */
package com.lorvovel.fishing.adapter;

import android.view.View;

import com.lorvovel.fishing.database.model.MyDraft;

class DraftDeleteClickListener implements View.OnClickListener {
    final MyDraftAdapter adapter;
    final MyDraft draft;

    DraftDeleteClickListener(MyDraftAdapter adapter, MyDraft draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null)
            adapter.listener.onDelete(draft);
    }
}
