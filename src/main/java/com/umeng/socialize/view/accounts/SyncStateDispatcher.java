/*
 * Passes one sync-state change to every listener in owner.listeners, in registration order, and
 * does nothing while no list exists.
 */
package com.umeng.socialize.view.accounts;

import java.util.List;

/**
 *SyncState change dispatcher
 *
 */
class SyncStateDispatcher implements SyncStateListener{	
	
	final OauthAccountManager owner;
	
	SyncStateDispatcher(OauthAccountManager oAuthAccountManager){
		owner = oAuthAccountManager;
	}
	
	@Override
	public void onSyncStateChanged(SyncState syncstate) {
		if (owner.listeners == null)
			return;
		for (SyncStateListener listener : (List<SyncStateListener>) owner.listeners) {
			listener.onSyncStateChanged(syncstate);
		}
	}

}
