/*
 * Common base for the app's screens. It keeps the activity as a Context, closes the screen on the
 * action-bar home button, reports pause and resume to the analytics agent, and answers pick
 * requests with a file URI. It also owns one lazily created LoadingPopup and routes share button
 * ids either to WeChatShare or, for the SHARE_MEDIA platforms, to ShareActivity, with an OAuth
 * step first when the platform is not yet authorised. Subclasses open the popup, then pass the
 * tapped view's id to doShare from their click handlers.
 */
package com.norrito.biaoqing.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.norrito.biaoqing.db.CommonUseDao;
import com.norrito.biaoqing.share.WeChatShare;
import com.norrito.biaoqing.ui.LoadingPopup;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMInfoAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.xinchaobai.cqingaipiweqt.R;

import java.io.File;

public class BaseActivity extends SherlockActivity {
	/**
	 * Created on first use by showPopup or dismissPopup and reused afterwards.
	 */
	private LoadingPopup loadingPopup;
	
	/**
	 * Assigned in onCreate, so it is null until that has run.
	 */
	protected Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (android.R.id.home == item.getItemId()) {
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * True for the standard pick and get-content intents, whose callers receive the chosen file
	 * through setResultFile.
	 */
	protected boolean isPickAction() {
		String action = getIntent().getAction();
		return Intent.ACTION_PICK.equals(action)
				|| Intent.ACTION_GET_CONTENT.equals(action);
	}

	/**
	 * ExpressionLocalActivity answers this custom action by handing the previewed image to
	 * WeChatShare.shareEmoji with the launching intent's extras.
	 */
	protected boolean isWxPickAction() {
		String action = getIntent().getAction();
		return "com.norrito.action.wxpick".equals(action);
	}

	/**
	 * Sets a file URI for the path with RESULT_OK and finishes, so the calling screen ends here.
	 */
	protected void setResultFile(String path) {
		Intent outputIntent = new Intent();
		outputIntent.setData(Uri.fromFile(new File(path)));
		setResult(RESULT_OK, outputIntent);
		finish();
	}
	
	protected void showPopup(View anchor, boolean isText) {
		if(loadingPopup == null) {
			loadingPopup = new LoadingPopup(this);
		}
		loadingPopup.show(anchor, isText);
	}
	
	protected void dismissPopup() {
		if(loadingPopup == null) {
			loadingPopup = new LoadingPopup(this);
		}
		loadingPopup.hide();
	}

	/**
	 * Hides the loading popup, then dispatches on the clicked view's id. The two WeChat ids go
	 * straight to WeChatShare, the five platform ids go through shareToMedia, and any other id
	 * does nothing. An empty path shows an error toast and returns before anything is recorded.
	 */
	protected void doShare(int id, String title, String filePath,
			boolean isGif) {
		dismissPopup();
		if (filePath.length() <= 0) {
			Toast.makeText(this, getString(R.string.read_gif_err),
					Toast.LENGTH_SHORT).show();
			return;
		}
		
		// Only GIFs are recorded in the common-use table; a doodle export passes false and is
		// never added.
		if (isGif) {
			CommonUseDao.insertIfAbsent(this, filePath);   
		}

		if (id == R.id.r_share_wx) {
			WeChatShare.shareEmojiToSession(this, title, filePath);
		} else if (id == R.id.r_share_wx_q) {
			WeChatShare.shareImageToTimeline(this, title, filePath);
		} else {
			// Every case assigns platform and default returns, so this initial value never reaches
			// shareToMedia unchanged.
			SHARE_MEDIA platform = SHARE_MEDIA.SINA;
			switch (id) {
			case R.id.r_share_sina:
				platform = SHARE_MEDIA.SINA;
				break;
			case R.id.r_share_tenc:
				platform = SHARE_MEDIA.TENCENT;
				break;
			case R.id.r_share_qq:
				platform = SHARE_MEDIA.QZONE;
				break;
			case R.id.r_share_renren:
				platform = SHARE_MEDIA.RENREN;
				break;
			case R.id.r_share_douban:
				platform = SHARE_MEDIA.DOUBAN;
				break;
			default:
				return;
			}
			shareToMedia(platform, title, filePath, isGif);
		}
	}
	
	/**
	 * Builds a new SocializeConfig with follow entries for the SINA, TENCENT and DOUBAN platforms
	 * and installs it on the service the factory returns for the given tag.
	 */
	protected UMSocialService initSocialService(String tag) {
		SocializeConfig socializeConfig = new SocializeConfig();
		socializeConfig.addFollow(SHARE_MEDIA.SINA, "1000000001");
		socializeConfig.addFollow(SHARE_MEDIA.TENCENT, "ExampleUser01");
		socializeConfig.addFollow(SHARE_MEDIA.DOUBAN, "exampleuser01");

		// 获取UMServiceFactory实例
		UMSocialService mUMSocialService = UMServiceFactory.getUMSocialService(tag, RequestType.SOCIAL);
		mUMSocialService.setConfig(socializeConfig);
		return mUMSocialService;
	}

	/**
	 * Packs the platform name, image path, caption and GIF flag into an intent for ShareActivity.
	 * If the platform is already authorised, the intent starts at once; otherwise the OAuth flow
	 * runs and LoginOauthCallback receives the pending intent.
	 */
	protected void shareToMedia(SHARE_MEDIA media, String title, String imgPath,
			boolean isGif) {
		SocializeConfig socializeConfig = new SocializeConfig();
		socializeConfig.addFollow(SHARE_MEDIA.SINA, "1000000001");
		socializeConfig.addFollow(SHARE_MEDIA.TENCENT, "ExampleUser01");

		Intent intent = new Intent(context, ShareActivity.class);
		// The platform travels as the enum's string form rather than the enum itself.
		intent.putExtra("media", media.toString());
		intent.putExtra("image", imgPath);
		intent.putExtra("text", title);
		intent.putExtra("isgif", isGif);
		
		//判断是否已授权
		if (UMInfoAgent.isOauthed(context, media)) {
			startActivity(intent);
		} else {
			initSocialService("BaseActivity").doOauthVerify(context, media, new LoginOauthCallback(this, intent));
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call so the analytics agent sees each visible period of every
		// subclass that calls super.
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}
}
