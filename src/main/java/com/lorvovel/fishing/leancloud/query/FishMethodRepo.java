/*
 * Loads fishing methods where server and state equal 1, highest "order" first, returning the list
 * as found, possibly empty, or null on failure.
 */
package com.lorvovel.fishing.leancloud.query;

import com.avos.avoscloud.AVException;
import com.avos.avoscloud.AVQuery;
import com.lorvovel.fishing.leancloud.model.FishMethod;

import java.util.List;

public class FishMethodRepo {

    public List<FishMethod> findFishMethods(){
        AVQuery<FishMethod> query = AVQuery.getQuery(FishMethod.class);
        query.whereEqualTo("server", 1);
        query.whereEqualTo("state", 1);

        // Descending order puts the largest order value first, for example 5 before 2.
        query.orderByDescending("order");

        try {
            List<FishMethod> fishMethods = query.find();
            if (fishMethods != null) {
                return fishMethods;
            }
        } catch (AVException ae) {
            ae.printStackTrace();
        }

        return null;
    }


}
