/*
 * Handles the GPS prompt's No button by cancelling the dialog; the fragment argument is not kept.
 */
package app.client.ui;

import android.content.DialogInterface;

public class NegativeGpsDialogListener implements DialogInterface.OnClickListener
{
    public NegativeGpsDialogListener(SignUpFragment fragment) { }

    @Override public void onClick(final DialogInterface dialogInterface,
            final int i)
    {
        dialogInterface.cancel();
    }
}
