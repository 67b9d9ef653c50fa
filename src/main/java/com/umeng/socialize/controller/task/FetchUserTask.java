/*
 * Fetches the user record on a worker thread and, when the controller's config allows syncing,
 * brings the locally stored platform authorizations and the last login platform in line with that
 * record. fetchAndSyncUser does the fetch and the sync, and handleUser then turns its result into
 * a status for the listener on the UI thread. A failure while syncing is logged and the fetched
 * user is still returned. A SocializeException from the fetch is logged and gives null, which the
 * listener sees as -102.
 */
package com.umeng.socialize.controller.task;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;
import com.umeng.socialize.store.LoginPlatformStore;
import com.umeng.socialize.store.OauthStore;

import java.util.Map;

@SuppressWarnings("rawtypes")
class FetchUserTask extends AsyncTask {


    final SocializeController controller;
    private final SocializeListeners.FetchUserListener listener;
    private final SocializeClient client;
    private final Context context;

    FetchUserTask(SocializeController controller, SocializeListeners.FetchUserListener listener,
            SocializeClient client, Context context) {
        this.controller = controller;
        this.listener = listener;
        this.client = client;
        this.context = context;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (listener != null) {
            listener.onStart();
        }
    }

    /**
     * The system calls this to perform work in a worker thread and delivers it
     * the parameters given to AsyncTask.execute()
     */
    protected SocializeUser fetchAndSyncUser(final Void... params) {
        try {
            // 获取用户信息
            final SocializeUser user = client.fetchUser(context);

            // 如果没有拿到用户数据, 则返回
            if (null == user) {
                return user;
            }
            // This inner catch keeps a sync failure from throwing away a user that was already
            // fetched; the user is returned at the end either way.
            try {
                // 是否允许同步用户信息
                if (false == controller.getConfig().isSyncUserInfo()) {
                    return user;
                }

                // 拿到该账号的第三方平台用户信息
                if (null != user.accounts) {
                    // 读取本地已保存的第三方平台授权信息
                    final Map<SHARE_MEDIA, String> previousDatas = OauthStore.getAuthorizedPlatforms(context);

                    // Each account with a usid takes its platform out of previousDatas, so
                    // whatever is left after the loop is authorized locally but missing from the
                    // fetched accounts.
                    for (final SnsAccount account : user.accounts) {
                        // The per-account catch logs a failing account and goes on with the rest,
                        // so one bad entry does not stop the sync.
                        try {
                            // Accounts with an empty usid are skipped completely, so their
                            // platform stays in previousDatas and its stored authorization is
                            // removed below.
                            if (!TextUtils.isEmpty(account.getUsid())) {
                                final SHARE_MEDIA media = SHARE_MEDIA.convertToEmun(account.getPlatform());
                                // 如果preference不包含记录, 则添加
                                if (false == OauthStore.isAuthorized(context, media)) {
                                    OauthStore.saveUsid(context, media, account.getUsid());
                                }

                                // preference存在记录,
                                if (previousDatas.containsKey(media)) {
                                    // 此平台信息不再需要被删除
                                    previousDatas.remove(media);
                                }
                            }
                        } catch (final Exception e) {
                            Log.w(SocializeController.TAG, "Sync user center failed..", e);
                        }
                    }

                    /**
                     * 移除不再授权的平台
                     */
                    if (previousDatas.size() > 0) {
                        // Example: storage holds two authorized platforms and the fetched accounts
                        // name only the first; the second is still in the map here and its
                        // authorization is removed.
                        for (SHARE_MEDIA media : previousDatas.keySet()) {
                            OauthStore.removeAuthorization(context, media);
                        }
                    }
                }

                /**
                 * 检查是否需要保存当前登录的第三方平台账号
                 */
                if (null != user.loginAccount) {
                    final SHARE_MEDIA media = SHARE_MEDIA.convertToEmun(user.loginAccount.getPlatform());
                    // need to check whether the current platform is the
                    // last platform account
                    boolean needUpdate = false;
                    // needUpdate ends up true when no login platform is stored or the stored one
                    // differs from the fetched login account, so the store is written only on a
                    // change.
                    if (LoginPlatformStore.hasLoginPlatform(context)) {
                        final SHARE_MEDIA lastMedia = LoginPlatformStore.getLoginPlatform(context);
                        if (media != lastMedia) {
                            needUpdate = true;
                        }
                    } else {
                        needUpdate = true;
                    }
                    if (needUpdate) {
                        LoginPlatformStore.saveLoginPlatform(context, media);
                    }
                }
            } catch (final Exception e) {
                Log.w(SocializeController.TAG, "Sync user center failed..", e);
            }
            return user;
        } catch (final SocializeException e) {
            Log.e(SocializeController.TAG, e.toString());
        }
        // Reached only after a SocializeException, because every other path returns inside the
        // try.
        return null;
    }

    /**
     * Runs on the UI thread after {@link #doInBackground}. The specified result
     * is the value returned by {@link #doInBackground}.
     * 
     * @see #onPreExecute
     * @see #doInBackground
     * @see #onCancelled(Object)
     */
    protected void handleUser(final SocializeUser result) {
        super.onPostExecute(result);
        // A null result, whether the fetch returned no user or threw, is reported as -102 with no
        // user; any user is reported as 200.
        if (listener != null) {
            if (result != null) {
                listener.onComplete(200, result);
            } else {
                listener.onComplete(-102, null);
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return fetchAndSyncUser((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        handleUser((SocializeUser) o);
    }
}
