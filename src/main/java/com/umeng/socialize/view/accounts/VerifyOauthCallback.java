/*
 * Wraps a caller's AuthCallback for a binding request, forwarding onStart unchanged and setting
 * platform.e before forwarding an r.SUCCESS result, so the caller reads the updated flag.
 */
package com.umeng.socialize.view.accounts;

import com.umeng.socialize.bean.p;
import com.umeng.socom.net.r;

/**
 * 授权信息回调<br>
 * 
 * 
 */
class VerifyOauthCallback implements AuthCallback{
	
	private final p platform;
	private final AuthCallback callback;
	final OauthAccountManager owner;
	
	VerifyOauthCallback(OauthAccountManager oAuthAccountManager, AuthCallback mcallback,p oAuthAccountPlatform){
        owner = oAuthAccountManager;
        callback = mcallback;
        platform = oAuthAccountPlatform; 
	}

	@Override
	public void onStart() {
		if(callback!=null){
        	callback.onStart();
        }
	}

	@Override
	public void onResult(r r) {
		// Any other result leaves platform.e as it was.
		if(r==r.SUCCESS){
			platform.e = true;
		}
		if(callback!=null){
        	callback.onResult(r);
        }
	}

}
