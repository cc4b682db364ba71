/*
 * Starts the publish screen for a draft, passing the draft type flag and the draft itself as
 * extras, then reports onPublish to MyDraftAdapter's listener when one is set.
 */
package com.lorvovel.fishing.adapter;

import android.content.Intent;
import android.view.View;

import com.lorvovel.fishing.database.model.MyDraft;
import com.lorvovel.fishing.ui.PublishActivity_;
import com.lorvovel.fishing.ui.PublishBaseActivity;

class DraftPublishClickListener implements View.OnClickListener {
    final MyDraftAdapter adapter;
    final MyDraft draft;

    DraftPublishClickListener(MyDraftAdapter adapter, MyDraft draft) {
        this.adapter = adapter;
        this.draft = draft;
    }

    @Override
    public void onClick(View v) {
        Intent i = new Intent(adapter.context, PublishActivity_.class);
        // These keys must match what PublishActivity_ reads.
        i.putExtra("publishType", PublishBaseActivity.TYPE_DRAFT);
        i.putExtra("categoryFish", draft);
        adapter.context.startActivity(i);
        // The callback runs only after startActivity has been called, so the launch has already
        // been requested when it runs.
        if (adapter.listener != null)
            adapter.listener.onPublish(draft);
    }
}
