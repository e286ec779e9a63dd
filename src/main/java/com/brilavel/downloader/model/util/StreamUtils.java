/*
 * Copies an input stream into a file in 4096-byte chunks and reports success as a boolean; an
 * IOException, including a missing or unwritable file, yields false instead of being thrown.
 */
package com.brilavel.downloader.model.util;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtils {
    public static boolean copyStream(InputStream in, File outFile) {
        try {
            OutputStream out = new FileOutputStream(outFile);
            try {
                byte[] buffer = new byte[4096];
                while (true) {
                    int count = in.read(buffer);
                    if (count == -1) {
                        break;
                    }
                    out.write(buffer, 0, count);
                }
                out.flush();
            } catch (Throwable copyError) {
                // The output is closed before the error is rethrown; a close failure is attached
                // as suppressed so the copy error stays primary.
                try {
                    out.close();
                } catch (Throwable closeError) {
                    copyError.addSuppressed(closeError);
                }
                // IOExceptions end in the false returns below; other throwables pass on to the
                // caller after the input is closed.
                throw copyError;
            }
            out.close();
        } catch (FileNotFoundException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            // The input stream is closed on every path
            try {
                in.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        }
        return true;
    }
}
