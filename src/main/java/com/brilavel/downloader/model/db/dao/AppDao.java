/*
 * Loads, bulk-inserts and clears the stored list of MoreApp rows.
 */
package com.brilavel.downloader.model.db.dao;

import com.brilavel.downloader.model.entity.MoreApp;

import java.util.List;

public interface AppDao {

    List<MoreApp> loadAll();
    void insertAll(List<MoreApp> moreApps);
    void deleteAll();
}
