/*
 * Shows a one-button message dialog from the infodlg layout, with its cancel button hidden so OK
 * is the only way out, and can then open another screen.
 */
package com.selrivio.sikhsipahi.profile;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selrivio.sikhsipahi.R;

public class customize_alert
{

    public static void showAlert_ok(final Context context, String title, String message, final Intent intent)
    {

        final Dialog dialoginfo = new Dialog(context);
        dialoginfo.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialoginfo.setContentView(R.layout.infodlg);
        ((TextView) dialoginfo.findViewById(R.id.infomsg)).setText(message);
        final TextView ok = dialoginfo.findViewById(R.id.info_ok);
        dialoginfo.show();
        // Outside taps and back presses do not close it; only OK does.
        dialoginfo.setCancelable(false);
        dialoginfo.findViewById(R.id.info_cancel).setVisibility(View.GONE);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                // With no intent OK just closes the dialog; otherwise the dialog is closed before
                // the next activity starts.
                if (intent == null)
                {
                    dialoginfo.dismiss();
                } else
                {
                    dialoginfo.dismiss();
                    context.startActivity(intent);

                }
            }
        });
    }


}
