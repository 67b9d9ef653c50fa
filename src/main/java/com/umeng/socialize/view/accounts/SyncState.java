package com.umeng.socialize.view.accounts;

/**
 * 同步状态
 */

public enum SyncState {
    
    /**
     * 同步中
     */
    SYNC,
    
    /**
     *  稳定状态
     */
    STABLE ;
}
