/* Stand-in for Umeng's social SDK: a failed social request. */
package com.umeng.socialize.exception;

public class SocializeException extends RuntimeException {
}
