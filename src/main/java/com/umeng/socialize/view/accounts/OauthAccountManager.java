/*
 * Keeps the list of share platforms and their binding state for an account screen. Requests go to
 * the social service with listener objects that write results back into the platform entries. The
 * delete and user-info listeners also move syncState between SYNC and STABLE, and each change
 * reaches the registered SyncStateListeners through SyncStateDispatcher.
 */
package com.umeng.socialize.view.accounts;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.ArrayList;
import java.util.List;

public class OauthAccountManager {

	private static final String TAG = OauthAccountManager.class.getName();

	private SyncState syncState;
	private SyncStateListener stateDispatcher;
	Context context;
	List platforms;
	private UMSocialService socialService;

	SnsAccount loginAccount;

	List listeners;

	public OauthAccountManager(Context context, String appkey) {
		this.context = context;
		this.syncState = SyncState.STABLE;
		this.stateDispatcher = new SyncStateDispatcher(this);
		this.socialService = UMServiceFactory.getUMSocialService(appkey,
				RequestType.SOCIAL);
		platforms = com.umeng.socialize.common.i.a(context,
				socialService.getConfig());
	}

	/**
	 * Matches each server account to the platform whose field a equals account.getPlatform()
	 * ignoring case, skipping empty names on either side; a matched platform gets the account and
	 * its usid, with e set only for a non-empty usid.
	 */
	void applyAccounts(SocializeUser user) {
		for (SnsAccount account : (List<SnsAccount>) user.accounts) {
			for (p oauth : (List<p>) platforms) {
				if (!TextUtils.isEmpty(oauth.a)
						&& !TextUtils.isEmpty(account.getPlatform())) {
					if (oauth.a.equalsIgnoreCase(account.getPlatform())) {
						oauth.h = account;// set account info
						oauth.g = account.getUsid();// set oauth id
						if (!TextUtils.isEmpty(oauth.g)) {
							oauth.e = true;// set oauth true
						}
						try {
							// This comparison is case-sensitive; a null default_platform throws
							// here and the exception is swallowed, leaving f unchanged.
							if (user.default_platform.toString().equals(
									oauth.a)) {
								oauth.f = true;
							}
						} catch (Exception e) {
						}
					}
				}
			}
		}
	}

	public List getPlatforms() {
		return platforms;
	}

	public synchronized void removeOauth(p platform,
			AuthCallback callback) {
		socialService.deleteOauth(this.context, SHARE_MEDIA
				.convertToEmun(platform.a), new ShareDeleteListener(this,
				callback, platform));
	}

	public void fetchUserInfo(AuthCallback callback) {
		UserInfoListener listener = new UserInfoListener(this, callback);
		socialService.getUserInfo(this.context, listener);
	}

	public void addListener(SyncStateListener syncstatelistener) {
		// The list is created on first registration, and a listener that is already present is
		// logged and not added twice.
		if (listeners == null)
			listeners = new ArrayList();
		if (listeners.contains(syncstatelistener))
			Log.d(TAG, "this OBListener has register..");
		else
			listeners.add(syncstatelistener);
	}

	public synchronized void setSyncState(SyncState syncstate) {
		// Only a real change is dispatched: STABLE to SYNC notifies the listeners, but a second
		// SYNC does not.
		if (syncState != syncstate) {
			syncState = syncstate;
			stateDispatcher.onSyncStateChanged(syncstate);
		}
	}

	public SnsAccount getLoginAccount() {
		return loginAccount;
	}

	public synchronized void verifyOauth(p platform,
			AuthCallback callback) {
		// Unlike removeOauth, whose onStart comes from ShareDeleteListener, this method reports
		// onStart itself before sending the request.
		if (callback != null) {
			callback.onStart();
		}
		socialService.doOauthVerify(this.context, SHARE_MEDIA
				.convertToEmun(platform.a), new OauthVerifyListener(this,
				callback, platform));
	}

	public void removeListener(SyncStateListener syncstatelistener) {
		if (listeners != null && listeners.contains(syncstatelistener))
			listeners.remove(syncstatelistener);
	}

	public void updateOauth(p platform,
			AuthCallback cb) {
		// A platform with e true is unbound and any other is verified, so repeated successful
		// calls toggle the binding.
		if (platform.e) {
			removeOauth(platform, new DeleteOauthCallback(this, cb, platform));
		} else {
			verifyOauth(platform, new VerifyOauthCallback(this, cb, platform));
		}
	}

}
