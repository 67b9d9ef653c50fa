/*
 * Turns the social service's authorization outcome into an AuthCallback result for one platform. A
 * non-empty "uid" in the returned bundle gives r.SUCCESS and sets platform.e, while anything else,
 * or an error, gives r.FAIL.
 */
package com.umeng.socialize.view.accounts;

import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socom.net.r;

/**
 * 授权信息回调<br>
 * 
 * 
 */
class OauthVerifyListener implements SocializeListeners.OauthCallbackListener{	
	private final p platform;
	private final AuthCallback callback;
	final OauthAccountManager owner;
	OauthVerifyListener(OauthAccountManager oAuthAccountManager,AuthCallback authcallback,p oauthaccountplatform){
		owner = oAuthAccountManager;
		callback = authcallback;
		platform = oauthaccountplatform;
	}
	
	@Override
	public void onComplete(Bundle bundle, SHARE_MEDIA share_media) {
		
		// With a null callback nothing happens, platform.e included; updateOauth always passes a
		// VerifyOauthCallback, so on that path the callback is never null.
		if(callback!=null){
			String uid = bundle.getString("uid");
			if(!TextUtils.isEmpty(uid)){
				platform.e = true;
				callback.onResult(r.SUCCESS);
			}else{
				callback.onResult(r.FAIL);
			}
        }
	}

	@Override
	public void onError(SocializeException e, SHARE_MEDIA share_media) {
		if(callback!=null){
			callback.onResult(r.FAIL);
        }
	}

}
