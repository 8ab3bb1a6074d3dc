/*
 * Adapts a view key listener to the activity's handleEnterKey, passing on the EditText captured at
 * creation together with the view, key code and event.
 */
package com.norvivel.cash.activity;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

final class EditTextKeyListener implements android.view.View.OnKeyListener {
  private final BaseActivity activity;

  private final EditText text;

  private EditTextKeyListener(BaseActivity activity, EditText text) {
    this.activity = activity;
        this.text = text;
      }

  /**
   * The factory method.
   */
  public static android.view.View.OnKeyListener create(BaseActivity
          activity, EditText text) {
        return new EditTextKeyListener(activity, text);
      }

  @Override
  public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
        // The result follows the OnKeyListener contract: true means the key event was consumed.
        return activity.handleEnterKey(text, v, keyCode, event);
      }
}
