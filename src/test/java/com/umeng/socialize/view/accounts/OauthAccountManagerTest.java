package com.umeng.socialize.view.accounts;

import static org.junit.Assert.*;

import android.content.Context;

import com.norrito.biaoqing.TestUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socom.net.r;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OauthAccountManagerTest {

    /** updateOauth signs in, fetchUserInfo fills the account, updateOauth again removes it. */
    @Test
    public void togglesPlatformAndTellsListeners() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        OauthAccountManager manager = new OauthAccountManager(ctx, "key");
        final List<Object> seen = new ArrayList<Object>();
        manager.addListener(seen::add);
        AuthCallback cb = new AuthCallback() {
            public void onStart() {
                seen.add("start");
            }

            public void onResult(r result) {
                seen.add(result);
            }
        };
        p sina = (p) manager.getPlatforms().get(0);
        assertEquals("sina", sina.a);
        assertFalse(sina.e);
        manager.updateOauth(sina, cb);
        TestUtil.waitFor(() -> sina.e);
        assertTrue(UMInfoAgent.isOauthed(ctx, SHARE_MEDIA.SINA));

        manager.fetchUserInfo(cb);
        TestUtil.waitFor(() -> sina.h != null);
        assertEquals(sina.g, sina.h.getUsid());

        manager.updateOauth(sina, cb);
        TestUtil.waitFor(() -> !sina.e);
        assertFalse(UMInfoAgent.isOauthed(ctx, SHARE_MEDIA.SINA));
        assertEquals(Arrays.asList("start", r.SUCCESS, SyncState.SYNC, "start", r.SUCCESS,
                SyncState.STABLE, SyncState.SYNC, "start", r.SUCCESS, SyncState.STABLE), seen);
    }
}
