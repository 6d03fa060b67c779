/*
 * Maps a finished OSS upload to the API call that records the new avatar name on the server. The
 * upload result is not read; only the avatarName given at construction is sent.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.api.ApiClient;

import rx.Observable;

import me.oo.aliyun.oss.model.PutObjectResult;
import com.google.gson.JsonObject;

final class AvatarUploadFunc implements rx.functions.Func1<PutObjectResult, Observable<JsonObject>> {
    final AvatarActivity activity;
    final String avatarName;

    AvatarUploadFunc(AvatarActivity activity, String avatarName) {
        this.activity = activity;
        this.avatarName = avatarName;
    }

    @Override
    public Observable<JsonObject> call(PutObjectResult result) {
        return updateAvatar(result);
    }

    public Observable<JsonObject> updateAvatar(PutObjectResult result) {
        return ApiClient.getInstance().
                getService().
                updateAvatar(avatarName);
    }
}
