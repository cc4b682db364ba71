/*
 * Keeps image paths, each with the time it was added, in a Realm table keyed by path. Each public
 * method opens its own Realm and closes it before returning. Reads sort by time, newest first, and
 * return unmanaged copies made by copyRecord, so callers can still use them after the close.
 * getRecordsPage and countRecordsPage slice the same sorted results with the same bounds logic:
 * the first returns the page and the second returns its length.
 */
package com.lorvovel.fishing.database;

import android.text.TextUtils;

import com.lorvovel.fishing.database.model.Record;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class RecordDao {
    /**
     * Empty or null paths are ignored. Because imagePath is the primary key, adding a path that is
     * already stored overwrites its time and moves it to the front of the sorted lists.
     */
    public void addRecord(String path) {
        if (TextUtils.isEmpty(path)){
            return;
        }
        Record record = new Record();
        record.setImagePath(path);
        record.setTime(new Date().getTime());
        Realm realm = RealmManager.getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(record);
        realm.commitTransaction();
        realm.close();
    }

    public void deleteRecord(String path){
        if (TextUtils.isEmpty(path)){
            return;
        }
        Realm realm = RealmManager.getRealm();
        // The transaction opens before the query and is cancelled when no row matches, so neither
        // branch reaches close with a transaction still open.
        realm.beginTransaction();
        RealmResults<Record> results = realm.where(Record.class)
                .equalTo(Record.IMAGE_PATH, path).findAll();
        if (results != null && results.size() > 0) {
            // Removes only the first match, and the primary key allows at most one.
            results.deleteFromRealm(0);
            realm.commitTransaction();
        } else {
            realm.cancelTransaction();
        }
        realm.close();
    }

    /**
     * Returns null rather than an empty list when the table is empty.
     */
    public List<Record> getRecords() {
        List<Record> records = null;
        Realm realm = RealmManager.getRealm();
        RealmResults<Record> sortedRecords = realm.where(Record.class)
                .findAllSorted(Record.TIME, Sort.DESCENDING);
        if (sortedRecords != null && sortedRecords.size() > 0) {
            records = new ArrayList<>();
            for (Record storedRecord : sortedRecords) {
                records.add(copyRecord(storedRecord));
            }
        }
        realm.close();
        return records;
    }

    public List<Record> getRecordsPage(int page,int pageSize) {
        List<Record> records = null;
        Realm realm = RealmManager.getRealm();
        RealmResults<Record> sortedRecords = realm.where(Record.class)
                .findAllSorted(Record.TIME, Sort.DESCENDING);
        if(sortedRecords != null){
            int begin = 0,end = 0;
            int size = sortedRecords.size();
            if(page*pageSize > size){
                realm.close();
                return null;
            }
            // Work out the [begin, end) range of the requested page
            if(page*pageSize == size){
                // With 20 records, pageSize 10 and page 2, begin = end = 20 and an empty list is
                // returned. With no records at all, page 0 gives 0 and 0, so the check below
                // returns null.
                begin = end = page*pageSize;
            }
            if(page*pageSize < size){
                if((page + 1)*pageSize < size){
                    begin = page*pageSize;
                    end = (page + 1)*pageSize;
                }else {
                    begin = page*pageSize;
                    end = size;
                }
            }
            if(begin == 0 && end == 0) {
                realm.close();
                return null;
            }
            List<Record> recordList = sortedRecords.subList(begin, end);
            records = new ArrayList<>();
            for (Record storedRecord : recordList) {
                records.add(copyRecord(storedRecord));
            }
        }
        realm.close();
        return records;
    }

    /**
     * Returns how many records the given page would hold. With 25 records and pageSize 10 it gives
     * 10 for pages 0 and 1, 5 for page 2 and 0 for page 3.
     */
    public int countRecordsPage(int page,int pageSize){
        Realm realm = RealmManager.getRealm();
        RealmResults<Record> sortedRecords = realm.where(Record.class)
                .findAllSorted(Record.TIME, Sort.DESCENDING);
        if(sortedRecords != null){
            int begin = 0,end = 0;
            int size = sortedRecords.size();
            if(page*pageSize > size){
                realm.close();
                return 0;
            }
            if(page*pageSize == size){
                begin = end = page*pageSize;
            }
            if(page*pageSize < size){
                if((page + 1)*pageSize < size){
                    begin = page*pageSize;
                    end = (page + 1)*pageSize;
                }else {
                    begin = page*pageSize;
                    end = size;
                }
            }
            if(begin != 0 || end != 0) {
                List<Record> recordList = sortedRecords.subList(begin, end);
                realm.close();
                return recordList.size();
            }
        }
        realm.close();
        return 0;
    }

    private static Record copyRecord(Record record) {
        Record result = null;
        if (record != null) {
            result = new Record();
            result.setImagePath(record.getImagePath());
            result.setTime(record.getTime());
        }
        return result;
    }
}
