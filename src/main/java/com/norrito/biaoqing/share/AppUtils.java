/*
 * Static helpers for an Android app: screen and pixel math, share and market intents, URL encoding
 * of certain non-ASCII characters, bitmap and file byte conversion, label width estimates, package
 * metadata lookups and creation of a memory-only image cache. Most methods are independent and
 * stateless; the only shared state is a lazily compiled regex that getDisplayWidth reuses across
 * calls.
 */
package com.norrito.biaoqing.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.norrito.biaoqing.AppConfig;
import com.norrito.biaoqing.share.cache.CacheConfig;
import com.norrito.biaoqing.share.cache.DiskCache;
import com.norrito.biaoqing.share.cache.MemoryUtils;
import com.xinchaobai.cqingaipiweqt.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

	/**
	 * Compiled on the first getDisplayWidth call and cached for later calls; it matches any
	 * character above 0xFF.
	 */
	private static Pattern nonAsciiPattern = null;

	/**
	 * Get the screen width.
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}

	/**
	 * Adding 0.5 before truncation rounds non-negative results to the nearest pixel, e.g. 3dp at
	 * density 1.5 gives 4.5 + 0.5 = 5.
	 */
	public static int dpToPx(Context context, float dp) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}

	/**
	 * Only the MIME type, subject and text are set here; no stream is attached.
	 */
	public static Intent createShareIntent(Context context) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT,
				context.getString(R.string.share_to_friend));
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_TEXT,
				context.getString(R.string.share_app));
		return intent;
	}

	/**
	 * 对URL中无法识别的字符进行编码
	 */
	public static String encodeUrl(String url, String charsetName) {
		// Each call encodes every occurrence of the first matched character, then recurses until
		// no match remains, so recursion depth equals the number of distinct matched characters.
		// Spaces are handled only at the end, becoming %20. If encoding fails the character is
		// replaced by an empty string, which removes it and still lets the recursion end.
		String nUrl = url;

		// Matches one character from the listed Unicode ranges; case and dotall flags have no
		// effect on these classes.
		Pattern p = Pattern
				.compile("[\u300a\u300b]|[\u4e00-\u9fa5]|[\uff00-\uffef]",
						Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
		Matcher m = p.matcher(nUrl);
		if (m.find()) {
			int begin = m.start();
			String matched = new StringBuilder()
					.append(nUrl.charAt(begin))
					.toString();
			String encoded;
			try {
				encoded = URLEncoder.encode(matched, charsetName);
			} catch (Exception ignored) {
				encoded = "";
			}
			// replaceAll treats matched as a regex. The matched chars are not regex
			// metacharacters, so they match literally.
			nUrl = nUrl.replaceAll(matched, encoded);

			return encodeUrl(nUrl, charsetName);
		}
		nUrl = nUrl.replaceAll(" ", "%20");

		return nUrl;
	}

	public static void shareImage(Context context, String imageFile) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(
				Intent.EXTRA_STREAM,
				Uri.parse("file://" + imageFile));
		// FLAG_ACTIVITY_NEW_TASK is required by Android when starting an activity from a context
		// that is not an Activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(Intent.createChooser(intent,
				context.getString(R.string.send)));
	}

	/**
	 * Writes a PNG to fullPath and returns what compress reported; any file error is printed and
	 * yields false.
	 */
	public static boolean saveBitmap(Bitmap bitmap, String fullPath) {
		File bitmapFile = new File(fullPath);
		try {
			if (!bitmapFile.exists()) {
				bitmapFile.createNewFile();
			}
			FileOutputStream fos = new FileOutputStream(bitmapFile);
			boolean saved = bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.flush();
			fos.close();
			return saved;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
	}

	public static byte[] bitmapToBytes(Bitmap bitmap, boolean recycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		// Compression must happen before recycle, since a recycled bitmap no longer has pixel
		// data.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);

		if (recycle) {
			bitmap.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Reads the file one byte at a time into memory; returns null if the file cannot be opened or
	 * read.
	 */
	public static byte[] readFileBytes(String file) {
		File f = null;
		FileInputStream fin = null;
		ByteArrayOutputStream out = null;
		byte[] result = null;

		try {
			f = new File(file);
			fin = new FileInputStream(f);
			out = new ByteArrayOutputStream();
			while (true) {
				int data = fin.read();
				if (data == -1) {
					break;
				} else {
					out.write(data);
				}
			}
			result = out.toByteArray();
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (fin != null) {
					fin.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 计算 lable 的宽度
	 */
	public static int getDisplayWidth(String string) {
		// Counts each character above 0xFF as one unit and the remaining characters as half a
		// unit, rounded up. For "ab中": wide = 1, narrow = 2, width = 1 + 1 = 2; for "abc": (3 + 1)
		// / 2 = 2. Leading and trailing whitespace is trimmed first.
		final String s = string.trim();
		int count = 0;
		int wide = 0;

		if (nonAsciiPattern == null) {
			nonAsciiPattern = Pattern.compile("[^\\x00-\\xff]");
		}

		Matcher m = nonAsciiPattern.matcher(s);
		while (m.find()) {
			wide++;
		}
		count = count + wide;
		int narrow = s.length() - wide;
		if (narrow % 2 == 0) {
			count = count + narrow / 2;
		} else {
			count = count + (narrow + 1) / 2;
		}

		return count;
	}

	public static void openMarket(Context context) {
		// Tries the market scheme first; if startActivity throws, for example when no app handles
		// it, it falls back to AppConfig.baiduAppUrl, and if that fails too it shows a toast.
		try {
			// 跳转到应用市场
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id="
					+ "com.norrito.biaoqing"));
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		} catch (Exception e) {
			try {
				// 打开应用页面
				Intent baiduIntent = new Intent();
				baiduIntent.setAction("android.intent.action.VIEW");
				baiduIntent.setData(Uri.parse(AppConfig.baiduAppUrl));
				context.startActivity(baiduIntent);
			} catch (Exception e1) {
				// 跳转失败，弹出提示信息
				Toast.makeText(context, context.getString(R.string.no_market),
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	public static String getVersionName(Context context) {
		PackageManager pm = context.getPackageManager();
		PackageInfo info;
		// Stays empty if the package is not installed under that name.
		String version = "";
		try {
			info = pm.getPackageInfo("com.norrito.biaoqing", 0);
			version = info.versionName;
		} catch (PackageManager.NameNotFoundException e) {
		}

		return version;
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager connectivity = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity.getActiveNetworkInfo();
		// A null active network means no connection at all; connecting also counts as available.
		return info != null && info.isConnectedOrConnecting();
	}

	/**
	 * 创建图片缓存
	 */
	public static DiskCache createImageCache(Context ctx) {
		final CacheConfig cacheConf = new CacheConfig("");
		final int memClass = MemoryUtils.getMemoryClass(ctx);
		// One third of memClass times 1048576, e.g. memClass 48 gives 16777216. The disk cache is
		// turned off, so the returned cache holds images in memory only.
		cacheConf.memoryCacheSize = 1048576 * memClass / 3;
		cacheConf.diskCacheEnabled = false;
		cacheConf.memoryCacheEnabled = true;
		return new DiskCache(ctx, cacheConf);
	}

	/**
	 * Returns the UMENG_CHANNEL meta-data value from the manifest as a string, or an empty string
	 * when the entry or package is missing.
	 */
	public static String getUmengChannel(Context ctx) {
		String channelId = "";
		PackageManager pm = ctx.getPackageManager();
		try {
			ApplicationInfo appInfo = pm.getApplicationInfo(
					"com.norrito.biaoqing", PackageManager.GET_META_DATA);
			if (appInfo != null && appInfo.metaData != null) {
				Object o = appInfo.metaData.get("UMENG_CHANNEL");
				if (o != null) {
					channelId = o.toString();
				}
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return channelId;
	}
}
