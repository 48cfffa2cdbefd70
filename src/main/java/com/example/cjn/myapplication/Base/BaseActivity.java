/*
 * Gives each screen a fixed start-up order and one shared loading dialog. onCreate sets the layout
 * the subclass names and binds its views. It then builds the copy dialog and only then hands over
 * to initView, so a subclass sees bound views and a ready gzh_dialog there. The loading dialog is
 * made on first use and kept for the life of the screen, and onDestroy dismisses both dialogs and
 * releases the bindings. The two static builders are package-visible, and BaseFragment in the same
 * package reuses them.
 */
package com.example.cjn.myapplication.Base;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.example.cjn.myapplication.R;
import com.example.cjn.myapplication.Utils.AT_Toast;
import com.example.cjn.myapplication.View.CENTER_Dialog;

import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Base of every screen: sets getLayoutId() as the content, binds the views, builds the
 * official-account dialog (gzh_dialog), then calls initView(). ShowLoadDialog/DismissLoadDialog
 * show and hide the one loading dialog of the screen.
 */
public abstract class BaseActivity extends FragmentActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Kept from bind() so onDestroy can release the bound views; null once released.
     */
    private Unbinder unbinder;
    /**
     * Null until the first ShowLoadDialog, then reused for every later show.
     */
    private Dialog loadDialog;
    //公众号弹框
    public Dialog gzh_dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Must follow setContentView, because binding looks the views up in the layout just set.
        unbinder = ButterKnife.bind(this);
        // Built before initView so a subclass can attach to it or show it there.
        gzh_dialog = GZH_Dialog(this);
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    public void ShowLoadDialog() {
        // A finishing screen gets no new dialog, since showing a window on it can fail.
        if (isFinishing()) {
            return;
        }
        if (loadDialog == null) {
            loadDialog = LoadDialog(this);
        }
        // The isShowing check means repeated calls leave the one dialog up.
        if (!loadDialog.isShowing()) {
            loadDialog.show();
        }
    }

    /**
     * Calling this before any show does nothing, because a null or hidden dialog is left alone.
     */
    public void DismissLoadDialog() {
        if (loadDialog != null && loadDialog.isShowing()) {
            loadDialog.dismiss();
        }
    }

    /**
     * Both callbacks are empty, so subclasses override only the permission results they need.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialogs still up when the screen goes away are dismissed here, so none outlives its
        // window.
        DismissLoadDialog();
        if (gzh_dialog != null && gzh_dialog.isShowing()) {
            gzh_dialog.dismiss();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a second pass through onDestroy skips the unbind.
            unbinder = null;
        }
    }

    /**
     * The loading dialog: small, in the middle, not cancelable.
     */
    static Dialog LoadDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialog_center);
        dialog.setContentView(R.layout.at_loading);
        // Neither back nor an outside touch closes it; only DismissLoadDialog does.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * The official-account dialog: the account name and a button that copies it.
     */
    static Dialog GZH_Dialog(final Context context) {
        final CENTER_Dialog dialog = new CENTER_Dialog(context);
        View view = View.inflate(context, R.layout.at_gzh, null);
        // Final so the click listener can read the name when it is clicked.
        final TextView at_gzh_name = view.findViewById(R.id.at_gzh_name);
        view.findViewById(R.id.at_gzh_fz).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Reads the text at click time, so a name set on at_gzh_name after the dialog is
                // built is what gets copied.
                cm.setPrimaryClip(ClipData.newPlainText("gzh", at_gzh_name.getText().toString()));
                AT_Toast.AT_Toast("复制成功");
                // Closes after copying, so one tap both copies and dismisses.
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        return dialog;
    }
}
