package com.belnevio.propertycommunity.ui.update;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import unnamed.AppLogger;
import unnamed.StorageUtils;

/**
 * Downloads the update APK of the "url" extra as freedditional_<newVersionName>.apk into the
 * download folder, then opens the installer on it.
 */
public class DownloadService extends IntentService {

    public DownloadService() {
        super("DownloadService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File apk = new File(StorageUtils.getDownloadDir(this), "freedditional_" + intent.getStringExtra("newVersionName") + ".apk");
        try (InputStream in = new URL(intent.getStringExtra("url")).openStream();
             OutputStream out = new FileOutputStream(apk)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            AppLogger.logException(e, e.getMessage());
            return;
        }
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(install);
    }
}
