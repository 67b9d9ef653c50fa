/*
 * Listens to the delete-authorization request. onStart sets SYNC and then notifies the callback,
 * and onComplete maps status 200 to r.SUCCESS with platform.e cleared and any other status to
 * r.FAIL.
 */
package com.umeng.socialize.view.accounts;

import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socom.net.r;

class ShareDeleteListener implements SocializeListeners.SocializeClientListener{	
	private final p platform;
	private final AuthCallback callback;
	final OauthAccountManager owner;
	
	ShareDeleteListener(OauthAccountManager oAuthAccountManager,AuthCallback authcallback,p oauthaccountplatform){
		owner = oAuthAccountManager;
		callback = authcallback;
		platform = oauthaccountplatform;
	}
	
	@Override
	public void onComplete(int status, SocializeEntity socializeEntity) {
		if (callback != null) {
			if (status == 200) {
				platform.e = false;
				callback.onResult(r.SUCCESS);
			}else{
				callback.onResult(r.FAIL);
			}
		}
		// Runs even with a null callback, so syncState returns to STABLE after every completion.
		owner.setSyncState(SyncState.STABLE);
	}

	@Override
	public void onStart() {
		owner.setSyncState(SyncState.SYNC);
		if(callback!=null){
        	callback.onStart();
        }
	}

}
