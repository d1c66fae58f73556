/*
 * Downloads an image to the fixed path minecraftDir + "/custom.png" and then shows a dialog with
 * two choices. The body is copied in 5120-byte chunks. After the streams close, a UI-thread block
 * calls DownloadHelper.charge and dismisses the progress dialog. It shows a dialog whose close
 * button finishes the activity and whose primary button tries to open the target app. It then
 * sends a media-scanner broadcast for the image. Any exception goes to DownloadHelper.fail.
 */
package app.download;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.newui.DetailSkinActivityNew;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public final class SkinImageDownloadTask implements Runnable {
    private final DetailSkinActivityNew activity;
    private final String url;
    private final ProgressDialog progressDialog;

    public SkinImageDownloadTask(DetailSkinActivityNew activity, String url, ProgressDialog progressDialog) {
		this.activity = activity;
		this.url = url;
		this.progressDialog = progressDialog;
	}
    
    public final void run() {
        try {
            URL downloadUrl = new URL(this.url);
            URLConnection connection = downloadUrl.openConnection();
            connection.setReadTimeout(15000);
            connection.setConnectTimeout(30000);
            InputStream inputStream = connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 5120);
            // The name is fixed and takes no user part, and FileOutputStream without append
            // truncates an existing file. Each successful run therefore replaces the previous
            // custom.png.
            FileOutputStream outputStream = new FileOutputStream(activity.minecraftDir + "/custom.png");
            byte[] data = new byte[5120];
            int b;
            // Only the b bytes returned by each read are written, since a read can fill less than
            // the 5120-byte buffer.
            while ((b = bufferedInputStream.read(data)) != -1) {
                outputStream.write(data, 0, b);
            }
            outputStream.flush();
            outputStream.close();
            bufferedInputStream.close();
            activity.runOnUiThread(new Runnable(){
					public final void run() {
						// Decrements by useCoinsForSkin, the same as
						// SkinDownloadToastTask.
						download.DownloadHelper.charge(activity, app.telemetry.AdConfig.useCoinsForSkin);

						progressDialog.dismiss();
						dialogs.MessageDialogBuilder dialog = new dialogs.MessageDialogBuilder(activity);
							dialog.setHeading(activity.getString(R.string.install_succes));
							dialog.setMessageText(activity.getString(R.string.install_succes_description));
							dialog.setButtonText(activity.getString(R.string.close));
							dialog.setPrimaryButton(activity.getString(R.string.openapp));
							// Both buttons finish the activity. The primary one first dismisses
							// the dialog and attempts the launch.
							dialog.confirmListener = new SkinFinishListener(activity);
							dialog.primaryListener = new SkinMinecraftLaunchListener(activity);
						dialog.show();
						Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
						// The path string matches the one written above, so the scan targets the
						// new image.
						intent.setData(Uri.fromFile(new File(activity.minecraftDir + "/custom.png")));
						activity.sendBroadcast(intent);
					}
				});

		}
        catch (final Exception ex) {
            download.DownloadHelper.fail(activity, progressDialog);
        }
    }
}
