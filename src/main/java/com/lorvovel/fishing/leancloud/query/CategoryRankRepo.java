/*
 * Loads category ranks from LeanCloud where server and state equal 1, highest "order" first, with
 * each rank's fishCategory fetched in the same query.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.lorvovel.fishing.leancloud.model.CategoryRank;

import java.util.List;

public class CategoryRankRepo {

    public List<CategoryRank> findCategoryRanks() {
        AVQuery<CategoryRank> query = AVQuery.getQuery(CategoryRank.class);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);

        query.orderByDescending("order");
        query.include("fishCategory");

        try {
            List<CategoryRank> categoryRanks = query.find();

            if (categoryRanks != null) {
                return categoryRanks;
            }
        } catch (AVException ae) {
            ae.printStackTrace();

        }

        // Reached only when the query throws or yields null; an empty list is returned as-is,
        // unlike FishCategoryRepo.findCategories.
        return null;
    }
}
