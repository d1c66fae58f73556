// Stand-in for the message-dialog library the app calls (not served).
package dialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Stand-in for the message-dialog library the app calls (obfuscated in the first commit as m2.g, also named
 * dialog.MessageDialogBuilder); that library is not served, so this one class takes its place.
 * A title, a message, a close button (text set by setButtonText, listener confirmListener) and an open button
 * (text set by setPrimaryButton, listener primaryListener). show() builds an androidx AlertDialog: the close button
 * is its negative button, the open button its positive button; a button is shown only when its text is set, and a
 * click calls the button's listener with this dialog.
 */
public class MessageDialogBuilder {

    /** The callback of a dialog button. */
    public interface DialogButtonListener {
        void onClick(MessageDialogBuilder dialog);
    }

    private final Context context;
    private String heading;
    private String messageText;
    private String buttonText;
    private String primaryButtonText;
    private AlertDialog alertDialog;

    /** Listener of the close button. */
    public DialogButtonListener confirmListener;
    /** Listener of the open button. */
    public DialogButtonListener primaryListener;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /** Text of the close button. */
    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /** Text of the open button. */
    public void setPrimaryButton(String primaryButtonText) {
        this.primaryButtonText = primaryButtonText;
    }

    public void show() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(heading)
                .setMessage(messageText);
        if (buttonText != null) {
            builder.setNegativeButton(buttonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (confirmListener != null) {
                        confirmListener.onClick(MessageDialogBuilder.this);
                    }
                }
            });
        }
        if (primaryButtonText != null) {
            builder.setPositiveButton(primaryButtonText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (primaryListener != null) {
                        primaryListener.onClick(MessageDialogBuilder.this);
                    }
                }
            });
        }
        alertDialog = builder.show();
    }

    public void dismiss() {
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
