/*
 * Downloads one file into the activity's resourcePacksDir and then offers two choices in a dialog.
 * The body is streamed in 5120-byte chunks into a file checked by fileInside. After the streams
 * close, a UI-thread block calls DownloadHelper.charge, dismisses the progress dialog and shows a
 * dialog. Its close button finishes the activity, and its primary button tries to open the target
 * app. The block then sends a media-scanner broadcast for the file. Exceptions anywhere in the
 * download go to DownloadHelper.fail.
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

public final class AddonInstallTask implements Runnable {
	private final DetailAddonsActivityNew activity;
	private final String url;
	private final String fileName;
	private final ProgressDialog progressDialog;
	
	
	public AddonInstallTask(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog progressDialog) {
		this.activity = activity;
		this.url = url;
		this.fileName = fileName;
		this.progressDialog = progressDialog;
	}
    
	public final void run() {
		try {
			final URL downloadUrl = new URL(this.url);
			final URLConnection connection = downloadUrl.openConnection();
			// A 15 s read timeout and a 30 s connect timeout apply. When one expires, an exception
			// is thrown and caught below.
			connection.setReadTimeout(15000);
			connection.setConnectTimeout(30000);
			final InputStream inputStream = connection.getInputStream();
			final BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 5120);
			// fileInside throws before any file is created when fileName escapes resourcePacksDir.
			// Nothing is written and the failure is reported.
			final FileOutputStream outputStream = new FileOutputStream(fileInside(String.valueOf(this.activity.resourcePacksDir), fileName));
			final byte[] data = new byte[5120];
			int b;
			// Only b bytes are written per pass because a read can return a partial buffer. The
			// value -1 marks the end of the body.
			while ((b = bufferedInputStream.read(data)) != -1) {
				outputStream.write(data, 0, b);
			}
			outputStream.flush();
			outputStream.close();
			bufferedInputStream.close();
			activity.runOnUiThread(new Runnable(){
					public final void run() {
						download.DownloadHelper.charge(activity, app.telemetry.AdConfig.useCoinsForAddon);

						progressDialog.dismiss();
						dialogs.MessageDialogBuilder dialog = new dialogs.MessageDialogBuilder(activity);
							dialog.setHeading(activity.getString(R.string.install_succes));
							dialog.setMessageText(activity.getString(R.string.install_succes_description));
							dialog.setButtonText(activity.getString(R.string.close));
							dialog.setPrimaryButton(activity.getString(R.string.openapp));
							// Both buttons end in the activity finishing. The primary listener
							// also dismisses the dialog and attempts the launch first.
							dialog.confirmListener = new AddonFinishListener(activity);
							dialog.primaryListener = new AddonMinecraftLaunchListener(activity);
						dialog.show();
						Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
						intent.setData(Uri.fromFile(new File(activity.resourcePacksDir + fileName)));
						activity.sendBroadcast(intent);
					}
				});
		}
		catch (final Exception ex) {
			download.DownloadHelper.fail(activity, progressDialog);
		}
	}

	/**
	 * Canonical paths resolve ".." segments before the prefix test. For example, a base of "/r/"
	 * with the name "../../x" resolves outside "/r/" and throws. The base needs a trailing
	 * separator because it is joined by string concatenation.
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
