/* Stand-in for Umeng's social SDK: the share platforms, named as SnsAccount.getPlatform() names them. */
package com.umeng.socialize.bean;

import java.util.Locale;

public enum SHARE_MEDIA {
    SINA, TENCENT, QZONE, RENREN, DOUBAN,
    /** What an unknown platform name converts to. */
    GENERIC;

    /** The platform's name, e.g. "sina". */
    @Override
    public String toString() {
        return name().toLowerCase(Locale.US);
    }

    /** The platform with the given name (case ignored), or GENERIC for an unknown one. */
    public static SHARE_MEDIA convertToEmun(String name) {
        for (SHARE_MEDIA media : values()) {
            if (media.toString().equalsIgnoreCase(name)) {
                return media;
            }
        }
        return GENERIC;
    }
}
