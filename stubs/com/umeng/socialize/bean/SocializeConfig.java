/* Stand-in for Umeng's social SDK: the service settings (accounts to follow, user info syncing). */
package com.umeng.socialize.bean;

import java.util.HashMap;
import java.util.Map;

public class SocializeConfig {

    /** Account to follow per platform. */
    private final Map<SHARE_MEDIA, String> follows = new HashMap<SHARE_MEDIA, String>();

    public void addFollow(SHARE_MEDIA media, String account) {
        follows.put(media, account);
    }

    /** Fetched users are always synced into the local stores here. */
    public boolean isSyncUserInfo() {
        return true;
    }
}
