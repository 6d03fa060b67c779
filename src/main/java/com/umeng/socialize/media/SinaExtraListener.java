/*
 * Adapts Sina Weibo request callbacks to a UMAuthListener, reporting SINA with code 2 on both
 * paths: success passes the raw response under key "result", and failure wraps the exception in a
 * Throwable.
 */
package com.umeng.socialize.media;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Forwards the result of a Sina Weibo request to the given auth listener.
 */
final class SinaExtraListener implements RequestListener {

	/**
	 * Both callbacks call this without a null check, so it must be non-null.
	 */
	final UMAuthListener listener;

	SinaExtraListener(UMAuthListener listener) {
		this.listener = listener;
	}

	@Override
	public void onComplete(final String response) {
		final Map<String, String> result = new HashMap<String, String>();
		result.put("result", response);
		listener.onComplete(SHARE_MEDIA.SINA, 2, result);
	}

	@Override
	public void onWeiboException(WeiboException e) {
		listener.onError(SHARE_MEDIA.SINA,2, new Throwable(e));
	}
}
