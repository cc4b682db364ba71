/*
 * Stores, pages, counts and deletes one user's drafts in Realm, and each public method opens a
 * Realm instance and closes it before returning. Every write runs in its own transaction:
 * saveDraft inserts or replaces a draft keyed by srcPath, and deleteDraft removes drafts by that
 * same key. Reads sort the user's drafts newest first by time and return unmanaged copies built by
 * copyDraft, because managed objects can no longer be read once their Realm is closed.
 */
package com.lorvovel.fishing.database;

import com.lorvovel.fishing.database.model.MyDraft;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DraftDao {
    /**
     * copyToRealmOrUpdate replaces any stored draft with the same srcPath, so saving twice for one
     * image keeps a single row whose time is the latest save.
     */
    public void saveDraft(String srcPath, String sizedPath, String content, float length, String address,
                          double longitude, double latitude, String user, String category) {
        MyDraft draft = new MyDraft();
        draft.setSrcPath(srcPath);
        draft.setSizedPath(sizedPath);
        draft.setContent(content);
        draft.setLength(length);
        draft.setAddress(address);
        draft.setLongitude(longitude);
        draft.setLatitude(latitude);
        draft.setUser(user);
        draft.setFishCategory(category);
        draft.setTime(new Date().getTime());
        Realm realm = RealmManager.getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(draft);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * pageIndex is zero-based. With 25 drafts and pageSize 10, page 0 gives [0,10), page 2
     * gives [20,25) and page 3 returns null. It also returns null when the user has no drafts.
     */
    public List<MyDraft> queryDraftsPage(String user, int pageIndex,int pageSize) {
        List<MyDraft> lists = null;
        Realm realm = RealmManager.getRealm();
        RealmResults<MyDraft> drafts = realm.where(MyDraft.class)
                .equalTo("user", user)
                .findAllSorted("time", Sort.DESCENDING);
        if (drafts != null && drafts.size() > 0) {
            int begin = 0, end = 0, size = drafts.size();
            if(pageIndex*pageSize > size){
                realm.close();
                return null;
            }
            // Work out the [begin, end) range of the requested page
            if (pageIndex*pageSize == size) {
                // If the start falls exactly at the end, as with 20 drafts, pageSize 10 and page
                // 2, then begin = end = 20, the check below passes, and the method returns an
                // empty list instead of null.
                begin = end = pageIndex*pageSize;
            }
            if (pageIndex*pageSize < size) {
                if((pageIndex+1)*pageSize < size) {
                    begin = pageIndex * pageSize;
                    end = (pageIndex + 1) * pageSize;
                }else {
                    begin = pageIndex * pageSize;
                    end = size;
                }
            }
            // With pageSize 0 both bounds stay 0 and lists remains null. With a positive pageSize,
            // end is above 0 on every page that starts inside the list.
            if(begin != 0 || end != 0) {
                // subList returns managed objects, so they are copied here while the Realm is
                // still open.
                lists = copyList(drafts.subList(begin, end));
            }
        }
        realm.close();
        return lists;
    }

    /**
     * Deletes every draft whose srcPath equals path. Because srcPath is the primary key, at most
     * one draft matches, and no transaction is opened when none does.
     */
    public void deleteDraft(String path) {
        Realm realm = RealmManager.getRealm();
        RealmResults<MyDraft> drafts = realm.where(MyDraft.class)
                .equalTo("srcPath", path).findAll();
        if (drafts != null && drafts.size() > 0) {
            realm.beginTransaction();
            drafts.deleteAllFromRealm();
            realm.commitTransaction();
        }
        realm.close();
    }

    public int countDrafts(String user){
        Realm realm = RealmManager.getRealm();
        long count = realm.where(MyDraft.class).equalTo("user",user).count();
        realm.close();
        return (int) count;
    }

    /**
     * Builds an unmanaged MyDraft field by field. A field added to MyDraft must also be copied
     * here, or it reads as its default in query results.
     */
    private static MyDraft copyDraft(MyDraft draft) {
        MyDraft result = new MyDraft();
        result.setSrcPath(draft.getSrcPath());
        result.setSizedPath(draft.getSizedPath());
        result.setContent(draft.getContent());
        result.setLength(draft.getLength());
        result.setAddress(draft.getAddress());
        result.setLongitude(draft.getLongitude());
        result.setLatitude(draft.getLatitude());
        result.setUser(draft.getUser());
        result.setFishCategory(draft.getFishCategory());
        result.setTime(draft.getTime());
        return result;
    }

    private static List<MyDraft> copyResults(RealmResults<MyDraft> drafts) {
        List<MyDraft> lists = new ArrayList<>();
        for (MyDraft myDraft : drafts) {
            lists.add(copyDraft(myDraft));
        }
        return lists;
    }

    private static List<MyDraft> copyList(List<MyDraft> drafts) {
        List<MyDraft> result = new ArrayList<>();
        for (MyDraft draft : drafts) {
            result.add(copyDraft(draft));
        }
        return result;
    }
}
