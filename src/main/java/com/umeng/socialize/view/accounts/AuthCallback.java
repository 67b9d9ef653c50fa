/*
 * Reports when an account operation begins and its r outcome.
 */
package com.umeng.socialize.view.accounts;

import com.umeng.socom.net.r;

public interface AuthCallback {
	public void onStart();

	public void onResult(r r);
}
