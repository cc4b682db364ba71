/*
 * Receives callbacks from the WeChat SDK: onCreate hands its launching intent to a WeChat API
 * object, which calls back into onReq or onResp on this activity. Responses to send-message
 * requests are turned into success, failure or cancel toasts, and onResp then closes the activity.
 */
package com.lorvovel.fishing.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.lorvovel.fishing.R;
import com.lorvovel.fishing.utils.DisplayUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.utils.Log;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// handleIntent parses the incoming intent and dispatches it to this activity as the event
		// handler.
		WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID").handleIntent(getIntent(), this);
	}

	@Override
	public void onReq(BaseReq req) {
		// Only logs; this path does not finish the activity.
		Log.d("UMWXHandler", "请求时回调");
	}

	@Override
	public void onResp(BaseResp resp) {
		// 2: response to a message sent to WeChat
		if(resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX){
			// ERR_COMM and ERR_SENT_FAILED share the failure toast; any other code, such as an
			// auth denial, is only logged.
			switch(resp.errCode){
            case BaseResp.ErrCode.ERR_OK:
                DisplayUtils.showToast(getString(R.string.share_success));
            	break;
            case BaseResp.ErrCode.ERR_COMM:
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                DisplayUtils.showToast(getString(R.string.share_failed));
            	break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                DisplayUtils.showToast(getString(R.string.share_cancel));
            	break;
            default:
                Log.d("UMWXHandler", "微信发送 -- 未知错误.");
                break;
			}
		}
		// Runs for every response type, not just send-message ones, so the activity always closes
		// after a response.
		this.finish();
	}
}
