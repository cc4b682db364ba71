/*
 * Lets the user pick fish categories from up to four groups, one group per fishing method, and
 * returns the picks to the caller. The intent extra maxSelectedCount chooses single mode (exactly
 * 1) or multi mode (any other value); initViews wires each group's adapter, mode and listeners,
 * then starts a background load. The load fills the category cache if it is empty and hands the
 * method-to-category map to showFishMethods on the UI thread, which fills the groups in the map's
 * iteration order. Tag touches go through the per-group listeners into onTagSelected, and the
 * confirm menu item gathers the checked categories into the result intent.
 */
package com.lorvovel.fishing.ui;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.adapter.FishCategoryAdapter;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;
import com.lorvovel.fishing.ui.widget.interestTag.FlowTagLayout;
import com.lorvovel.fishing.utils.FishCategoryCache;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@OptionsMenu(R.menu.menu_confirm)
@EActivity(R.layout.activity_fish_type_select)
public class FishTypeSelectActivity extends BaseDialogActivity {
    @ViewById
    Toolbar toolbar;
    @ViewById
    TextView textTips;
    @ViewById
    TextView textFishType1;
    @ViewById
    FlowTagLayout flowTag1;
    @ViewById
    TextView textFishType2;
    @ViewById
    FlowTagLayout flowTag2;
    @ViewById
    TextView textFishType3;
    @ViewById
    FlowTagLayout flowTag3;
    @ViewById
    TextView textFishType4;
    @ViewById
    FlowTagLayout flowTag4;

    /**
     * One adapter per group; getSelectedCategories asks each to turn its group's checked positions
     * back into categories.
     */
    private FishCategoryAdapter firstAdapter;
    private FishCategoryAdapter secondAdapter;
    private FishCategoryAdapter thirdAdapter;
    private FishCategoryAdapter fourthAdapter;

    /**
     * Set by readMaxSelectedCount; only the exact value 1 selects single mode, and any other
     * value, including 0 or a negative one, selects multi mode.
     */
    private int maxSelectedCount = 1;

    @AfterViews
    public void initViews() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getString(R.string.select_fish_type));
        // Must run before the mode branch below, which reads maxSelectedCount.
        readMaxSelectedCount();

        firstAdapter = new FishCategoryAdapter(1);
        secondAdapter = new FishCategoryAdapter(2);
        thirdAdapter = new FishCategoryAdapter(3);
        fourthAdapter = new FishCategoryAdapter(4);

        flowTag1.setAdapter(firstAdapter);
        flowTag2.setAdapter(secondAdapter);
        flowTag3.setAdapter(thirdAdapter);
        flowTag4.setAdapter(fourthAdapter);

        // mode 1 allows a single tag, mode 2 allows several tags
        if (maxSelectedCount == 1){
            flowTag1.setTagCheckedMode(1);
            flowTag2.setTagCheckedMode(1);
            flowTag3.setTagCheckedMode(1);
            flowTag4.setTagCheckedMode(1);
            textTips.setVisibility(View.GONE);
        }else {
            flowTag1.setTagCheckedMode(2);
            flowTag2.setTagCheckedMode(2);
            flowTag3.setTagCheckedMode(2);
            flowTag4.setTagCheckedMode(2);
            // Each group is capped at maxSelectedCount on its own; the total across all groups is
            // checked separately in onTagSelected.
            flowTag1.setMaxSelectedTag(maxSelectedCount);
            flowTag2.setMaxSelectedTag(maxSelectedCount);
            flowTag3.setMaxSelectedTag(maxSelectedCount);
            flowTag4.setMaxSelectedTag(maxSelectedCount);
            textTips.setVisibility(View.VISIBLE);
        }

        // Each listener passes its own group, since onTagSelected needs to know which layout to
        // change.
        flowTag1.setOnTagSelectListener(new FirstTagSelectListener(this));
        flowTag2.setOnTagSelectListener(new SecondTagSelectListener(this));
        flowTag3.setOnTagSelectListener(new ThirdTagSelectListener(this));
        flowTag4.setOnTagSelectListener(new FourthTagSelectListener(this));

        // All four routes end in showLimitTip, so every group reports its limit with the same
        // toast.
        flowTag1.setOnNoMoreTagListener(new FirstNoMoreTagListener(this));
        flowTag2.setOnNoMoreTagListener(new SecondNoMoreTagListener(this));
        flowTag3.setOnNoMoreTagListener(new ThirdNoMoreTagListener(this));
        flowTag4.setOnNoMoreTagListener(new FourthNoMoreTagListener(this));

        // Called last because showFishMethods writes into the adapters created above.
        loadFishMethods();
    }

    /**
     * Shared by the four no-more-tag listeners and by the multi-mode check in onTagSelected.
     */
    final void showLimitTip(){
        showToast(getString(R.string.touch_the_limit));
    }

    /**
     * tagPosition is used as the tag handed to setTagChecked. In single mode, all four groups
     * are cleared before that tag is checked again, so exactly one tag stays checked. In multi
     * mode, the total across groups may not exceed 6. At 7, the tag just touched is unchecked and
     * the limit toast is shown.
     */
    final void onTagSelected(FlowTagLayout flowTag, int tagPosition){
        if (maxSelectedCount == 1){
            // single mode: only one tag across all four groups stays checked
            flowTag1.clearSelection();
            flowTag2.clearSelection();
            flowTag3.clearSelection();
            flowTag4.clearSelection();
            // Because the groups are cleared first and the tag is then checked, a touch on an
            // already-checked tag still leaves it checked.
            flowTag.setTagChecked(tagPosition, true);
        }else{
            // For example, counts of 3 + 2 + 2 + 0 = 7 trigger the uncheck, while 3 + 2 + 1 + 0 =
            // 6 are kept.
            int totalSelected = getSelectedTotal();
            if (totalSelected > 6){
                flowTag.setTagChecked(tagPosition, false);
                showLimitTip();
            }
        }
    }

    /**
     * Adds the checked-tag counts of all four groups; with nothing checked it returns 0.
     */
    private int getSelectedTotal(){
        int total = 0;
        total += flowTag1.getSelectedCount();
        total += flowTag2.getSelectedCount();
        total += flowTag3.getSelectedCount();
        total += flowTag4.getSelectedCount();
        return total;
    }

    /**
     * A null intent or a missing extra leaves the default of 1.
     */
    private void readMaxSelectedCount(){
        Intent intent = getIntent();
        if (intent != null){
            maxSelectedCount = intent.getIntExtra("maxSelectedCount", 1);
        }
    }

    @Background
    public void loadFishMethods() {
        showWaitDialog(getString(R.string.tips),getString(R.string.loading), false, false);
        Map<FishMethod, List<FishCategory>> categoryMap = FishCategoryCache.getInstance().getCategoryMap();
        if (categoryMap == null){
            FishCategoryCache.getInstance().load();
            categoryMap = FishCategoryCache.getInstance().getCategoryMap();
        }
        // A map that is still null after loading is passed on anyway, and showFishMethods then
        // leaves every group untouched.
        showFishMethods(categoryMap);
        dismissWaitDialog();
    }

    @UiThread
    public void showFishMethods(Map<FishMethod, List<FishCategory>> categoryMap){
        List<FishCategory> categories;
        // key counts the methods seen so far, so the first method in iteration order fills group
        // 1, the second group 2, and so on; a fifth or later method matches no case and is
        // skipped, and with fewer than four methods the later groups are left as they were.
        int key = 0;
        if (categoryMap != null){
            for (FishMethod method:categoryMap.keySet()){
                key += 1;
                categories = categoryMap.get(method);
                switch (key){
                    case 1:
                        textFishType1.setText(method.getName());
                        firstAdapter.addCategories(categories);
                        firstAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        textFishType2.setText(method.getName());
                        secondAdapter.addCategories(categories);
                        secondAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        textFishType3.setText(method.getName());
                        thirdAdapter.addCategories(categories);
                        thirdAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        textFishType4.setText(method.getName());
                        fourthAdapter.addCategories(categories);
                        fourthAdapter.notifyDataSetChanged();
                        break;
                }
            }
        }
    }

    /**
     * Concatenates the checked categories group by group, first to fourth; a group whose filter
     * returns null adds nothing, so the result is never null but may be empty.
     */
    private List<FishCategory> getSelectedCategories(){
        List<FishCategory> categoryList = new ArrayList<FishCategory>();
        List<FishCategory> categories;
        categories = firstAdapter.filterCategories(flowTag1.getSelectedList());
        if (categories != null){
            categoryList.addAll(categories);
        }
        categories = secondAdapter.filterCategories(flowTag2.getSelectedList());
        if (categories != null){
            categoryList.addAll(categories);
        }
        categories = thirdAdapter.filterCategories(flowTag3.getSelectedList());
        if (categories != null){
            categoryList.addAll(categories);
        }
        categories = fourthAdapter.filterCategories(flowTag4.getSelectedList());
        if (categories != null){
            categoryList.addAll(categories);
        }
        return categoryList;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // In single mode, RESULT_OK with "categoryFish" is set only when exactly one category is
        // chosen; otherwise RESULT_CANCELED. In multi mode "categoryFish" holds the list of the
        // chosen categories.
        if (item.getItemId() == R.id.menuConfirm){
            if (maxSelectedCount == 1){
                List<FishCategory> categories = getSelectedCategories();
                if (categories != null && categories.size() == 1){
                    Intent intent = new Intent();
                    intent.putExtra("categoryFish", categories.get(0));
                    setResult(RESULT_OK, intent);
                }else {
                    setResult(RESULT_CANCELED);
                }
            }else {
                Intent intent = new Intent();
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type; an empty selection still returns RESULT_OK with an empty list.
                intent.putParcelableArrayListExtra("categoryFish", new ArrayList<FishCategory>(getSelectedCategories()));
                setResult(RESULT_OK, intent);
            }
            // Both modes finish after setting a result, so confirming always closes the screen.
            finish();
        }
        // Every item, the confirm item included, is still passed to the base class.
        return super.onOptionsItemSelected(item);
    }

}
