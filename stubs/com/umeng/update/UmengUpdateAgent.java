// Stand-in for Umeng's update service (not served): asks the stand-in server for the latest version.
package com.umeng.update;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.norrito.biaoqing.AppConfig;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Compares the server's latest version (GET /update) with the installed versionCode.
 */
public class UmengUpdateAgent {
    private static boolean autoPopup = true;
    private static boolean onlyWifi = true;
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean auto) {
        autoPopup = auto;
    }

    public static void setUpdateOnlyWifi(boolean wifi) {
        onlyWifi = wifi;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /**
     * Checks on a background thread; the answer goes to the listener set when it arrives.
     */
    public static void update(final Context context) {
        new Thread(new Runnable() {
            public void run() {
                if (onlyWifi && !isWifi(context)) {
                    answer(context, 2, null);
                    return;
                }
                UpdateResponse response;
                try {
                    response = fetch(context);
                } catch (Exception e) {
                    answer(context, 3, null);
                    return;
                }
                answer(context, response.hasUpdate ? 0 : 1, response.hasUpdate ? response : null);
            }
        }).start();
    }

    private static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static UpdateResponse fetch(Context context) throws Exception {
        // Unlike Umeng's agent, which asks Umeng's update service, this stub reads the latest
        // version from the app's own server at /update and decides "newer" only by comparing its
        // version_code with the installed versionCode.
        InputStream in = new URL(AppConfig.serverUrl + "/update").openStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        in.close();
        JSONObject json = new JSONObject(out.toString("UTF-8"));
        UpdateResponse response = new UpdateResponse();
        response.version = json.getString("version_name");
        response.versionCode = json.getInt("version_code");
        response.updateLog = json.optString("notes");
        int installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        response.hasUpdate = response.versionCode > installed;
        return response;
    }

    private static void answer(final Context context, final int status, final UpdateResponse response) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                UmengUpdateListener current = listener;
                if (current != null) {
                    current.onUpdateReturned(status, response);
                } else if (autoPopup && status == 0) {
                    showUpdateDialog(context, response);
                }
            }
        });
    }

    /**
     * Shows the new version and its notes; "Update now" opens the server's app page.
     */
    public static void showUpdateDialog(final Context context, UpdateResponse response) {
        new AlertDialog.Builder(context)
                .setTitle("New version " + response.version)
                .setMessage(response.updateLog)
                .setPositiveButton("Update now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Unlike Umeng's dialog, which downloads the new package itself, "Update
                        // now" here only opens the server's /app page in whatever app handles the
                        // link.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.serverUrl + "/app")));
                    }
                })
                .setNegativeButton("Not now", null)
                .show();
    }
}
