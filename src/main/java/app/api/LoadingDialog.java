/*
 * Keeps one shared, non-cancelable "Loading..." progress dialog. Each create dismisses the
 * previous instance's dialog before becoming the static instance, which is how ApiClient closes
 * the dialog it opened.
 */
package app.api;

import android.app.ProgressDialog;
import android.content.Context;

public class LoadingDialog {

    public static LoadingDialog instance;
    public Context context;
    public ProgressDialog progressDialog;

    public static LoadingDialog create(Context context) {
        if (instance != null) {
            instance.dismissDialog();
        }
        LoadingDialog dialog = new LoadingDialog();
        instance = dialog;
        dialog.context = context;
        return dialog;
    }

    public void dismissDialog() {
        try {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new dialog is built only when this instance shows none, so repeated calls do not stack
     * dialogs; any exception is printed rather than thrown.
     */
    public void showDialog() {
        try {
            if (progressDialog == null || !progressDialog.isShowing()) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
