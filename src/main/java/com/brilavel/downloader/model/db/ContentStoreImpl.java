/*
 * Backs ContentStore with a Room database, sending app calls to AppDao and element calls to
 * ElementDao; each replace is a delete followed by an insert.
 */
package com.brilavel.downloader.model.db;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.brilavel.downloader.model.db.dao.AppDao;
import com.brilavel.downloader.model.db.dao.ElementDao;
import com.brilavel.downloader.model.db.main.MapsDataBase;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.model.entity.MoreApp;

import java.util.List;

public class ContentStoreImpl implements ContentStore {

    private AppDao appDao;
    private ElementDao elementDao;

    /**
     * If the stored schema version differs and no migration is given, the tables are dropped and
     * recreated, which loses cached rows; both DAOs come from this one database instance.
     */
    ContentStoreImpl(Context context, String dbName) {

        // Opens the database stored under the given name
        MapsDataBase db = Room.databaseBuilder(context, MapsDataBase.class, dbName)
                .fallbackToDestructiveMigration()
                .build();

        appDao = db.appDao();
        elementDao = db.elementDao();
    }

    /**
     * The table is cleared first so old rows never mix with new ones; the delete and the insert
     * run as two separate transactions.
     */
    @Override public void replaceApps(List<MoreApp> moreApps) {
        appDao.deleteAll();
        appDao.insertAll(moreApps);
    }

    /**
     * True once the elements table holds at least one row.
     */
    @Override public boolean hasCachedElements() {
        return elementDao.count() > 0;
    }

    @Override public List<MoreApp> getApps() {
        return appDao.loadAll();
    }

    @Override public void replaceElements(List<Item> elements) {
        elementDao.deleteAll();
        elementDao.insertAll(elements);
    }

    @Override public List<Item> getElements() {
        return elementDao.loadAll();
    }
}
