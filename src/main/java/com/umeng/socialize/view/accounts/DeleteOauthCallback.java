/*
 * Wraps a caller's AuthCallback for an unbinding request, forwarding both events and clearing
 * platform.e when the result is r.SUCCESS.
 */
package com.umeng.socialize.view.accounts;

import com.umeng.socialize.bean.p;
import com.umeng.socom.net.r;

class DeleteOauthCallback implements AuthCallback{
	
	private final AuthCallback callback;
	private final p platform;
	final OauthAccountManager owner;
	
	DeleteOauthCallback(OauthAccountManager oAuthAccountManager,AuthCallback authCallback,p oAuthAccountPlatform){
		owner = oAuthAccountManager;
		callback = authCallback;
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
		// The flag is cleared before forwarding, so the caller's onResult already sees the new
		// state.
		if(r==r.SUCCESS){
			platform.e = false;
		}
		if(callback!=null){
        	callback.onResult(r);
        }
	}

}
