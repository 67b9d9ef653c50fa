/* Stand-in for Umeng's social SDK: the share entity handed back to listeners (it carries nothing here). */
package com.umeng.socialize.bean;

public class SocializeEntity {
}
