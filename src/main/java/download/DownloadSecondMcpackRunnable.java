package download;

import android.app.ProgressDialog;

import androidx.appcompat.app.AlertDialog;

import app.actions.CloseDialogListener;
import app.actions.OpenMapListener;

import com.melretix.ninjagoskinmodminecraft.R;
import com.melretix.ninjagoskinmodminecraft.ui.old.DetailBehaviorActivity;

/**
 * The add-on's second .mcpack: downloaded into activity.resourcePacksFolder and charged like the
 * zip, then the install-success dialog (Open launches Minecraft, Close dismisses), like
 * app.download.AddonInstallTask does for the new screen.
 */
public final class DownloadSecondMcpackRunnable extends DownloadZipRunnable {

    public DownloadSecondMcpackRunnable(DetailBehaviorActivity activity, String url, String fileName, ProgressDialog progressDialog) {
        super(activity, activity.resourcePacksFolder, url, fileName, progressDialog);
    }

    @Override
    void showDone() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getString(R.string.install_succes));
        builder.setMessage(activity.getString(R.string.install_succes_description));
        builder.setPositiveButton(activity.getString(R.string.openapp), new OpenMapListener(activity));
        builder.setNegativeButton(activity.getString(R.string.close), new CloseDialogListener());
        builder.create().show();
    }
}
