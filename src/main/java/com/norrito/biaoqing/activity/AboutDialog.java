/*
 * Fills the about screen in onCreate from AppUtils lookups. The channel row appears only for a
 * non-empty channel, and the confirm click goes to a listener built on this activity.
 */
package com.norrito.biaoqing.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.norrito.biaoqing.share.AppUtils;
import com.xinchaobai.cqingaipiweqt.R;

/**
 * Screen showing the app version and, when one is set, the distribution channel; the confirm
 * button closes it through AboutDialogCloseListener.
 */
public class AboutDialog extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.about);
		TextView tv = (TextView) this.findViewById(R.id.version);
		// The label and the version name are joined with a full-width colon. For example, a label
		// "Version" and a name "1.2" give "Version：1.2".
		String version = getString(R.string.version) + "："
				+ AppUtils.getVersionName(this);
		tv.setText(version);
		
		String channel = AppUtils.getUmengChannel(this);
		// length() is called directly, so getUmengChannel must return a non-null string. An empty
		// channel leaves the channel view with the visibility the layout gives it.
		if(channel.length()>0){
			TextView channelTextView = (TextView) this.findViewById(R.id.tv_channel);
			String channelFormat = getString(R.string.about_dialog_channel);
			channelTextView.setText(String.format(channelFormat, channel));
			channelTextView.setVisibility(View.VISIBLE);
		}
		
		Button bConfirm = (Button)this.findViewById(R.id.confirm);
		bConfirm.setOnClickListener(new AboutDialogCloseListener(this));
	}
}
