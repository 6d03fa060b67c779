/*
 * Downloads an update package through the system DownloadManager and then hands the finished file
 * to the package installer. onStartCommand enqueues a request for the URL and destination path
 * from the intent extras and registers DownloadCompleteReceiver. The receiver ignores completions
 * of other downloads and checks that the file carries this app's package name and signatures. It
 * then opens the file with ACTION_VIEW and stops the service. onDestroy clears the busy flag and
 * unregisters the receiver, so the flag, download id and path link one start to its matching
 * completion.
 */
package com.raldelor.xunpao.ui.user.settings;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.IBinder;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;

public class VersionUpdateService extends Service {
    /**
     * Stays null until a download starts; onDestroy unregisters only when it is set, since
     * unregistering a receiver that was never registered throws.
     */
    private DownloadCompleteReceiver receiver = null;

    private boolean downloading;
    /**
     * Id returned by enqueue; the receiver compares each completion broadcast against it and
     * ignores any other download.
     */
    private long downloadId;
    /**
     * Destination file path, read back by the receiver for the signature check.
     */
    private String downloadPath;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A second start during a download is ignored. So is any start that lacks either extra, or
        // a sticky restart, which has no intent.
        if (downloading || intent == null || !intent.hasExtra("version") || !intent.hasExtra("download_path"))
            return super.onStartCommand(intent, flags, startId);
        downloading = true;
        String url = intent.getStringExtra("version");
        String path = intent.getStringExtra("download_path");
        downloadPath = path;
        receiver = new DownloadCompleteReceiver(this);
        DownloadManager manager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationUri(Uri.fromFile(new File(path)));
        request.setTitle("版本更新");
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        request.setMimeType("application/vnd.android.package-archive");
        request.setVisibleInDownloadsUi(true);
        // The id is stored before the receiver is registered, so a matching broadcast always finds
        // it set.
        downloadId = manager.enqueue(request);
        registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Reached through stopSelf from the receiver, or by the system, which allows a later start
        // to download again.
        downloading = false;
        if (receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * Returns true only when the archive parses, has at least one signature, has this app's
     * package name, and its signature array equals the installed app's element by element in the
     * same order. A null path, an unreadable file or a lookup failure all give false.
     */
    private boolean isSignedLikeThisApp(String archivePath) {
        if (archivePath == null)
            return false;
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(archivePath, PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0
                || !getPackageName().equals(archive.packageName))
            return false;
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(archive.signatures, own.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Holds the service weakly, so a pending registration does not keep a destroyed service
     * reachable; once it is cleared, broadcasts are ignored.
     */
    public static class DownloadCompleteReceiver extends BroadcastReceiver {
        public DownloadCompleteReceiver(VersionUpdateService service) {
            serviceRef = new WeakReference<>(service);
        }

        private WeakReference<VersionUpdateService> serviceRef = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            if (serviceRef == null || serviceRef.get() == null)
                return;
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // A broadcast without the extra yields -1, which never equals an id returned by
                // enqueue.
                long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                if (id != serviceRef.get().downloadId)
                    return;
                // A file that fails the check stops the service without starting any installer.
                if (!serviceRef.get().isSignedLikeThisApp(serviceRef.get().downloadPath)) {
                    serviceRef.get().stopSelf();
                    return;
                }
                DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
                Intent it = new Intent(Intent.ACTION_VIEW);
                it.setDataAndType(downloadManager.getUriForDownloadedFile(id), "application/vnd.android.package-archive");
                // The receiver's context is not an activity, so starting an activity from it needs
                // a new task.
                it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//必须
                context.startActivity(it);
                // Stopping triggers onDestroy, which unregisters this receiver and clears the busy
                // flag.
                serviceRef.get().stopSelf();
            }
        }
    }
}
