/* Stand-in for Umeng's social SDK: hands out the local social service. */
package com.umeng.socialize.controller;

import com.umeng.socialize.controller.task.SocializeController;

public class UMServiceFactory {
    public static UMSocialService getUMSocialService(String tag, RequestType type) {
        return new SocializeController();
    }
}
