/*
 * Exercises sharing a GIF from the local expression screen. It covers the share popup's WeChat,
 * timeline, Sina and chooser targets, the ShareActivity that posts text with the image,
 * SharePostListener's toasts per result code, and requests that WeChat sends back into
 * WXEntryActivity. setUp places one real GIF on mocked external storage, and every test reads its
 * path from the gif field. installWeChat() registers a fake WeChat package whose meta-data carries
 * an SDK value. Intents to WeChat are read from the application's queue of started activities, and
 * intents to in-app screens from the activity's queue.
 */
package com.norrito.biaoqing.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norrito.biaoqing.TestUtil;
import com.norrito.biaoqing.db.CommonUseDao;
import com.norrito.biaoqing.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.a;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.GetMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xinchaobai.cqingaipiweqt.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private String gif;

    @Before
    public void setUp() throws Exception {
        // External storage must report as mounted before the expression directory is written.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File dir = new File(Environment.getExternalStorageDirectory(), "biaoqing/expression/cats");
        dir.mkdirs();
        File f = new File(dir, "a.gif");
        // Copies a fixture GIF into place; the decode check fails early if the copy is unreadable.
        Files.copy(new File("stubs/com/norrito/server/gifs/red.gif").toPath(), f.toPath());
        gif = f.getAbsolutePath();
        assertNotNull(BitmapFactory.decodeFile(gif));
    }

    private void installWeChat(int sdk) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.tencent.mm";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = "com.tencent.mm";
        info.applicationInfo.metaData = new Bundle();
        // Tests pass 0x21020001 where both WeChat shares work, and the value one below it where
        // the timeline share is refused.
        info.applicationInfo.metaData.putInt("com.tencent.mm.BuildInfo.OPEN_SDK_VERSION", sdk);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private Intent toWeChat() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private ExpressionLocalActivity local(Intent intent) {
        ExpressionLocalActivity act = Robolectric.buildActivity(ExpressionLocalActivity.class, intent)
                .setup().get();
        // Idling the main looper runs work the screen posted while starting, before the test
        // touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return act;
    }

    /** Clicks the send button, then the given target in the share popup. */
    private PopupWindow send(ExpressionLocalActivity act, int id) {
        act.findViewById(R.id.btn_share).performClick();
        // The latest popup must be showing after the share button is pressed, before a target in
        // it is pressed.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(id).performClick();
        return popup;
    }

    @Test
    public void popupSharesToWeChatAndChooser() {
        installWeChat(0x21020001);
        ExpressionLocalActivity act = local(null);
        // Choosing a target dismisses the popup, and the shared GIF becomes the only history
        // entry.
        assertFalse(send(act, R.id.r_share_wx).isShowing());
        assertEquals(Collections.singletonList(gif), CommonUseDao.queryImages(act, 10));
        Intent wx = toWeChat();
        assertEquals("com.tencent.mm", wx.getComponent().getPackageName());
        // A chat share carries the path as an emoji object with scene 0; the timeline share below
        // carries it as an image object with scene 1.
        assertEquals(gif, wx.getStringExtra("_wxemojiobject_emojiPath"));
        assertEquals(0, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        send(act, R.id.r_share_wx_q);
        wx = toWeChat();
        assertEquals(gif, wx.getStringExtra("_wximageobject_imagePath"));
        assertEquals(1, wx.getIntExtra("_wxapi_sendmessagetowx_req_scene", -1));
        send(act, R.id.r_share_more);
        // The more target opens the system chooser, which is read from the activity rather than
        // the application.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(act).getNextStartedActivity().getAction());
    }

    @Test
    public void weChatMissingOrTooOld() {
        ExpressionLocalActivity act = local(null);
        send(act, R.id.r_share_wx);
        // Without the package installed, the WeChat share only shows a toast.
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        // One below the working value: the timeline share is refused with a toast, and no intent
        // reaches WeChat.
        installWeChat(0x21020000);
        send(act, R.id.r_share_wx_q);
        assertEquals("微信版本太低，不支持朋友圈", ShadowToast.getTextOfLatestToast());
        assertNull(toWeChat());
    }

    @Test
    public void signInThenShareActivityPosts() throws Exception {
        ExpressionLocalActivity act = local(null);
        // The first Sina share needs a sign-in that completes through posted main-thread work, so
        // nothing is started until the looper idles.
        send(act, R.id.r_share_sina);
        assertNull(shadowOf(act).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(act).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), intent.getComponent().getClassName());
        // Once signed in, a second Sina share starts ShareActivity at once.
        send(act, R.id.r_share_sina);
        assertNotNull(shadowOf(act).getNextStartedActivity());

        // The intent captured from the first share is reused to build ShareActivity directly.
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        TextView name = (TextView) share.findViewById(R.id.umeng_socialize_share_name);
        TestUtil.waitFor(() -> name.getVisibility() == View.VISIBLE);
        // The account name shows once it has loaded, prefixed with "sina_".
        assertTrue(name.getText().toString().startsWith("sina_"));
        assertEquals("分享到新浪微博",
                ((TextView) share.findViewById(R.id.umeng_socialize_title_bar_middleTv)).getText());
        assertNotNull(((ImageView) share.findViewById(R.id.umeng_socialize_share_previewImg)).getDrawable());
        String first = name.getText().toString();
        // Clicking the name and confirming the dialog signs in again, and the shown name changes.
        name.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestUtil.waitFor(() -> !name.getText().toString().equals(first));

        ((EditText) share.findViewById(R.id.umeng_socialize_share_edittext)).setText("hi 你好");
        // The counter shows 140 minus the display width. "hi" and the space are three halves,
        // which round up to 2, and the two Chinese characters add 2, so 140 − 4 = 136.
        assertEquals("136", ((TextView) share.findViewById(R.id.umeng_socialize_share_word_num)).getText());
        share.findViewById(R.id.umeng_socialize_title_bar_rightBt).performClick();
        TestUtil.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        // The activity finishes after a delay, so the looper is advanced 400 ms before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(share.isFinishing());
    }

    private ShareActivity shareActivity() {
        // Targets QQ zone, with the fixture GIF as the image.
        Intent i = new Intent().putExtra("media", "qzone").putExtra("image", gif);
        return Robolectric.buildActivity(ShareActivity.class, i).setup().get();
    }

    /** Empty text and text wider than 140 are refused with a toast and nothing is posted. */
    @Test
    public void shareActivityRefusesEmptyAndTooLong() {
        // Each toast is read straight after its click, since these refusals are checked without
        // idling.
        ShareActivity share = shareActivity();
        assertEquals("分享到QQ空间",
                ((TextView) share.findViewById(R.id.umeng_socialize_title_bar_middleTv)).getText());
        View send = share.findViewById(R.id.umeng_socialize_title_bar_rightBt);
        send.performClick();
        assertEquals("说点什么吧", ShadowToast.getTextOfLatestToast());
        ((EditText) share.findViewById(R.id.umeng_socialize_share_edittext))
                .setText(String.join("", Collections.nCopies(141, "字")));
        // 141 characters of width one each leave 140 − 141 = −1.
        assertEquals("-1", ((TextView) share.findViewById(R.id.umeng_socialize_share_word_num)).getText());
        send.performClick();
        assertEquals("不能超过140字", ShadowToast.getTextOfLatestToast());
        // The same 400 ms that lets a successful share finish leaves a refused one open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(share.isFinishing());
    }

    @Test
    public void postListenerMessagesPerCode() {
        // Each code maps to its own message. 5027 and 5028 share one message, and an unlisted code
        // such as -102 keeps the prefix with an empty reason.
        SharePostListener listener = new SharePostListener(shareActivity());
        String[][] cases = { { "200", "分享成功" }, { "-101", "分享失败[-101] ,尚未授权" },
                { "5016", "分享失败[5016] ,发送太频繁" }, { "5027", "分享失败[5027] ,授权已过期" },
                { "5028", "分享失败[5028] ,授权已过期" }, { "5005", "分享失败[5005] ,内容重复" },
                { "-102", "分享失败[-102] ," } };
        for (String[] c : cases) {
            listener.onComplete(SHARE_MEDIA.SINA, Integer.parseInt(c[0]), null);
            assertEquals(c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    /** A sign-in that brings no uid toasts and opens nothing. */
    @Test
    public void signInWithoutUidToasts() {
        ShareActivity act = shareActivity();
        // An empty bundle carries no uid, so the callback stops at a failure toast.
        new LoginOauthCallback(act, new Intent()).onComplete(new Bundle(), SHARE_MEDIA.SINA);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    /** Builds the intent WeChat starts WXEntryActivity with; returns what that activity starts. */
    private Intent fromWeChat(BaseReq req) {
        // req.toBundle writes the request's fields as extras. The added extras name the WeChat
        // package and give the same SDK value that installWeChat uses.
        Bundle b = new Bundle();
        req.toBundle(b);
        Intent i = new Intent().putExtras(b)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", 0x21020001)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", a.a(null, 0x21020001, "com.tencent.mm"));
        Activity wx = Robolectric.buildActivity(WXEntryActivity.class, i).setup().get();
        // WXEntryActivity must already be finishing after setup; the intent it started is
        // returned.
        assertTrue(wx.isFinishing());
        return shadowOf(wx).getNextStartedActivity();
    }

    @Test
    public void weChatPicksGif() {
        installWeChat(0x21020001);
        // The transaction set here must come back unchanged in the response to WeChat.
        GetMessageFromWX.Req req = new GetMessageFromWX.Req();
        req.transaction = "t1";
        Intent pick = fromWeChat(req);
        assertEquals("com.norrito.action.wxpick", pick.getAction());
        // The pick intent opens the local screen in pick mode, where the share button answers
        // WeChat and closes the screen.
        ExpressionLocalActivity act = local(pick);
        act.findViewById(R.id.btn_share).performClick();
        assertTrue(act.isFinishing());
        Intent wx = toWeChat();
        assertEquals("t1", wx.getStringExtra("_wxapi_baseresp_transaction"));
        assertEquals(gif, wx.getStringExtra("_wxemojiobject_emojiPath"));
    }

    @Test
    public void weChatShowsGif() throws Exception {
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = new WXMediaMessage();
        // The thumbnail bytes are the whole GIF file, and ShowGifActivity is expected to display
        // them once decoded.
        req.message.thumbData = Files.readAllBytes(new File(gif).toPath());
        Intent show = fromWeChat(req);
        assertEquals(ShowGifActivity.class.getName(), show.getComponent().getClassName());
        Activity act = Robolectric.buildActivity(ShowGifActivity.class, show).setup().get();
        ImageView view = (ImageView) act.findViewById(R.id.gif_from_wx);
        TestUtil.waitFor(() -> view.getDrawable() != null);
    }
}
