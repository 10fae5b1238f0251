/*
 * Shows a simple alert with an optional title, a message and a single Ok button that closes it.
 * The text travels through the fragment's arguments bundle, so it is still there when the system
 * recreates the fragment. onCreate reads the bundle and onCreateDialog builds the dialog from it.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class PendingDialogFragment extends DialogFragment {
    private String mTitle;
    private String mMessage;

    public static PendingDialogFragment newInstance(String message) {
        return newInstance(null, message);
    }

    public static PendingDialogFragment newInstance(String title, String message) {
        PendingDialogFragment dialog = new PendingDialogFragment();
        Bundle args = new Bundle();
        // When title is null the key is left out, so getString later returns null and no title is
        // shown.
        if (title != null)
            args.putString("title", title);

        args.putString("message", message);
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment came from newInstance. Without an arguments bundle, getArguments
        // returns null and this line fails.
        mTitle = getArguments().getString("title");
        mMessage = getArguments().getString("message");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        if (mTitle != null)
            builder.setTitle(mTitle);

        builder.setMessage(mMessage).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Ok only dismisses the dialog and reports no result to anyone.
                PendingDialogFragment.this.dismiss();
            }
        });
        // Create the AlertDialog object and return it
        return builder.create();
    }
}
