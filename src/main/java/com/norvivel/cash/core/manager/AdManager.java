/*
 * Each method builds a fresh AlertDialog on the given activity and shows it at once; nothing is
 * stored between calls. The dialogs differ in their buttons: the info and generated-code alerts
 * have one OK button, the choice dialog can't be dismissed without a button, the confirm dialog's
 * negative button only closes it, and the validation dialog returns its input through
 * CodeCallback.
 */
package com.norvivel.cash.core.manager;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.norvivel.cash.R;
import com.norvivel.cash.activity.fragments.BaseFragment;

/**
 * Builds and shows the app's alert dialogs.
 */
public class AdManager {

    /**
     * Receives the code typed in the validation code dialog together with its field.
     */
    public interface CodeCallback {
        /**
         * editText is the dialog's own field, so the receiver can read or change it after the
         * call.
         */
        void onCode(String code, EditText editText);
    }

    /**
     * The context is accepted and not kept.
     */
    public AdManager(Context context) {
    }

    public void showInfoAlert(Activity activity, int titleRes, int messageRes) {
        // A null listener makes OK only close the alert.
        showInfoAlert(activity, titleRes, messageRes, null);
    }

    /**
     * The OK button runs the listener, if any, and closes the alert.
     */
    public void showInfoAlert(Activity activity, int titleRes, int messageRes,
                              DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(messageRes)
                .setPositiveButton(android.R.string.ok, listener)
                .show();
    }

    /**
     * Not cancelable, so one of the two buttons must be chosen.
     */
    public void showChoiceDialog(Activity activity, int titleRes, String message,
                                 int negativeRes, int positiveRes,
                                 DialogInterface.OnClickListener negative,
                                 DialogInterface.OnClickListener positive) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(negativeRes, negative)
                .setPositiveButton(positiveRes, positive)
                .show();
    }

    /**
     * The negative button has no listener, so it only closes the dialog; unlike showChoiceDialog,
     * this one can also be cancelled.
     */
    public void showConfirmDialog(Activity activity, int titleRes, String message,
                                  int negativeRes, int positiveRes,
                                  DialogInterface.OnClickListener positive) {
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(message)
                .setNegativeButton(negativeRes, null)
                .setPositiveButton(positiveRes, positive)
                .show();
    }

    /**
     * Takes the title as a String rather than a resource id.
     */
    public void showActionDialog(Activity activity, String title, String message, int buttonRes,
                                 DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonRes, listener)
                .show();
    }

    public void showGeneratedCode(Activity activity, String code) {
        // The code is shown as the message text so the user can read it off the alert.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert_generated_code_title)
                .setMessage(code)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * Asks for a validation code. OK hands the trimmed text and the field to the callback.
     */
    public void showValidationCodeDialog(Activity activity, final CodeCallback callback,
                                         BaseFragment fragment) {
        final EditText codeField = new EditText(activity);
        // The number input type brings up a numeric keyboard.
        codeField.setInputType(InputType.TYPE_CLASS_NUMBER);
        codeField.setSingleLine(true);
        // The key listener comes from the fragment; BaseFragment's own version passes every key
        // through, so subclasses decide what keys do here.
        codeField.setOnKeyListener(fragment.createKeyListener(codeField));

        // Side padding keeps the field in line with the dialog's title
        int padding = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        // Wrapping the field lets the padding sit on the container, leaving the field's own
        // padding untouched.
        FrameLayout container = new FrameLayout(activity);
        container.setPadding(padding, 0, padding, 0);
        container.addView(codeField);

        // The text is read when OK is pressed, not when the dialog is built; " 1234 " reaches the
        // callback as "1234", and Cancel calls nothing.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.alert_enter_validation_code_title)
                .setView(container)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) ->
                        callback.onCode(codeField.getText().toString().trim(), codeField))
                .show();
    }
}
