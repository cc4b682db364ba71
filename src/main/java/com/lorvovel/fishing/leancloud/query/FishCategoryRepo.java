/*
 * Queries fish categories where server and state equal 1, either for one fishing method or for one
 * category rank, and builds per-method maps by running one findCategories query for each method in
 * a list. Each query is synchronous, so a map for n methods costs n network round trips in
 * sequence.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.lorvovel.fishing.leancloud.model.CategoryRank;
import com.lorvovel.fishing.leancloud.model.FishCategory;
import com.lorvovel.fishing.leancloud.model.FishMethod;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FishCategoryRepo {

    public List<FishCategory> findCategories(FishMethod fishMethod) {
        AVQuery<FishCategory> query = AVQuery.getQuery(FishCategory.class);
        query.whereEqualTo("fishMethod", fishMethod);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);

        try {
            List<FishCategory> fishCategories = query.find();
            // Empty results and failures both come back as null, so map values built below may be
            // null.
            if (fishCategories != null && fishCategories.size() > 0)
                return fishCategories;

        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }

    public FishCategory findCategoryByRank(CategoryRank rank) {
        AVQuery<FishCategory> query = AVQuery.getQuery(FishCategory.class);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);
        query.whereEqualTo("categoryRank", rank);
        try {
            List<FishCategory> fishCategories = query.find();

            if (fishCategories != null && fishCategories.size() > 0) {
                // Only the first matching category is returned; no sort order is set, so which one
                // comes first is left to the server.
                return fishCategories.get(0);
            }

        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }

    public Map<Integer, List<FishCategory>> indexCategoriesByMethod(List<FishMethod> fishMethods) {
        if (fishMethods == null) return null;

        Map<Integer, List<FishCategory>> categoryMap = new HashMap<>();

        for (int i = 0; i < fishMethods.size(); i++) {
            List<FishCategory> categories = findCategories(fishMethods.get(i));
            // Keys are list positions, so a list of three methods gives keys 0, 1 and 2 whatever
            // the methods are.
            categoryMap.put(i, categories);
        }

        return categoryMap;
    }

    public Map<FishMethod, List<FishCategory>> groupCategoriesByMethod(List<FishMethod> fishMethods) {
        if (fishMethods == null) return null;

        // LinkedHashMap keeps the input order of methods; a method equal to an earlier one
        // overwrites its entry.
        Map<FishMethod, List<FishCategory>> categoryMap = new LinkedHashMap<>();

        for (FishMethod fishMethod : fishMethods) {
            List<FishCategory> fishCategories = findCategories(fishMethod);
            categoryMap.put(fishMethod, fishCategories);
        }

        return categoryMap;
    }
}
