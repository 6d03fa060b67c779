package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.api.ApiClient;

import e.h_2;

import me.oo.aliyun.oss.model.PutObjectResult;

/**
 * Runs after the file upload and chains on the call that saves the new avatar name.
 */
final class AvatarUploadFunc implements e.c.f_2 {
    final AvatarActivity activity;
    final String avatarName;

    AvatarUploadFunc(AvatarActivity activity, String avatarName) {
        this.activity = activity;
        this.avatarName = avatarName;
    }

    @Override
    public Object call(Object obj) {
        PutObjectResult result = (PutObjectResult) obj;

        return updateAvatar(result);
    }

    public h_2<com.b.a.x> updateAvatar(PutObjectResult result) {
        // The put result is not read; only the name given at construction is sent.
        return ApiClient.getInstance().
                getService().
                updateAvatar(avatarName);
    }
}
