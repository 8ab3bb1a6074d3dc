/*
 * Shows three HTML-formatted invite instructions, the second with the stored invite code filled
 * in, and makes that text clickable. copyInviteCode puts the code on the clipboard. Leaving with
 * back explicitly starts the main screen first, so the user lands there.
 */
package com.norvivel.cash.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norvivel.cash.R;

public class InviteFriendsActivity extends BaseActivity {

    @BindView(R.id.text_instruction_1) TextView mTextInstruction1;
    @BindView(R.id.text_instruction_2) TextView mTextInstruction2;
    @BindView(R.id.text_instruction_3) TextView mTextInstruction3;

    @Override
    public void onBackPressed() {
        // Starting the main activity before the normal back handling makes back always lead to the
        // main screen, whatever is below on the stack.
        startActivity(new Intent(getString(R.string.activity_main)));
        super.onBackPressed();
        finish();
    }

    void copyInviteCode(View view) {
        ClipboardManager clipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        // The clip label is "Invite code" and its text is the code read from userPreferences at
        // the moment of the click.
        clipboard.setPrimaryClip(ClipData.newPlainText("Invite code", userPreferences.getInviteCode()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends);
        // Binding must follow setContentView so the instruction views and toolbar button exist,
        // and precede the setText calls below.
        ButterKnife.bind(this);
        setupToolbar(R.string.title_invite_friends, false);
        mTextInstruction1.setText(Html.fromHtml(getString(R.string.text_instruction1)));
        // getString inserts the invite code into the format resource first, and Html.fromHtml then
        // renders the resulting markup.
        mTextInstruction2.setText(Html.fromHtml(getString(R.string.text_instruction2, userPreferences.getInviteCode())));
        mTextInstruction3.setText(Html.fromHtml(getString(R.string.text_instruction3)));
        mTextInstruction2.setOnClickListener(InviteFriendsClickRelay.create(this));
    }
}
