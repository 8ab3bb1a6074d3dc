/*
 * Adapts a ProfileFragment to AdManager.CodeCallback, so the validation code dialog can hand its
 * result back without knowing the fragment's type.
 */
package com.norvivel.cash.activity.fragments;

import android.widget.EditText;

import com.norvivel.cash.core.manager.AdManager;

/**
 * Passes a code typed in the validation code dialog to ProfileFragment.submitCode.
 */
final class ProfileCallback implements AdManager.CodeCallback {

    private final ProfileFragment fragment;

    /**
     * Private, so create is the only way to make one.
     */
    private ProfileCallback(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCode(String code, EditText editText) {
        this.fragment.submitCode(code, editText);
    }

    public static AdManager.CodeCallback create(ProfileFragment fragment) {
        return new ProfileCallback(fragment);
    }
}
