package storage;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * Prepares access to a storage folder. The system folder picker is opened on target (a path under
 * the primary shared storage) and asked for a lasting read/write grant; the answer comes back to
 * the activity's onActivityResult under request code 17326.
 */
public final class StorageHelper {

    public static void prepare(Activity activity, String target) {
        Uri initialUri = DocumentsContract.buildDocumentUri(
                "com.android.externalstorage.documents", "primary:" + target);
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, initialUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION);
        activity.startActivityForResult(intent, 17326);
    }
}
