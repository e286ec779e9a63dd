/*
 * Pairs the main screen's view with its presenter. The presenter adds nothing to the MvpPresenter
 * life cycle, and the view receives the item list and, when a title is present, the shop dialog.
 */
package com.brilavel.downloader.ui.activities.main;

import com.brilavel.downloader.model.entity.DialogInfo;
import com.brilavel.downloader.model.entity.Item;
import com.brilavel.downloader.ui.base.BaseView;
import com.brilavel.downloader.ui.base.MvpPresenter;

import java.util.List;

public interface MainContract {

    interface View extends BaseView {

        void showItems(List<Item> items);

        /**
         * Called only for a stored dialog that has a title.
         */
        void showShopDialog(DialogInfo dialogInfo);
    }

    interface Presenter extends MvpPresenter<View> {
    }

}
