/*
 * Holds one shared view tag string and a static, process-wide map used as a global cache.
 */
package com.umeng.socialize.view.accounts;

import java.util.HashMap;
import java.util.Map;

public class ActionBarStore {

	/**
	 * actionbar view的tag
	 */
	public static final String VIEW_TAG = "acitonbarview";

	/**
	 * 全局缓存
	 */
	public static Map cache = new HashMap();
}
