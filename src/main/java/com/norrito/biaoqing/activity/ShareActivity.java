/*
 * Lets the user edit the share text for one social platform, shows a thumbnail of the image and
 * posts both in the background. onCreate reads the image path, text, GIF flag and platform from
 * the intent. It then titles the screen by platform, creates the social service and loads the
 * signed-in user's info. Sending validates the text, runs PostShareTask and closes after a short
 * delay; back and the left title button close after the same delay. The remaining-characters label
 * is refreshed on every edit.
 */
package com.norrito.biaoqing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.norrito.biaoqing.ui.ConfirmDialog;
import com.norrito.biaoqing.share.AppUtils;
import com.norrito.biaoqing.util.image.GifController;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.xinchaobai.cqingaipiweqt.R;

public class ShareActivity extends BaseActivity implements TextWatcher {

    /**
     * The image path, text, GIF flag and platform come from intent extras and are read by
     * PostShareTask.
     */
    String imagePath;
    /**
     * Overwritten with the edited text in share before the task runs.
     */
    String text;
    boolean isGif = true;
    SHARE_MEDIA media;
    private EditText editText;
    TextView accountNameView;
    private ImageView previewImage;
    private TextView titleView;
    private TextView wordCountView;
    UMSocialService socialService;

    /**
     * Passed to postShare by PostShareTask.
     */
    SocializeListeners.SnsPostListener shareListener = new SharePostListener(this);

    /**
     * 监听输入并获取授权用户信息
     */
    final void loadUserInfo() {
        editText.addTextChangedListener(this);

        socialService.getUserInfo(this, new ShareUserListener(this));
    }

    /**
     * Finishes 400 ms later through ShareFinishRunnable rather than at once.
     */
    private void finishWithDelay() {
        new Handler().postDelayed(new ShareFinishRunnable(this), 400);
    }

    /**
     * Rejects empty text and text whose AppUtils display width exceeds 140; for example, width 140
     * passes and 141 shows the limit toast. On success the post starts in the background and the
     * screen closes 400 ms later without waiting for it.
     */
    private void share() {
        text = editText.getText().toString();
        if (text.length() <= 0) {
            Toast.makeText(ShareActivity.this,
                    getString(R.string.say_something), Toast.LENGTH_SHORT)
                    .show();
            return;
        } else if (AppUtils.getDisplayWidth(text) > 140) {
            Toast.makeText(
                    ShareActivity.this,
                    getString(R.string.larger_than_140),
                    Toast.LENGTH_SHORT).show();
            return;
        }

        PostShareTask task = new PostShareTask(this);
        task.execute();
        finishWithDelay();
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The back key is consumed here, and the screen closes after the delay.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finishWithDelay();
            return true;
        }

        return super.dispatchKeyEvent(event);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.umeng_socialize_title_bar_leftBt:
                finishWithDelay();
                break;
            case R.id.umeng_socialize_title_bar_rightBt:

                share();
                break;
            // Tapping the account name asks whether to change account; confirming starts a new
            // OAuth.
            case R.id.umeng_socialize_share_name:
                ConfirmDialog.show(this,
                        R.string.change_account,
                        R.string.hint,
                        new ShareAccountClickListener(this), null
                );
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it applies to the views created
        // afterwards.
        setTheme(R.style.Theme_Sherlock_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share);
        if (getIntent() != null) {
            imagePath = getIntent().getStringExtra("image");
            text = getIntent().getStringExtra("text");
            isGif = getIntent().getBooleanExtra("isgif", true);
            media = SHARE_MEDIA.convertToEmun(getIntent().getStringExtra("media"));
        } else {
            finish();
        }

        editText = (EditText) findViewById(R.id.umeng_socialize_share_edittext);
        accountNameView = (TextView) findViewById(R.id.umeng_socialize_share_name);
        previewImage = (ImageView) findViewById(R.id.umeng_socialize_share_previewImg);
        titleView = (TextView) findViewById(R.id.umeng_socialize_title_bar_middleTv);
        wordCountView = (TextView) findViewById(R.id.umeng_socialize_share_word_num);
        String title = getString(R.string.share_to);
        // Appends the platform name to the share-to prefix; platforms not listed keep the bare
        // prefix.
        switch (media) {
            case SINA:
                title += getString(R.string.share_sina);
                break;
            case TENCENT:
                title += getString(R.string.share_tenc);
                break;
            case RENREN:
                title += getString(R.string.share_renren);
                break;
            case DOUBAN:
                title += getString(R.string.share_douban);
                break;
            case QZONE:
                title += getString(R.string.share_qq);
                break;
            default:
                break;
        }
        titleView.setText(title);
        // initSocialService must run before loadUserInfo, which uses socialService.
        socialService = initSocialService("ShareActivity");
        // Builds a 30 by 30 preview from the image file.
        Bitmap bitmap = GifController.createThumbnail(imagePath, 30, 30);

        previewImage.setImageBitmap(bitmap);

        loadUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows 140 minus the display width, so the value goes negative past the limit; for
        // example, width 150 shows -10.
        int wordNum = 140 - AppUtils.getDisplayWidth(editText.getText().toString());
        wordCountView.setText(String.valueOf(wordNum));
    }

}
