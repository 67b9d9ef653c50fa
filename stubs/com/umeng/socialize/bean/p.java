/* Stand-in for Umeng's social SDK: a platform entry of the account manager. */
package com.umeng.socialize.bean;

public class p {
    /** The platform's name, as SHARE_MEDIA.toString() gives it. */
    public String a;
    /** Authorised. */
    public boolean e;
    /** The user's default platform. */
    public boolean f;
    /** The authorisation's usid. */
    public String g;
    public SnsAccount h;
}
