// Stand-in for Umeng share (com.umeng.socialize.weixin.view.WXCallbackActivity): written from this
// project's calls. The activity WeChat answers into; sharing can't be had here, so it adds nothing to
// Activity and the subclass (wxapi.WXPayEntryActivity) handles the WeChat intents itself.
package com.umeng.socialize.weixin.view;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
