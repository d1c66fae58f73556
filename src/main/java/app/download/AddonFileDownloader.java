/*
 * Downloads one file into the activity's behaviorPacksDir on the calling thread, in the same way
 * as the other download tasks. The body is copied in 5120-byte chunks into a file that fileInside
 * has checked. After the streams close, a UI-thread block calls DownloadHelper.charge, dismisses
 * the progress dialog and sends a media-scanner broadcast for the file. No message dialog is
 * shown. Any exception before that point goes to DownloadHelper.fail instead.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailAddonsActivityNew;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class AddonFileDownloader implements Runnable {
    private final DetailAddonsActivityNew activity;
    private final String url;
    private final String fileName;
    private final ProgressDialog progressDialog;

    public AddonFileDownloader(DetailAddonsActivityNew activity, String url, String fileName, ProgressDialog progressDialog) {
        this.activity = activity;
        this.url = url;
        this.fileName = fileName;
        this.progressDialog = progressDialog;
    }
    
    public final void run() {
        try {
            final URL downloadUrl = new URL(this.url);
            final URLConnection connection = downloadUrl.openConnection();
            // Timeouts are 15 s for reads and 30 s for connecting. A timeout surfaces as an
            // exception and is routed to DownloadHelper.fail.
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            final InputStream is = connection.getInputStream();
            final BufferedInputStream inputStream = new BufferedInputStream(is, 5120);
            final FileOutputStream outputStream = new FileOutputStream(fileInside(String.valueOf(this.activity.behaviorPacksDir), fileName));
            final byte[] data = new byte[5120];
            int l;
            // Each read may return fewer than 5120 bytes, so only the first l bytes are written.
            // The loop stops when read returns -1.
            while ((l = inputStream.read(data)) != -1) {
                outputStream.write(data, 0, l);
            }
            outputStream.flush();
            outputStream.close();
            inputStream.close();
            // Reached only after the whole file is written and closed. Any exception before this
            // point skips the charge and is reported as a failed download.
            activity.runOnUiThread(new Runnable(){
					public final void run() {
						download.DownloadHelper.charge(activity, app.telemetry.AdConfig.useCoinsForAddon);
						
						progressDialog.dismiss();
						
						// The two-argument Intent constructor sets the action and the file Uri
						// together. The path repeats the behaviorPacksDir + fileName concatenation
						// that was validated.
						activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(activity.behaviorPacksDir + fileName))));
					}
				});
		}
        catch (final Exception ex) {
            download.DownloadHelper.fail(activity, progressDialog);
        }
    }

    /**
     * The path is accepted only if the canonical form of base + name starts with the canonical
     * base plus a separator. Canonicalising resolves ".." segments, so "../x" in the name is
     * rejected. The base must end with a separator, otherwise even a plain name resolves outside
     * it.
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
