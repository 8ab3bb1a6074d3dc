/*
 * Base for the app's activities. onCreate injects the fields from the application component, and
 * attachBaseContext wraps the context for Calligraphy fonts. Helpers set up a standard toolbar and
 * hide the keyboard on enter or back. Back, up and free-coins navigation each apply their own
 * slide animations. onResume hands the activity to pointsHelper.inject, which depends on the
 * injection done in onCreate.
 */
package com.norvivel.cash.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.OnClick;

import com.norvivel.cash.R;
import com.norvivel.cash.core.EarnCashApplication;
import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.AppSession;
import com.norvivel.cash.core.manager.EarnRepository;
import com.norvivel.cash.core.manager.ads.AdLoader;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Base class of others activity
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Inject
    EarnRepository userPreferences;
    @Inject
    AppSession appSession;
    @Inject
    AdManager dialogHelper;
    @Inject
    AnalyticsTracker pointsHelper;
    @Inject
    AdLoader adLoader;

    /**
     * Hides the soft keyboard and clears focus on enter or back.
     */
    boolean handleEnterKey(EditText editText, View view, int keyCode, KeyEvent event)
    {
        boolean handled=false;
        // Only enter and back are consumed. Other keys return false so the view handles them
        // normally.
        if ((keyCode == KeyEvent.KEYCODE_ENTER) || (keyCode == KeyEvent.KEYCODE_BACK))
        {
            ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
            handled=true;
        }
        return handled;
    }

    /**
     * Resolves the string resource and reuses the String overload.
     */
    protected Toolbar setupToolbar(int titleResourceId, boolean uppercase) {
        return setupToolbar(getString(titleResourceId), uppercase);
    }

    /**
     * Setup typical toolbar with back button and title
     *
     * @param title input title string
     * @param uppercase true if title should be in uppercase
     * @return toolbar object.
     */
    protected Toolbar setupToolbar(final String title, boolean uppercase) {
        // The current layout must contain toolbar, toolbar_title and toolbar_logo, so call this
        // after setContentView.
        final Toolbar mainToolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(mainToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        final TextView toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        // toUpperCase() without an argument uses the device's default locale.
        toolbarTitle.setText(uppercase ? title.toUpperCase() : title);
        final ImageView logo = (ImageView) findViewById(R.id.toolbar_logo);
        logo.setVisibility(View.GONE);

        return  mainToolbar;
    }

    public View.OnKeyListener createEnterKeyListener(EditText editText)
    {
        return EditTextKeyListener.create(this, editText);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.toolbar_button_get_free_coins)
    protected void getFreeCoins(View view) {
        // The intent targets an action named by a string resource. The "open_earn" extra makes
        // MainActivity select its first tab, and finish() keeps this screen off the back stack.
        startActivity(new Intent(getString(R.string.activity_main)).putExtra("open_earn", true));
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super so the exit slides the opposite way to the forward transition set in
        // getFreeCoins.
        overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected fields stay null until this line, so subclasses must call super.onCreate before
        // using them.
        EarnCashApplication.getComponent().inject(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The up arrow enabled in setupToolbar behaves exactly like back, animation included.
            case android.R.id.home:
                onBackPressed();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A NullPointerException from this call is rethrown as an Error.
        try {
            pointsHelper.inject(this);
        } catch (NullPointerException npe) {
            throw new Error("init dagger");
        }
    }
}
