/*
 * Runs on the handler's thread and turns the numbered messages that FriendsFetchListener sends
 * into AccountView listener calls, reloading owner.friends through owner.loadFriends on message 2.
 */
package com.umeng.socialize.view.accounts;

import android.os.Handler;
import android.os.Message;

class BindStateHandler extends Handler {
	final AccountView owner;

	BindStateHandler(AccountView accountview) {
		super();
		owner = accountview;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		// Messages 1 and 3 reach the listener only when friends were loaded earlier.
		case 1:
			if (owner.friends != null && owner.listener != null)
				owner.listener.onFetchStart();
			break;
		case 2:
			// The first load reports onFriendsLoaded, and every later load reports
			// onFriendsChanged.
			if (owner.friends == null) {
				owner.friends = owner.loadFriends(owner.platform);
				if (owner.listener != null)
					owner.listener.onFriendsLoaded(owner.friends);
			} else {
				owner.friends = owner.loadFriends(owner.platform);
				if (owner.listener != null)
					owner.listener.onFriendsChanged(owner.friends);
			}
			break;
		case 3:
			if (owner.friends != null) {
				if (owner.listener != null)
					owner.listener.onFetchFailed();
			}
			break;
		default:
			break;
		}
	}
}
