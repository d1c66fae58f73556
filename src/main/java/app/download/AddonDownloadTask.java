/*
 * Downloads one file from a URL into the activity's appDownloadDir and then reports the result on
 * the UI thread. run streams the response body to disk in 5120-byte chunks, writing to a file path
 * that fileInside has checked first. The success block is posted only after the streams are
 * closed. It calls DownloadHelper.charge, shows a message dialog whose button finishes the
 * activity, dismisses the progress dialog and asks the media scanner to index the new file. Any
 * exception from URL parsing, connecting, reading, the name check or writing goes to
 * DownloadHelper.fail with the same progress dialog.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailAddonsActivityNew;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class AddonDownloadTask implements Runnable {
	private final DetailAddonsActivityNew activity;
	private final String url;
	private final String fileName;
	private final ProgressDialog progressDialog;
	
	
	public AddonDownloadTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog progressDialog) {
		this.activity = activity;
		this.url = url;
		this.fileName = fileName;
		this.progressDialog = progressDialog;
	}
    
	public final void run() {
		try {
			final URL downloadUrl = new URL(this.url);
			final URLConnection connection = downloadUrl.openConnection();
			// The read timeout is 15 s and the connect timeout is 30 s. When either expires, an
			// exception is thrown and the catch block handles it.
			connection.setReadTimeout(15000);
			connection.setConnectTimeout(30000);
			final InputStream inputStream = connection.getInputStream();
			final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 5120);
			// An escaping fileName makes fileInside throw here, before the file is opened, so the
			// success step never runs and the failure is reported.
			final FileOutputStream outputStream = new FileOutputStream(fileInside(String.valueOf(this.activity.appDownloadDir), fileName));
			final byte[] data = new byte[5120];
			int b;
			// read returns how many bytes it actually filled, which can be fewer than 5120, or -1
			// at the end of the stream. Writing only the first b bytes keeps the file exact. For
			// example, a 12000-byte body may arrive as 5120, 5120 and 1760.
			while ((b = bufferedInputStream.read(data)) != -1) {
				outputStream.write(data, 0, b);
			}
			outputStream.flush();
			outputStream.close();
			bufferedInputStream.close();
			// Only reached after a full, closed file, so a failed download never changes
			// coins.
			activity.runOnUiThread(new Runnable(){
					public final void run() {
						download.DownloadHelper.charge(activity, app.telemetry.AdConfig.useCoinsForAddon);

						dialogs.MessageDialogBuilder dialog = new dialogs.MessageDialogBuilder(activity);
							dialog.setHeading(activity.getString(R.string.download_succes));
							dialog.setMessageText(activity.getString(R.string.download_succes_description) + activity.getString(R.string.app_name));
							dialog.setButtonText(activity.getString(R.string.close));
							dialog.confirmListener = new dialogs.MessageDialogBuilder.DialogButtonListener() {
									@Override
									public void onClick(dialogs.MessageDialogBuilder dialog) {
										activity.finish();
									}
								};
						dialog.show();
						progressDialog.dismiss();
						Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
						// The path is built with the same appDownloadDir + fileName concatenation
						// that fileInside checked, so the scanned path is the file just written.
						intent.setData(Uri.fromFile(new File(activity.appDownloadDir + fileName)));
						activity.sendBroadcast(intent);
					}
				});
		}
		catch (final Exception ex) {
			download.DownloadHelper.fail(activity, progressDialog);
		}
	}

	/**
	 * Joins base and name as plain strings, so base must end with a separator. For example,
	 * "/d/dl/" + "a.zip" gives "/d/dl/a.zip", which passes. "/d/dl/" + "../a.zip" resolves to
	 * "/d/a.zip", which fails the prefix test and throws.
	 */
	private static File fileInside(String base, String name) throws IOException {
		final File file = new File(base + name);
		final String root = new File(base).getCanonicalPath();
		// The trailing separator stops a sibling such as "/d/dl2/x" from passing for the root
		// "/d/dl".
		final String prefix = root.endsWith(File.separator) ? root : root + File.separator;
		if (!file.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}
}
