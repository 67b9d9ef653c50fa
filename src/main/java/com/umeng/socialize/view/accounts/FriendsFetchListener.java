/*
 * Handles a friend-list fetch for AccountView. On status 200 with a list, it merges the server
 * list with the locally stored friends, saves the merge and sends message 2 to the view's handler.
 * Any other status, or any exception, sends message 3 instead, and onStart sends message 1.
 */
package com.umeng.socialize.view.accounts;

import android.text.TextUtils;

import com.umeng.socialize.bean.UMFriend;
import com.umeng.socialize.bean.q;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

class FriendsFetchListener implements SocializeListeners.FetchFriendsListener {
	final AccountView owner;

	FriendsFetchListener(AccountView accountView) {
		owner = accountView;
	}

	@Override
	public void onComplete(int status, List list) {
		try {

			if (status == 200 && list != null) {
				
				List uList = owner.store.getFriends(owner.platform);
	            Set<String> fids = new HashSet<String>();
	            
	            for (UMFriend uFriend : (List<UMFriend>) list) {
	                fids.add(uFriend.getFid());
	            }

	            // 本地有而服务端没有的好友标记为失效
	            for (UMFriend uFriend : (List<UMFriend>) uList) {
	                String fid = uFriend.getFid();
	                // Example: server fids {a, b} and local {a, c}, so c is marked not alive and
	                // appended, and the saved list is a, b, c; local friends with an empty fid are
	                // not added.
	                if (!TextUtils.isEmpty(fid) && !fids.contains(fid)) {
	                    uFriend.setAlive(false);
	                    list.add(uFriend);
	                    android.util.Log.i(AccountView.TAG, "unlive " + uFriend.getName());
	                }
	            }

	            owner.store.saveFriends(list);
	            owner.handler.sendEmptyMessage(2);

			}else{
				owner.handler.sendEmptyMessage(3);

				q.a(owner.context, status,null);
			}

		} catch (Exception e) {
			owner.handler.sendEmptyMessage(3);
			android.util.Log.e(AccountView.TAG, "update friends failed " + e.toString());
		}
	}

	@Override
	public void onStart() {
		owner.handler.sendEmptyMessage(1);
	}
}
