/* Stand-in for Umeng's social SDK: the signed-in user with an account per authorised platform. */
package com.umeng.socialize.bean;

import java.util.ArrayList;
import java.util.List;

public class SocializeUser {
    public List<SnsAccount> accounts = new ArrayList<SnsAccount>();
    /** Account of the platform the user logged in with, or null. */
    public SnsAccount loginAccount;
    public SHARE_MEDIA default_platform;
}
