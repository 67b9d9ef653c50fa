// Stand-in for Umeng's update service (not served): the latest version as the stand-in server tells it.
package com.umeng.update;

/**
 * The latest version's name, code and notes, and whether it is newer than the installed one.
 */
public class UpdateResponse {
    public String version;
    public int versionCode;
    public String updateLog;
    public boolean hasUpdate;
}
