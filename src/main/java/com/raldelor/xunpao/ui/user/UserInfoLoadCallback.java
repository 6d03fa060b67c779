/*
 * Loads the signed-in user's info into UserFragment's header and mirrors it into the local User
 * record. The response and error paths both stop the pull-to-refresh spinner first. Errors and
 * forbidden replies reset the header to the default avatar and the tap-the-avatar-to-log-in
 * prompt; forbidden returns true without calling the base version. On success the avatar is loaded
 * at a reduced size and the name is shown. The record's completeness flag, avatar, name and icode
 * are then saved through UserManager.
 */
package com.raldelor.xunpao.ui.user;

import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.UserInfoBeen;
import com.raldelor.xunpao.util.ImageLoader;
import com.raldelor.xunpao.util.JsonHelper.JsonParser;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;

import greendao.entity.User;
import greendao.manager.UserManager;
import com.google.gson.JsonObject;

final class UserInfoLoadCallback extends ResponseSubscriber {
    final UserFragment fragment;
    final User user;

    UserInfoLoadCallback(UserFragment fragment, User user) {
        this.fragment = fragment;
        this.user = user;
    }

    @Override
    public void handleResponse(JsonObject response) {
        fragment.mRefreshLayout.setRefreshing(false);

        super.handleResponse(response);
    }

    @Override
    public void showError(Throwable tr) {
        fragment.mRefreshLayout.setRefreshing(false);

        fragment.mAvatar.setImageResource(R.mipmap.xp_default_avatar);
        fragment.mName.setText("点击头像登录");

        super.showError(tr);
    }

    @Override
    protected boolean handleForbidden() {
        fragment.mAvatar.setImageResource(R.mipmap.xp_default_avatar);
        fragment.mName.setText("点击头像登录");

        return true;
    }

    @Override
    protected void onSuccess(JsonResponse root) {
        UserInfoBeen userInfo = JsonParser.fromJson(root.getData(), UserInfoBeen.class);

        // The OSS image-processing query asks for a copy resized to 200 pixels wide; the avatar
        // URL saved to the record below has no such query.
        ImageLoader.load(fragment.getContext(), fragment.mAvatar,
                userInfo.getAvatar() + "?x-oss-process=image/resize,w_200");
        fragment.mName.setText(userInfo.getName());

        user.setCompleteInfo(userInfo.isInfoAll());
        user.setAvatar(userInfo.getAvatar());
        user.setName(userInfo.getName());
        user.setIcode(userInfo.getIcode());
        UserManager.getInstance().update(user);
    }
}
