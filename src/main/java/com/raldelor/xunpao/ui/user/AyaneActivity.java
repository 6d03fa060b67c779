/*
 * Shows the online user's invite code and lets them share a link built from their user id. A tap
 * on share first checks login, then asks for storage write permission under request code 10. The
 * permission library routes the outcome through AyaneActivity$$PermissionProxy, either to
 * shareGranted, which opens the share panel, or to shareDenied, which shows a toast.
 */
package com.raldelor.xunpao.ui.user;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.BaseActivity;
import com.raldelor.xunpao.ui.home.dialogs.LoginDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import greendao.entity.User;
import greendao.manager.UserManager;

public class AyaneActivity extends BaseActivity {

    @Bind(R.id.code_content) TextView mContent;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The share SDK needs the results of the apps it launches, so they are forwarded here
        // after the base handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayane);
    }

    @Override protected void initView() {
        User user = UserManager.getInstance().findOnlineUser();
        mContent.setText(user.getIcode());
    }

    @PermissionGrant(10)
    public void shareGranted() {
        User user = UserManager.getInstance().findOnlineUser();
        // The link ends with the user id, so each user shares their own page.
        String content = "http://m.share-host.example/official/services/icode_view/" + user.getUserId();
        UMImage thumb = new UMImage(getActivity(), R.mipmap.ic_launcher);

        new ShareAction(getActivity()).withTitle("讯跑邀请码")
                .withText("一个可以看广告赚钱的APP。")
                .withMedia(thumb)
                .withTargetUrl(content)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE,
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(new AyaneShareListener(this))
                .open();
    }

    @PermissionDenied(10)
    public void shareDenied() {
        App.showToast("请求文件权限失败");
    }

    @OnClick(R.id.share) public void share() {
        // Without an online user there is no id to put in the link, so a login dialog is shown
        // instead of the permission request.
        if (!UserManager.isUserOnline(UserManager.getInstance().findOnlineUser())) {
            LoginDialog.newInstance().show(getSupportFragmentManager(), "LoginDialog");
        } else {
            MPermissions.requestPermissions(getActivity(), 10, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                                     int[] grantResults) {
        // Forwarding here is what lets the permission library dispatch to the annotated grant and
        // deny methods.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
