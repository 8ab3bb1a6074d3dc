/*
 * Binds a ProfileFragment to one EditText as a View.OnKeyListener; each key event is forwarded
 * with that field added.
 */
package com.norvivel.cash.activity.fragments;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

/**
 * Passes key events from one EditText to ProfileFragment.handleEditorKey.
 */
final class ProfileKeyListener implements View.OnKeyListener {

    private final ProfileFragment fragment;
    private final EditText editText;

    private ProfileKeyListener(ProfileFragment fragment, EditText editText) {
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The fragment's answer is returned as is: true marks the event consumed, and false lets
        // the view handle it.
        return this.fragment.handleEditorKey(this.editText, v, keyCode, event);
    }

    public static View.OnKeyListener create(ProfileFragment fragment, EditText editText) {
        return new ProfileKeyListener(fragment, editText);
    }
}
