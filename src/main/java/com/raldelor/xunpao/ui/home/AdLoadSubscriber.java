/*
 * Handles the reply to an ad or news detail request for AdActivity. On success it copies the
 * parsed AdBeen into the activity, sets the collect state, shows any earnings toast and, for items
 * of data type 2, sets up the join area. When the stream ends, whether it completed or failed, it
 * loads the detail page into the web view, using ad_id when the home item is an ad and news_id
 * otherwise. One specific bad-request message starts a two-step countdown that finishes the
 * activity.
 */
package com.raldelor.xunpao.ui.home;

import android.text.TextUtils;
import android.view.View;

import com.raldelor.xunpao.App;
import com.raldelor.xunpao.R;
import com.raldelor.xunpao.base.ResponseSubscriber;
import com.raldelor.xunpao.data.AdBeen;
import com.raldelor.xunpao.data.HomeBeen;
import com.raldelor.xunpao.util.JsonHelper;
import com.raldelor.xunpao.util.JsonHelper.JsonResponse;
import com.raldelor.xunpao.util.RxTimer;

import rx.android.schedulers.AndroidSchedulers;

class AdLoadSubscriber extends ResponseSubscriber {
  /**
   * Activity whose views and adData this subscriber writes; both countdown callbacks reach the
   * activity through this field.
   */
  final AdActivity activity;
  final HomeBeen homeBeen;

  AdLoadSubscriber(AdActivity activity, HomeBeen been) {
    this.activity = activity;
    homeBeen = been;
  }

  @Override public void onCompleted() {
    if (homeBeen.isAd())
      activity.webView.loadUrl(activity.getString(R.string.api_base_url) + "official/home/ad_detail/" + homeBeen.ad_id);
    else
      activity.webView.loadUrl(activity.getString(R.string.api_base_url) + "official/home/news_detail/" + homeBeen.news_id);
  }

  @Override public void onError(Throwable e) {
    // Base error handling runs first, and the page is loaded anyway, so a failed request still
    // shows the detail page.
    super.onError(e);

    if (homeBeen.isAd())
      activity.webView.loadUrl(activity.getString(R.string.api_base_url) + "official/home/ad_detail/" + homeBeen.ad_id);
    else
      activity.webView.loadUrl(activity.getString(R.string.api_base_url) + "official/home/news_detail/" + homeBeen.news_id);
  }

  @Override protected boolean handleBadRequest(JsonResponse response) {

    // The ad no longer exists: close the page after a short delay
    if (TextUtils.equals(response.optString("message"), "该广告不存在或已关闭")) {
      // The timer is bound to the activity lifecycle so it stops with the activity, and
      // CloseCountdownCallback finishes the activity when it completes. The base handler still
      // runs and its result is returned unchanged.
      RxTimer.countdown(2)
          .compose(activity.getActivity().bindToLifecycle())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(new CloseCountdownCallback(this));
    }

    return super.handleBadRequest(response);
  }

  @Override protected void onSuccess(JsonResponse response) {

    //noinspection ConstantConditions
    homeBeen.content = response.optString("content");
    activity.adData = JsonHelper.JsonParser.fromJson(response.getData(), AdBeen.class);
    activity.mCollectIcon.setClickable(false);
    activity.mCollectIcon.setChecked(activity.adData.isCollected());
    activity.mCollectText.setText(activity.adData.isCollected() ? "已收藏" : "收藏");

    // Fields missing from the reply fall back to the values of the home list item.
    if (activity.adData.cover == null)
      activity.adData.cover = homeBeen.cover;
    if (activity.adData.category == null)
      activity.adData.category = homeBeen.category;

    if (response.getData().has("earn")) {
      com.google.gson.JsonObject earn = JsonHelper.JsonParser.fromJson(response.getData().get("earn"), com.google.gson.JsonObject.class);
      String type = JsonHelper.JsonParser.fromJson(earn.get("type"), String.class);
      // Example: type gold with amount 5 shows 金币+5, and any other type with amount 5 shows 余额+5.
      App.showToast((TextUtils.equals(type, "gold") ? "金币" : "余额") +
          '+' + JsonHelper.JsonParser.fromJson(earn.get("amount"), String.class));
    }

    if (homeBeen.getDataType() == 2) {
      activity.mJoinCount.setText(activity.adData.reward_count + "/" + activity.adData.reward_total);

      // Example: a reward_count of 10 and a reward_total of 10 show 10/10 and lock the container,
      // and the title then depends on whether this user was rewarded.
      if (activity.adData.reward_count >= activity.adData.reward_total) {
        activity.mJoinContainer.setClickable(false);
        activity.mJoinTime.setVisibility(View.GONE);

        if (activity.adData.isRewarded())
          activity.mJoinTitle.setText("已参与");
        else
          activity.mJoinTitle.setText("已结束");

      } else if (activity.adData.isRewarded()) {
        activity.mJoinContainer.setClickable(false);
        activity.mJoinTime.setVisibility(View.GONE);
        activity.mJoinTitle.setText("已参与");
      } else {
        // Joining becomes possible once the countdown has finished
        activity.mJoinContainer.setClickable(false);
        activity.mJoinTime.setVisibility(View.VISIBLE);
        // The container stays unclickable for limited_time ticks. JoinCountdownCallback shows each
        // tick and enables joining when the countdown completes.
        RxTimer.countdown(activity.adData.limited_time)
            .compose(activity.getActivity().bindToLifecycle())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new JoinCountdownCallback(this));
      }
    }
  }
}
