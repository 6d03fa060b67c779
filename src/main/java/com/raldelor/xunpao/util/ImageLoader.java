package com.raldelor.xunpao.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Image loading through Glide, and the hand-over of a local picture to the avatar upload.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void load(ImageView imageView, String url) {
        load(imageView.getContext(), imageView, url);
    }

    public static void load(Context context, ImageView imageView, String url) {
        // DiskCacheStrategy.ALL keeps both the source image and the resized image on disk.
        Glide.with(context)
                .load(getImageUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * A full URL stays as it is; an object key of the app's storage (e.g. "avatar/1_x.jpg")
     * becomes its URL on the server.
     */
    public static String getImageUrl(String url) {
        // Null or empty passes through unchanged; anything containing "://" is taken as a full
        // URL.
        if (TextUtils.isEmpty(url) || url.contains("://")) {
            return url;
        }
        // "avatar/1_x.jpg" becomes api_base_url + "oss/avatar/1_x.jpg", so api_base_url must end
        // with "/".
        return App.getContext().getString(R.string.api_base_url) + "oss/" + url;
    }

    /**
     * Puts the picture at path into the intent: "_imgPath" and "aspectRatio" (width / height, e.g.
     * "1" or "0.75"), with "isNull" false; a missing or unreadable picture gives just "isNull"
     * true.
     */
    public static Intent putImage(String path, Intent intent) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the size is read, with no pixels allocated; a failed decode sets outWidth and
        // outHeight to -1.
        options.inJustDecodeBounds = true;
        if (!TextUtils.isEmpty(path)) {
            BitmapFactory.decodeFile(path, options);
        }
        // An empty path leaves both sizes at 0 and an unreadable file sets them to -1; both give
        // "isNull" true.
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return intent.putExtra("isNull", true);
        }
        // Up to two decimals with '.' in any locale: 800x600 gives "1.33", 600x800 gives "0.75",
        // 500x500 gives "1".
        String aspectRatio = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US))
                .format((double) options.outWidth / options.outHeight);
        return intent.putExtra("isNull", false)
                .putExtra("_imgPath", path)
                .putExtra("aspectRatio", aspectRatio);
    }
}
