/* Stand-in for Umeng's social SDK: a message to share (text and image bytes). */
package com.umeng.socialize.bean;

public class UMShareMsg {
    public String text;
    public byte[] imageData;
}
