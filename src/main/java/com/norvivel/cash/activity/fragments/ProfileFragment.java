/*
 * Profile screen fragment with two reward paths. Entering another user's invite code awards 20
 * coins once. It also generates a six-digit validation code, stores it in appPreferences and shows
 * it. Entering a validation code through a dialog awards 300 coins if the code passes submitCode's
 * digit rules and is not yet in the Realm ValidationRecord table. Accepted codes are saved there
 * so each pays once. The remaining buttons open other screens or an email app. The views are bound
 * by ButterKnife in onCreateView, and the key listener is attached right after.
 */
package com.norvivel.cash.activity.fragments;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivel.cash.R;
import com.norvivel.cash.core.data.ValidationRecord;

import io.realm.Realm;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class ProfileFragment extends BaseFragment {

    @BindView(R.id.edit_text_invite_code)
    EditText mInviteCodeEditText;

    /**
     * Shared across calls; generateCode overwrites all six entries of digits each time, so
     * leftovers from an earlier call do not carry over.
     */
    private Random random = new Random();
    private int[] digits = new int[6];

    // Sums every element except the last one.
    private int sumDigits(int[] array) {
        int sum = 0;
        for (int i = 0; i < array.length - 1; i++) {
            sum += array[i];
        }
        return sum;
    }

    // Builds a shuffled six-digit code that contains a 7 and whose digits add up to 40..43.
    private String generateCode() {
        String s = "";
        // Target total for the whole code, one of 40, 41, 42 or 43. The five free digits must add
        // up to n - 7, that is 33 to 36.
        int n = random.nextInt(4) + 40;
        int sum = 0;
        for (int i = 0; i < digits.length - 1; i++) {
            digits[i] = random.nextInt(10);
            sum += digits[i];
        }
        // Example for n = 41 (target 34) with random digits 2,5,9,1,3 (sum 20). Each increment
        // pass raises every digit below 9 until the sum hits 34. This gives 3,6,9,2,4, then
        // 4,7,9,3,5, then 5,8,9,4,6, then 6,9,9,4,6. The decrement branch works the same way
        // downward, skipping zeros.
        if (sum > n - 7) {
            while (sumDigits(digits) != n - 7) {
                for (int i = 0; i < digits.length - 1; i++) {
                    if (digits[i] != 0) {
                        if (sumDigits(digits) != n - 7) {
                            digits[i]--;
                        }
                    }
                }
            }
        } else if (sum < n - 7) {
            while (sumDigits(digits) != n - 7) {
                for (int i = 0; i < digits.length - 1; i++) {
                    if (digits[i] != 9) {
                        if (sumDigits(digits) != n - 7) {
                            digits[i]++;
                        }
                    }
                }
            }
        }
        // The fixed 7 brings the total to n, which is what makes the generated code satisfy
        // submitCode's sum and contains-7 checks.
        digits[digits.length - 1] = 7;
        List<Integer> list = new ArrayList<Integer>();
        for (int digit : digits) {
            list.add(digit);
        }
        // Shuffling moves the 7 and the adjusted digits to random positions. The result string is
        // six digits because each value is in 0 to 9.
        for (int i = 0; i < 4; i++) {
            Collections.shuffle(list);
        }
        for (int integer : list) {
            s += integer;
        }
        return s;
    }

    @OnClick({R.id.button_check_invite, R.id.button_reward_history,
            R.id.button_contact_us, R.id.button_faq, R.id.button_term_of_service,
            R.id.button_add_validation_code})
    protected void click(View view) {
        switch (view.getId()) {
            case R.id.button_check_invite:
                // Upper-casing makes the comparison with the user's own invite code
                // case-insensitive.
                String inviteCode = mInviteCodeEditText.getText().toString().toUpperCase();
                if (inviteCode.isEmpty()) {
                    dialogHelper.showInfoAlert(getActivity(), R.string.alert_empty_invite_title,
                            R.string.alert_empty_invite_content);
                } else {
                    // Rejected when the code is not exactly nine characters, contains a space, or
                    // is the user's own code. It is also rejected once any invite code has been
                    // recorded, which limits the 20-coin reward to one per install. The field is
                    // emptied so the user retypes.
                    if (inviteCode.length() != 9 || inviteCode.contains(" ")
                            || appPreferences.getUsedInviteCode() != null
                            || inviteCode.equals(appPreferences.getInviteCode())) {
                        dialogHelper.showInfoAlert(getActivity(), R.string.alert_error_title,
                                R.string.alert_wrong_invite_content);
                        mInviteCodeEditText.setText("");
                    } else {
                        // The used code is stored before coins are added, so the getUsedInviteCode
                        // check blocks a second redemption.
                        appPreferences.setUsedInviteCode(inviteCode);
                        pointsHelper.addCoins(getActivity(), 20);
                        mInviteCodeEditText.getText().clear();
                        String validationCode = generateCode();
                        appPreferences.setValidationCode(validationCode);
                        dialogHelper.showGeneratedCode(getActivity(), validationCode);
                    }
                }
                break;
            case R.id.button_add_validation_code:
                // The validation-code dialog gets this fragment and a ProfileCallback built from
                // it.
                dialogHelper.showValidationCodeDialog(getActivity(), ProfileCallback.create(this), this);
                break;
            case R.id.button_reward_history:
                startActivity(new Intent(getString(R.string.activity_rewards_history)));
                break;
            case R.id.button_contact_us:
                String subject = getString(R.string.app_name);
                String bodyText = getString(R.string.google_play_app_url);
                // Subject and body are URI-encoded so spaces and symbols in the resource strings
                // keep the mailto query intact.
                String uriText = "mailto:support@mail.example?subject=" + Uri.encode(subject)
                        + "&body=" + Uri.encode(bodyText);
                Intent send = new Intent(Intent.ACTION_SENDTO);
                Uri uri = Uri.parse(uriText);
                send.setData(uri);
                // ACTION_SENDTO with a mailto URI only resolves to email apps; without one,
                // startActivity throws and a toast is shown instead of crashing.
                try {
                    startActivity(send);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(), R.string.alert_no_email_apps, Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.button_faq:
                startActivity(new Intent(getString(R.string.activity_faq)));
                break;
            case R.id.button_term_of_service:
                startActivity(new Intent(getString(R.string.activity_term_of_service)));
                break;
        }
    }

    // Accepts six-digit codes with a 7 and a digit sum of 40..43 that were not redeemed before.
    final void submitCode(String code, EditText editText) {
        if (code.isEmpty()) {
            dialogHelper.showInfoAlert(getActivity(), R.string.alert_empty_code_title,
                    R.string.alert_empty_code_content);
        } else if (digitSum(code) <= 43 && digitSum(code) >= 40
                && !code.equals(appPreferences.getValidationCode()) && code.contains("7")
                && code.matches("[0-9]{6}") && !existsInDb(code)) {
            Toast.makeText(getActivity(), getString(R.string.msg_correct_validation_code, 300),
                    Toast.LENGTH_LONG).show();
            pointsHelper.addCoins(getActivity(), 300);
            // Saving after crediting records the code so existsInDb rejects it next time.
            saveRecord(code);
        } else {
            dialogHelper.showInfoAlert(getActivity(), R.string.alert_error_title,
                    R.string.alert_wrong_validation_content);
            editText.getText().clear();
        }
    }

    private boolean existsInDb(String code) {
        for (ValidationRecord record : loadRecords()) {
            if (code.equals(record.getCode())) {
                return true;
            }
        }
        return false;
    }

    private List<ValidationRecord> loadRecords() {
        Realm.init(getActivity());
        Realm realm = Realm.getDefaultInstance();
        // copyFromRealm returns detached copies, so the list stays readable after the realm is
        // closed below.
        List<ValidationRecord> records =
                realm.copyFromRealm(realm.where(ValidationRecord.class).findAll());
        realm.close();
        return records;
    }

    /**
     * Writes happen inside a transaction opened on a fresh default Realm. The redemption date is
     * stored as text in day/month/year form.
     */
    private void saveRecord(String code) {
        Realm.init(getActivity());
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        ValidationRecord record = new ValidationRecord(code,
                new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
        realm.copyToRealm(record);
        realm.commitTransaction();
        realm.close();
    }

    private int digitSum(String s) {
        int sum = 0;
        for (int i = 0; i < s.length(); i++) {
            sum += Character.getNumericValue(s.charAt(i));
        }
        return sum;
    }

    final boolean handleEditorKey(EditText editText, View view, int actionId, KeyEvent event) {
        // actionId is compared with the Enter and Back key codes. On either one, the keyboard is
        // hidden and focus is cleared. Returning true consumes the event; other keys return false
        // so the EditText handles them normally.
        if ((actionId == KeyEvent.KEYCODE_ENTER) || (actionId == KeyEvent.KEYCODE_BACK)) {
            InputMethodManager imm = (InputMethodManager) getActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The listener is attached after ButterKnife.bind, because mInviteCodeEditText is only set
        // during binding.
        mInviteCodeEditText.setOnKeyListener(createKeyListener(mInviteCodeEditText));
        return view;
    }

    @Override
    public View.OnKeyListener createKeyListener(EditText editText) {
        return ProfileKeyListener.create(this, editText);
    }
}
