/*
 * Stores two lists, apps and elements, where each list is replaced as a whole and read back in
 * full, and reports whether any elements are cached.
 */
package com.brilavel.downloader.model.db;

import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.model.entity.MoreApp;

import java.util.List;

public interface ContentStore {

    void replaceApps(List<MoreApp> moreApps);
    boolean hasCachedElements();
    List<MoreApp> getApps();
    void replaceElements(List<Item> elements);
    List<Item> getElements();

}
