/*
 * Downloads one file into the activity's appDir and reports success with a toast instead of a
 * dialog. The body is copied in 5120-byte chunks into a file checked by fileInside. A UI-thread
 * block then dismisses the progress dialog, shows a long toast, sends a media-scanner broadcast
 * for the file and calls DownloadHelper.charge. Any exception during the download skips all of
 * that and calls DownloadHelper.fail.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailSkinActivityNew;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SkinDownloadToastTask implements Runnable {
	private final DetailSkinActivityNew activity;
	private final String url;
	private final String fileName;
	private final ProgressDialog progressDialog;
	
	
	public SkinDownloadToastTask(DetailSkinActivityNew activity, String url, String fileName, ProgressDialog progressDialog) {
		this.activity = activity;
		this.url = url;
		this.fileName = fileName;
		this.progressDialog = progressDialog;
	}
    
	public final void run() {
		try {
			final URL downloadUrl = new URL(this.url);
			final URLConnection connection = downloadUrl.openConnection();
			// 15 s read and 30 s connect timeouts apply. Expiry raises an exception that ends in
			// the catch block.
			connection.setReadTimeout(15000);
			connection.setConnectTimeout(30000);
			final InputStream inputStream = connection.getInputStream();
			final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 5120);
			final FileOutputStream outputStream = new FileOutputStream(fileInside(String.valueOf(this.activity.appDir), fileName));
			final byte[] data = new byte[5120];
			int b;
			// Partial reads are normal, so only the b bytes returned by each read are written,
			// until read returns -1.
			while ((b = bufferedInputStream.read(data)) != -1) {
				outputStream.write(data, 0, b);
			}
			outputStream.flush();
			outputStream.close();
			bufferedInputStream.close();
			activity.runOnUiThread(new Runnable(){
					// Order here is: dismiss, toast, scan, then the coins update. The other
					// tasks update coins first.
					public final void run() {
						progressDialog.dismiss();
						// The toast text is AdConfig.successPrefix, a space, and then the
						// success_download string resource.
						Toast.makeText(activity, app.telemetry.AdConfig.successPrefix + " " + activity.getText(R.string.success_download), Toast.LENGTH_LONG).show();
						
						// The Uri is built from the same appDir + fileName concatenation that
						// fileInside accepted.
						activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(activity.appDir + fileName))));
						
						// Uses useCoinsForSkin, like SkinImageDownloadTask.
						download.DownloadHelper.charge(activity, app.telemetry.AdConfig.useCoinsForSkin);
					}
				});
		}
		catch (final Exception ex) {
			download.DownloadHelper.fail(activity, progressDialog);
		}
	}

	/**
	 * Rejects any name whose canonical path leaves the canonical base directory. For example,
	 * "/s/" + "../k.png" resolves to "/k.png" and throws, while "/s/" + "k.png" passes. The base
	 * must end with a separator because it is joined by string concatenation.
	 */
	private static File fileInside(String base, String name) throws IOException {
		final File file = new File(base + name);
		final String root = new File(base).getCanonicalPath();
		final String prefix = root.endsWith(File.separator) ? root : root + File.separator;
		if (!file.getCanonicalPath().startsWith(prefix)) {
			throw new IOException("Invalid file name: " + name);
		}
		return file;
	}
}
