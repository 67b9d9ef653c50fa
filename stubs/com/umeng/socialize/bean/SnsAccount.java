/* Stand-in for Umeng's social SDK: a user's account on one platform. */
package com.umeng.socialize.bean;

public class SnsAccount {
    private final String platform;
    private final String usid;
    private final String userName;

    public SnsAccount(String platform, String usid, String userName) {
        this.platform = platform;
        this.usid = usid;
        this.userName = userName;
    }

    /** The platform's name, as SHARE_MEDIA.toString() gives it. */
    public String getPlatform() {
        return platform;
    }

    public String getUsid() {
        return usid;
    }

    public String getUserName() {
        return userName;
    }
}
