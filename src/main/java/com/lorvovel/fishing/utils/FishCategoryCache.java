/*
 * Keeps one map from each FishMethod to its FishCategory list, filled by load from the two repos.
 * The map is null until load runs, so load must come before clear. clear empties the same map
 * object that getCategoryMap hands out.
 */
package com.lorvovel.fishing.utils;

import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;
import com.lorvovel.fishing.leancloud.query.FishCategoryRepo;
import com.lorvovel.fishing.leancloud.query.FishMethodRepo;

import java.util.List;
import java.util.Map;

public class FishCategoryCache {
    private Map<FishMethod, List<FishCategory>> categoryMap;
    private static FishCategoryCache instance;

    public static FishCategoryCache getInstance() {
        if (instance == null) {
            instance = new FishCategoryCache();
        }
        return instance;
    }

    public void load() {
        List<FishMethod> methods = new FishMethodRepo().findFishMethods();
        FishCategoryRepo categoryRepo = new FishCategoryRepo();
        // Each call to load replaces the map reference, so maps returned earlier keep their old
        // contents.
        categoryMap = categoryRepo.groupCategoriesByMethod(methods);
    }

    public void clear() {
        categoryMap.clear();
    }

    public Map<FishMethod, List<FishCategory>> getCategoryMap() {
        return categoryMap;
    }
}
