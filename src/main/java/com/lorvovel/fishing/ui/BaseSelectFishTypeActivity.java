/*
 * Shows fishing methods in an expandable list, with each method opening into its fish categories.
 * After view injection, setupViews configures the toolbar, attaches an empty adapter, creates both
 * repos and calls loadCategories. loadCategories fetches the methods and a category index keyed by
 * Integer on a background thread. It then hands both to showCategories, which runs on the UI
 * thread and pushes them into the adapter. The adapter and repos must exist before loadCategories
 * runs, which setupViews guarantees by creating them first.
 */
package com.lorvovel.fishing.ui;

import android.support.v7.widget.Toolbar;
import android.widget.ExpandableListView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.FishMethodAdapter;
import com.lorvovel.fishing.leancloud.query.FishCategoryRepo;
import com.lorvovel.fishing.leancloud.query.FishMethodRepo;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;

import java.util.List;
import java.util.Map;

@org.androidannotations.annotations.EActivity(R.layout.activity_select_fish_type)
public class BaseSelectFishTypeActivity extends android.support.v7.app.AppCompatActivity {

    @org.androidannotations.annotations.ViewById
    Toolbar toolbar;

    @org.androidannotations.annotations.ViewById
    ExpandableListView categoryList;

    private FishMethodAdapter categoryAdapter;
    private FishMethodRepo fishMethodRepository;
    private FishCategoryRepo fishCategoryRepository;

    @org.androidannotations.annotations.AfterViews
    public void setupViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.select_fish_type));
        categoryAdapter = new FishMethodAdapter();
        categoryList.setAdapter(categoryAdapter);
        // Passing null removes the list's default expand/collapse arrow next to each group.
        categoryList.setGroupIndicator(null);
        fishMethodRepository = new FishMethodRepo();
        fishCategoryRepository = new FishCategoryRepo();
        loadCategories();
    }

    @org.androidannotations.annotations.Background
    public void loadCategories() {
        List<FishMethod> methods = fishMethodRepository.findFishMethods();
        // The index is built from the methods just fetched, so both arguments to showCategories
        // come from the same load.
        Map<Integer, List<FishCategory>> categories = fishCategoryRepository.indexCategoriesByMethod(methods);
        showCategories(methods, categories);
    }

    @org.androidannotations.annotations.UiThread
    public void showCategories(List<FishMethod> methods, Map<Integer, List<FishCategory>> categoryMap) {
        // The update is skipped when no adapter has been created, and the empty list stays as it
        // is.
        if (categoryAdapter != null) {
            categoryAdapter.setData(methods, categoryMap);
            categoryAdapter.notifyDataSetChanged();
        }
    }
}
