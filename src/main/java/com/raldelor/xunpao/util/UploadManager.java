package com.raldelor.xunpao.util;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;

import java.util.concurrent.Callable;

import me.oo.aliyun.oss.OSSClient;
import me.oo.aliyun.oss.model.PutObjectRequest;
import me.oo.aliyun.oss.model.PutObjectResult;
import rx.Observable;

/**
 * Uploads files to the app's object storage, which is served by the app's server under "oss/".
 */
public final class UploadManager {
    private static UploadManager instance;

    private final OSSClient client = new OSSClient(App.getContext().getString(R.string.api_base_url));

    private UploadManager() {
    }

    /**
     * synchronized, so concurrent first calls create only one instance and one client.
     */
    public static synchronized UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Uploads the file at path under key when subscribed; emits the result, or an error when the
     * file cannot be read or the server does not answer 2xx.
     */
    public Observable<PutObjectResult> upload(final String key, final String path) {
        // Nothing is sent until subscription, and each subscription uploads again; with no
        // scheduler set, it runs on the subscribing thread.
        return Observable.fromCallable(new Callable<PutObjectResult>() {
            @Override
            public PutObjectResult call() throws Exception {
                return client.putObject(new PutObjectRequest(key, path));
            }
        });
    }
}
