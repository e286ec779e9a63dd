/*
 * Maps a failure to an error type: any IOException, including its subclasses, counts as a
 * connection error; every other throwable, or null, falls to the default.
 */
package com.brilavel.downloader.model.api.network;

import com.brilavel.downloader.model.entity.ErrorType;

import java.io.IOException;

public class ApiErrorMapper {
    private final Throwable cause;

    public ApiErrorMapper(Throwable cause) {
        this.cause = cause;
    }

    public ErrorType toErrorType() {
        if (this.cause instanceof IOException) {
            return ErrorType.CONNECTION_ERROR;
        }
        return ErrorType.DEFAULT_ERROR;
    }
}
