/*
 * Extends the base binder for InviteFriendsActivity. The base constructor first wires the
 * free-coins button, then this binding fills the three instruction TextViews. unbind() lets the
 * base clear its part, then nulls those fields on the activity.
 */
package com.norvivel.cash.activity;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.norvivel.cash.R;

public class InviteFriendsActivity$$ViewBinder<T extends InviteFriendsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override // com.norvivel.cash.activity.BaseActivity$$ViewBinder, butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InviteFriendsBinding<>(target, finder, source);
    }

    protected static class InviteFriendsBinding<T extends InviteFriendsActivity> extends BaseActivity$$ViewBinder.BaseActivityBinding<T> {
        protected InviteFriendsBinding(T target, Finder finder, Object source) {
            super(target, finder, source);
            // findRequiredViewAsType also requires each view to be a TextView, and the field
            // description names it in the error if it is not.
            target.mTextInstruction1 = finder.findRequiredViewAsType(source, R.id.text_instruction_1, "field 'mTextInstruction1'", TextView.class);
            target.mTextInstruction2 = finder.findRequiredViewAsType(source, R.id.text_instruction_2, "field 'mTextInstruction2'", TextView.class);
            target.mTextInstruction3 = finder.findRequiredViewAsType(source, R.id.text_instruction_3, "field 'mTextInstruction3'", TextView.class);
        }

        @Override // com.norvivel.cash.activity.BaseActivity$$ViewBinder.BaseActivityBinding, butterknife.Unbinder
        public void unbind() {
            // The target is saved before super.unbind() because the base sets this.target to null.
            // The saved reference is then used to clear the fields.
            InviteFriendsActivity inviteFriendsActivity = this.target;
            super.unbind();
            inviteFriendsActivity.mTextInstruction1 = null;
            inviteFriendsActivity.mTextInstruction2 = null;
            inviteFriendsActivity.mTextInstruction3 = null;
        }
    }
}
