/* Stand-in for Umeng's social SDK: the result of an authorisation request. */
package com.umeng.socom.net;

public enum r {
    SUCCESS, FAIL
}
