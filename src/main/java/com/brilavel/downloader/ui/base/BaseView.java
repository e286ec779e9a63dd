package com.brilavel.downloader.ui.base;

/**
 * A screen that a presenter drives.
 */
public interface BaseView {
}
