/*
 * Applies a fetched user profile to the owner's platforms, with SYNC at the start of the request
 * and STABLE at the end. Locally stored authorizations are merged first, whatever the status.
 * Server accounts are applied after them, so applyAccounts can overwrite g with the account's
 * usid.
 */
package com.umeng.socialize.view.accounts;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.store.OauthStore;
import com.umeng.socom.net.r;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 授权信息回调<br>
 *  
 *
 */
class UserInfoListener implements SocializeListeners.FetchUserListener{

	private final AuthCallback callback;
	final OauthAccountManager owner;
	
	UserInfoListener(OauthAccountManager oAuthAccountManager, AuthCallback authCallback){
		owner = oAuthAccountManager;
		callback = authCallback;
	}
	
	@Override
	public void onComplete(int status, SocializeUser socializeUser) {
		Map<SHARE_MEDIA, String> auHashMap = OauthStore
				.getAuthorizedPlatforms(owner.context);
		if (auHashMap != null && auHashMap.size() > 0) {
			Set<SHARE_MEDIA> platSet = auHashMap.keySet();
			for (p accountPlatform : (List<p>) owner.platforms) {
				SHARE_MEDIA share_media = SHARE_MEDIA
						.convertToEmun(accountPlatform.a);
				// A platform found in the stored map gets e set, and g takes the stored value.
				if (platSet.contains(share_media)) {
					accountPlatform.e = true;
					accountPlatform.g = auHashMap.get(share_media);
				}
			}
		}
		// With status 200 but a null user, no accounts are applied, yet the callback still
		// receives r.SUCCESS.
		if (status == 200 && socializeUser != null && socializeUser.accounts != null) {
			if (socializeUser.loginAccount != null) {
				owner.loginAccount = socializeUser.loginAccount;
			}
			owner.applyAccounts(socializeUser);
		}else{
			q.a(owner.context, status,null);
		}
		if (callback != null) {
			callback.onResult(status == 200 ? r.SUCCESS
					: r.FAIL);
		}
		// Every path reaches this line, so the SYNC set in onStart always ends.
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
