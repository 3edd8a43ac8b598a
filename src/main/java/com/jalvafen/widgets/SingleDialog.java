package com.jalvafen.widgets;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A notice with one 确定 button. Pressing it closes the notice and calls the listener, if any.
 * The hint is kept in the arguments; a notice restored after a recreation calls its host activity
 * when the host is the listener.
 */
public class SingleDialog extends DialogFragment {
    private static final String TAG = "SingleDialog";
    private OnSureClickListener listener;

    public void showDialog(FragmentTransaction transaction, String hint) {
        showDialog(transaction, hint, null);
    }

    public void showDialog(FragmentTransaction transaction, String hint, OnSureClickListener listener) {
        Bundle arguments = new Bundle();
        arguments.putString("hint", hint);
        setArguments(arguments);
        this.listener = listener;
        setCancelable(false);
        show(transaction, TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState != null && getActivity() instanceof OnSureClickListener) {
            listener = (OnSureClickListener) getActivity();
        }
        return new AlertDialog.Builder(getActivity())
                .setMessage(getArguments().getString("hint"))
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismiss();
                        if (listener != null) {
                            listener.onSure();
                        }
                    }
                })
                .create();
    }

    public interface OnSureClickListener {
        void onSure();
    }
}
