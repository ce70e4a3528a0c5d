/*
 * Wraps one AlertDialog built per instance. Because it is not cancelable, a back press leaves it
 * open and only dismiss() closes it.
 */
package com.example.businessstudies;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * The modal loading dialog shown while a screen fetches its data.
 */
public class AlertDialogCreate {
    private final AlertDialog dialog;

    public AlertDialogCreate(Activity activity) {
        dialog = new AlertDialog.Builder(activity).setMessage("Loading...").setCancelable(false).create();
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
