package com.raldelor.xunpao.util;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import me.oo.aliyun.oss.model.PutObjectResult;
import rx.Observable;

/**
 * Uploads files to the app's object storage, which is served by the app's server under "oss/".
 */
public final class UploadManager {
    private static UploadManager instance;

    private UploadManager() {
    }

    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * PUTs the file at path under key when subscribed; emits the result, or an error when the
     * file cannot be read or the server does not answer 2xx.
     */
    public Observable<PutObjectResult> upload(final String key, final String path) {
        return Observable.fromCallable(new Callable<PutObjectResult>() {
            @Override
            public PutObjectResult call() throws Exception {
                put(key, new File(path));
                return new PutObjectResult();
            }
        });
    }

    private static void put(String key, File file) throws IOException {
        URL url = new URL(App.getContext().getString(R.string.api_base_url) + "oss/" + key);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setRequestMethod("PUT");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "image/jpeg");
            connection.setFixedLengthStreamingMode((int) file.length());
            InputStream in = new FileInputStream(file);
            try {
                OutputStream out = connection.getOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
                out.close();
            } finally {
                in.close();
            }
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new IOException("upload of " + key + " failed: HTTP " + code);
            }
        } finally {
            connection.disconnect();
        }
    }
}
