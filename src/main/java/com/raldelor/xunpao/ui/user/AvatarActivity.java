/*
 * Profile screen for the online user's avatar and nickname. initView fills both from the stored
 * user. Tapping a row opens a dialog, and the dialogs call back into onAvatarReady or
 * onNameSubmitted through the listener interfaces the activity implements. A new avatar is shown
 * locally at once, then uploaded under a per-user timestamped key, with a loading dialog open
 * until AvatarUploadCallback gets the result. A new name goes to the server and its reply is
 * handled by NameUpdateCallback.
 */
package com.raldelor.xunpao.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.api.ApiClient;
import com.raldelor.xunpao.util.CircleTransform;
import com.raldelor.xunpao.util.ImageLoader;
import com.raldelor.xunpao.util.Logger;
import com.raldelor.xunpao.util.UploadManager;
import com.raldelor.xunpao.ui.home.dialogs.LoadingDialog;
import com.raldelor.xunpao.ui.user.dialogs.AvatarDialog;
import com.raldelor.xunpao.ui.user.dialogs.NameDialog;
import greendao.entity.User;
import greendao.manager.UserManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class AvatarActivity extends BaseActivity implements AvatarDialog.AvatarListener, NameDialog.NameListener {

    @Bind(R.id.user_avatar) ImageView mAvatar;
    @Bind(R.id.user_name) TextView mName;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
    }

    @Override protected void initView() {
        User user = UserManager.getInstance().findOnlineUser();
        ImageLoader.load(getApplicationContext(), mAvatar, user.getAvatar());
        Logger.log(user.getAvatar());
        mName.setText(user.getName());
    }

    @OnClick(R.id.user_avatar_container) public void avatar() {
        new AvatarDialog().show(getSupportFragmentManager(), "avatar");
    }

    @OnClick(R.id.user_name_container) public void name() {
        NameDialog.newInstance("修改昵称", InputType.TYPE_CLASS_TEXT).show(getSupportFragmentManager(), "name");
    }

    @Override public void onAvatarReady(Intent data) {

        // The picked file is shown cropped to a circle before any upload, so the preview does not
        // wait for the network.
        Glide.with(getApplicationContext())
                .load("file://com.raldelor.xunpao/" + data.getStringExtra("_imgPath"))
                .transform(new CircleTransform(getApplicationContext()))
                .into(mAvatar);

        SimpleDateFormat format = new SimpleDateFormat("_yyyy_MM_dd_HH_mm_ss", Locale.CHINA);

        // Key shape is "avatar/" + user id + timestamp in the pattern above + the aspectRatio
        // extra + ".jpg". For user 42 it starts "avatar/42_". Two uploads by the same user in the
        // same second with the same ratio produce the same key.
        String key = "avatar/"
                + UserManager.getInstance().findOnlineUser().getUserId()
                + format.format(new Date()) + data.getStringExtra("aspectRatio") + ".jpg";

        LoadingDialog dialog = new LoadingDialog();
        dialog.show(getSupportFragmentManager(), "LoadingDialog");

        // The upload and the follow-up step built from the same key both run on io threads. Only
        // the final result moves to the main thread, where the callback can touch views and the
        // dialog. bindToLifecycle ends the chain along with the activity.
        UploadManager.getInstance()
                .upload(key, data.getStringExtra("_imgPath"))
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new AvatarUploadFunc(this, key))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AvatarUploadCallback(this, dialog));
    }

    @Override public void onNameSubmitted(String name) {
        // The callback also receives the submitted name. The request runs on io and its result
        // arrives on the main thread.
        ApiClient.getInstance().getService().updateName(name)
                .compose(getActivity().bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NameUpdateCallback(this, name));
    }

    @Override public void onDestroy() {
        Logger.log("onDestroy");
        super.onDestroy();
    }
}
