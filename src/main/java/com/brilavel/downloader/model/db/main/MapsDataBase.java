/*
 * Declares a Room database that exposes one DAO per table: AppDao for apps and ElementDao for
 * elements.
 */
package com.brilavel.downloader.model.db.main;

import android.arch.persistence.room.RoomDatabase;

import com.brilavel.downloader.model.db.dao.AppDao;
import com.brilavel.downloader.model.db.dao.ElementDao;

public abstract class MapsDataBase extends RoomDatabase {

    public abstract AppDao appDao();
    public abstract ElementDao elementDao();
}
