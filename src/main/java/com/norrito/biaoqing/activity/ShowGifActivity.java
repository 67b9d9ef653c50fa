/*
 * Shows the GIF bytes passed in the showmsg_thumb_data intent extra in the layout's GifView.
 */
package com.norrito.biaoqing.activity;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockActivity;
import com.norrito.biaoqing.gif.GifView;
import com.xinchaobai.cqingaipiweqt.R;

public class ShowGifActivity extends SherlockActivity {

    private void showGifFromIntent() {
        getIntent().getStringExtra("showmsg_title");
        getIntent().getStringExtra("showmsg_message");
        // A missing or empty array leaves the view without an image.
        byte[] thumbData = getIntent().getByteArrayExtra("showmsg_thumb_data");

        //设置gif
        if (thumbData != null && thumbData.length > 0) {
            ((GifView) findViewById(R.id.gif_from_wx)).setGifImage(thumbData);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.show_from_wx);
        // Must follow setContentView, since it looks up the GifView in that layout.
        showGifFromIntent();
    }
}
