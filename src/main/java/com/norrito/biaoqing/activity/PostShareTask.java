/*
 * Builds a share message off the main thread from the ShareActivity's text and image file, then
 * posts it with the activity's social service, media and share listener.
 */
package com.norrito.biaoqing.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.norrito.biaoqing.share.AppUtils;
import com.umeng.socialize.bean.UMShareMsg;

class PostShareTask extends AsyncTask<Void, Void, Integer> {
    final ShareActivity activity;

    PostShareTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Integer doInBackground(Void... params) {
        UMShareMsg msg = new UMShareMsg();
        msg.text = activity.text;
        // GIFs are sent as raw file bytes so their frames survive; decoding through BitmapFactory
        // would keep only one image. Other images are decoded and re-encoded by
        // AppUtils.bitmapToBytes.
        if(activity.isGif) {
            msg.imageData = AppUtils.readFileBytes(activity.imagePath);
        } else {
            Bitmap bitmap = BitmapFactory.decodeFile(activity.imagePath);
            msg.imageData = AppUtils.bitmapToBytes(bitmap, true);
        }
        activity.socialService.postShare(activity.context, activity.media, msg, activity.shareListener);
        // The result is always null; the outcome is reported through the listener passed to
        // postShare.
        return null;

    }
}
