/* Stand-in for Umeng's social SDK: the account view's friends state, as BindStateHandler and
 * FriendsFetchListener use it (nothing in this app starts it). */
package com.umeng.socialize.view.accounts;

import android.content.Context;
import android.os.Handler;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

class AccountView {

    static final String TAG = "AccountView";

    Context context;
    SHARE_MEDIA platform;
    List friends;
    FriendsListener listener;
    final FriendStore store = new FriendStore();
    final Handler handler = new BindStateHandler(this);

    List loadFriends(SHARE_MEDIA media) {
        return store.getFriends(media);
    }

    interface FriendsListener {
        void onFetchStart();

        void onFriendsLoaded(List friends);

        void onFriendsChanged(List friends);

        void onFetchFailed();
    }

    /** The saved friends list. */
    static class FriendStore {
        private List friends = new ArrayList();

        List getFriends(SHARE_MEDIA media) {
            return friends;
        }

        void saveFriends(List list) {
            friends = list;
        }
    }
}
