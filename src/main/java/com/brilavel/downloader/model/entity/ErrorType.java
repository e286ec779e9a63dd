/*
 * Two kinds of error: connection failures and everything else.
 */
package com.brilavel.downloader.model.entity;

public enum ErrorType {
    CONNECTION_ERROR, DEFAULT_ERROR
}
