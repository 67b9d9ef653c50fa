/* Stand-in for Umeng's social SDK: the answer to a share, an overall code and one per platform. */
package com.umeng.socialize.bean;

import java.util.Map;

public class MultiStatus {
    private final int stCode;
    private final Map<SHARE_MEDIA, Integer> platformCode;

    public MultiStatus(int stCode, Map<SHARE_MEDIA, Integer> platformCode) {
        this.stCode = stCode;
        this.platformCode = platformCode;
    }

    public int getStCode() {
        return stCode;
    }

    public Map<SHARE_MEDIA, Integer> getPlatformCode() {
        return platformCode;
    }

    /** The platform's code, or -102 when the answer names no such platform. */
    public int getPlatformStatus(SHARE_MEDIA media) {
        Integer code = platformCode.get(media);
        return code == null ? -102 : code;
    }
}
