// Stand-in for Umeng's feedback service (not served): how a new reply would be announced.
package com.umeng.fb;

/**
 * Ways of announcing a developer's reply.
 */
public enum NotificationType {
    AlertDialog, Notification
}
