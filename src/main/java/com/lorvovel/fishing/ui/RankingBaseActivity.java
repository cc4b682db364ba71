/*
 * Hosts a ranking fragment in fragmentContainer. setupFragment runs after view injection: it
 * creates a GeneratedRankingFragment and adds it in one transaction. onResume creates a new
 * instance and stores it in the field but starts no transaction, so the fragment on screen stays
 * the one added in setupFragment.
 */
package com.lorvovel.fishing.ui;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.ui.feed.GeneratedRankingFragment;
import com.lorvovel.fishing.ui.feed.RankingFragment;

@org.androidannotations.annotations.EActivity(R.layout.activity_ranking)
public class RankingBaseActivity extends android.support.v7.app.AppCompatActivity {

    private RankingFragment rankingFragment;

    @org.androidannotations.annotations.AfterViews
    public void setupFragment(){
        createRankingFragment();

        android.support.v4.app.FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragmentContainer, rankingFragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();

        createRankingFragment();
    }

    private void createRankingFragment() {
        rankingFragment = new GeneratedRankingFragment();
    }
}
