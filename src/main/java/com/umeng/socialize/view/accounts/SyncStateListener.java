/*
 * Receives each SyncState change dispatched through SyncStateDispatcher.
 */
package com.umeng.socialize.view.accounts;

public interface SyncStateListener {

    /**
     * 状态改变回调
     * @param syncState
     */
    public void onSyncStateChanged(SyncState syncState);
}
