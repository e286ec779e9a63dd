/*
 * Loads, bulk-inserts, clears and counts the stored Item rows of the elements table.
 */
package com.brilavel.downloader.model.db.dao;

import com.brilavel.downloader.model.entity.Item;

import java.util.List;

public interface ElementDao {

    List<Item> loadAll();
    void insertAll(List<Item> elements);
    void deleteAll();
    int count();
}
