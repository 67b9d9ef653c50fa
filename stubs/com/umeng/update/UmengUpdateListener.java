// Stand-in for Umeng's update service (not served): the callback that receives an update check's answer.
package com.umeng.update;

/**
 * Answer codes: 0 newer version (with its response), 1 none, 2 no Wi-Fi, 3 server not reached.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int statusCode, UpdateResponse updateInfo);
}
