/*
 * Background task that downloads each item's GIF URL in order to outputDir as 0.gif, 1.gif and so
 * on, and reports progress to a Handler. The Handler comes in as the first execute argument, and
 * every item must be an ExpressionSource. Each message has what = 100 and a bundle with the
 * percent done and the index given to the constructor; -1 marks a failure. cancelDownload
 * disconnects the open connection from another thread and cancels the task.
 */
package com.norrito.biaoqing.share;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.norrito.biaoqing.Logger;
import com.norrito.biaoqing.model.ExpressionSource;
import com.norrito.biaoqing.share.cache.MemoryUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class GifDownloader extends AsyncTask<Handler, Void, Void> {
	private File outputDir;
	private List items;
	private Context context;
	/**
	 * Shared between the background thread and cancelDownload so that a running transfer can be
	 * disconnected.
	 */
	HttpURLConnection connection = null;
	private Handler handler;
	private int index;

	public GifDownloader(Context ctx, List items, int index, File outputDir) {
		this.context = ctx;
		this.items = items;
		this.outputDir = outputDir;
		this.index = index;
	}

	/**
	 * An existing file is returned as is, without downloading, so earlier downloads are reused.
	 * Returns null if the file cannot be created or the transfer fails.
	 */
	private File downloadToFile(String url, String path) {
		File file = new File(path);

		if (!file.exists()) {
			BufferedOutputStream outputStream = null;
			try {
				file.createNewFile();
			} catch (IOException e) {
				Logger.error("ExpsDownloader",
						"Error in createNewFile - " + e);
				return null;
			}

			MemoryUtils.prepare();
			try {
				final URL nURL = new URL(url);
				connection = (HttpURLConnection) nURL.openConnection();
				final BufferedInputStream inputStream = new BufferedInputStream(
						connection.getInputStream(),
						8 * 1024);
				outputStream = new BufferedOutputStream(
						new FileOutputStream(file),
						8 * 1024);
				int byt;
				// Copies single bytes through 8 KB buffers on both sides.
				while ((byt = inputStream.read()) != -1) {
					outputStream.write(byt);
				}
			} catch (IOException e) {
				Logger.warn("ExpsDownloader",
						"Error in download gif - " + e);
				// A partial file would be taken as downloaded next time.
				file.delete();
				return null;
			} finally {
				if (connection != null) {
					connection.disconnect();
				}
				if (outputStream != null) {
					try {
						outputStream.close();
					} catch (final IOException e) {
						Logger.error("ExpsDownloader",
								"Error in download gif - " + e);
					}
				}
			}
		}
		return file;
	}

	private void sendProgress(int progress) {
		Bundle data = new Bundle();
		data.putInt("progress", progress);
		data.putInt("index", index);
		Message msg = new Message();
		msg.what = 100;
		msg.setData(data);
		handler.sendMessage(msg);
	}

	/**
	 * Progress uses integer division: with 3 items it sends 33, 66, then 100.
	 */
	protected Void downloadAll(Handler... handlers) {
		handler = handlers[0];
		final int count = items.size();
		for (int i = 0; i < count && !isCancelled(); i++) {
			ExpressionSource source = (ExpressionSource) items.get(i);
			String bitmapPath = outputDir.getAbsolutePath() + File.separator + String.valueOf(i) + ".gif";
			File f = downloadToFile(source.getUrl(), bitmapPath);
			if (f == null) {
				Logger.warn("ExpsDownloader", "downloadBitmap error ");
				// A GIF that could not be saved fails the whole download: progress -1, unless it
				// was cancelled.
				if (!isCancelled()) {
					sendProgress(-1);
				}
				return null;
			}
			sendProgress((i + 1) * 100 / count);
		}
		return null;
	}

	public void cancelDownload() {
		if(connection != null){
			connection.disconnect();
		}
		
		cancel(true);
	}

	/**
	 * Calls AsyncTask's default onPostExecute; subclasses can override this to react when the loop
	 * ends.
	 */
	protected void onDownloadFinished(Void result) {
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Handler... params) {
		return downloadAll(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		onDownloadFinished(result);
	}
}
