package com.raldelor.xunpao.util;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;

import java.io.InputStream;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Local data: the text of an asset, and the phone top-up options.
 */
public final class ContactsHelper {

    private ContactsHelper() {
    }

    /**
     * Reads the asset as one string off the main thread and hands it to loader on the main
     * thread; a read error goes to loader's onError.
     */
    public static void load(Context context, final String assetName, Subscriber<? super String> loader) {
        // The application context is kept so the background read does not hold on to an activity.
        final Context appContext = context.getApplicationContext();
        // Opening and reading the asset run on the io scheduler; only the text or an error is
        // delivered on the main thread.
        Observable.fromCallable(new Callable<InputStream>() {
            @Override
            public InputStream call() throws Exception {
                return appContext.getAssets().open(assetName);
            }
        })
                .map(new StreamReader())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(loader);
    }

    /**
     * The top-up options as a successful reply: {"code":200,"info":[{"gold":price,"money":face
     * value}, ...]}.
     */
    public static JsonObject getHanazawaItems() {
        // The two arrays are paired by index and money sets the count, so price needs at least as
        // many entries or the loop throws ArrayIndexOutOfBoundsException.
        Resources res = App.getContext().getResources();
        int[] money = res.getIntArray(R.array.own_recharge_money);
        int[] price = res.getIntArray(R.array.own_recharge_price);
        JsonArray info = new JsonArray();
        for (int i = 0; i < money.length; i++) {
            JsonObject item = new JsonObject();
            // The names cross: gold gets the price and money the face value, as in the reply
            // format above.
            item.addProperty("gold", price[i]);
            item.addProperty("money", money[i]);
            info.add(item);
        }
        JsonObject body = new JsonObject();
        // Built with code 200 and an empty message, so it reads like a successful server reply.
        body.addProperty("code", 200);
        body.addProperty("message", "");
        body.add("info", info);
        return body;
    }
}
