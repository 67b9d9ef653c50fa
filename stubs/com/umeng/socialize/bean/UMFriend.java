/* Stand-in for Umeng's social SDK: a friend on a platform (no job of this app fetches friends). */
package com.umeng.socialize.bean;

public class UMFriend {
    private String fid;
    private String name;
    private boolean alive = true;

    public String getFid() {
        return fid;
    }

    public String getName() {
        return name;
    }

    public void setAlive(boolean alive) {
        this.alive = alive;
    }
}
