/*
 * Blocking HTTP download helper that writes the response body to a local file and reports progress
 * to a ProgressDialog. A failure is signalled in two ways: the method returns null and also sends
 * the caller's message code to the given handler.
 */
package com.galvora.athome100.utils;

import android.app.ProgressDialog;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadFileTask {

    /**
     * Downloads path into filePath on the calling (worker) thread, moving the dialog's progress in
     * bytes. If the download fails, sends the message what to handler and returns null.
     */
    public static File getFile(String path, String filePath, ProgressDialog pd, Handler handler, int what) {
        File file = new File(filePath);
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(path).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(15000);
            // Any status other than 200 counts as a failure, before any file is written.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                conn.disconnect();
                handler.sendEmptyMessage(what);
                return null;
            }
            // The dialog's maximum is the Content-Length in bytes, so the progress set below is
            // the running byte total.
            pd.setMax(conn.getContentLength());
            try (InputStream is = conn.getInputStream();
                 FileOutputStream fos = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                int total = 0;
                while ((len = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, len);
                    total += len;
                    pd.setProgress(total);
                }
            } finally {
                // The connection is closed whether the copy finishes or throws.
                conn.disconnect();
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // Removes a partly written file so a failed download leaves nothing at filePath.
            file.delete();
            handler.sendEmptyMessage(what);
            return null;
        }
    }
}
