/* Stand-in for Umeng's social SDK: a platform and the usid to share with there. */
package com.umeng.socialize.bean;

public class SNSPair {
    public final SHARE_MEDIA media;
    public final String usid;

    public SNSPair(SHARE_MEDIA media, String usid) {
        this.media = media;
        this.usid = usid;
    }
}
