/*
 * Shows a new-version dialog that cannot be cancelled and passes the user's choice to a Callback.
 * The positive button calls upgrade, while the negative button and the cancel listener call
 * cancel. Instances are made through newInstance, which stores the version info and the callback
 * directly in fields.
 */
package gameplay.casinomobile.controls;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import gameplay.casinomobile.R;
import gameplay.casinomobile.domains.VersionInfo;

public class UpgradeDialog extends DialogFragment {
  VersionInfo versionInfo;
  Callback callback;

  /**
   * cancel receives the button's which value, or -1 when the call comes from the cancel listener.
   */
  public interface Callback {
    public void upgrade(DialogInterface dialog, int i);
    public void cancel(DialogInterface dialog, int i);
  }

  public static UpgradeDialog newInstance(VersionInfo versionInfo, Callback callback) {
    UpgradeDialog upgrade = new UpgradeDialog();
    upgrade.versionInfo = versionInfo;
    upgrade.callback = callback;
    return upgrade;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setTitle(getString(R.string.new_version))
        .setMessage(R.string.upgrade_message)
        .setPositiveButton(getString(R.string.confirm_upgrade), new DialogInterface.OnClickListener() {
          public void onClick(DialogInterface dialog, int i) {
            // callback must be set, and newInstance is the method that sets it.
            callback.upgrade(dialog, i);
          }
        })
        .setCancelable(false)
    ;

    // Makes the fragment itself non-cancelable as well, so back presses and outside touches do not
    // close it and the user must pick a button.
    setCancelable(false);

    builder.setNegativeButton(getString(R.string.confirm_reinstall), new DialogInterface.OnClickListener() {
      public void onClick(DialogInterface dialog, int i) {
        callback.cancel(dialog, i);
      }
    })
        .setOnCancelListener(new DialogInterface.OnCancelListener() {
          public void onCancel(DialogInterface dialog) {
            callback.cancel(dialog, -1);
          }
        })
    ;

    return builder.create();
  }
}
