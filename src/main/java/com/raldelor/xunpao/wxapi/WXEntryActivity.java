/*
 * Declares no members; all behavior comes from the inherited callback activity.
 */
package com.raldelor.xunpao.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
