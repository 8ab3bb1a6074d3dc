/*
 * Shows the start screen. When its button is pressed, it opens the main screen if the device has a
 * network connection and shows an alert otherwise. Dependencies are injected before Butter Knife
 * binds the click handler, so dialogHelper is set by the time a click can arrive.
 */
package com.norvivel.cash.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norvivel.cash.R;
import com.norvivel.cash.core.EarnCashApplication;
import com.norvivel.cash.core.NetworkUtils;
import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.EarnRepository;

import javax.inject.Inject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class StartActivity extends AppCompatActivity {

    @Inject AdManager dialogHelper;
    @Inject EarnRepository userPreferences;
    @Inject AnalyticsTracker pointsHelper;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context with Calligraphy lets its custom fonts apply to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.button_get_started)
    protected void getStarted(View v) {
        if (NetworkUtils.isConnected(this)) {
            startActivity(new Intent(getString(R.string.activity_main)));
            // Finishing removes the start screen, so Back on the main screen does not return to
            // it.
            finish();
        } else {
            dialogHelper.showInfoAlert(this,
                    R.string.alert_no_internet_connection_title,
                    R.string.alert_no_internet_connection_content);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Init layout
        setContentView(R.layout.activity_start);
        EarnCashApplication.getComponent().inject(this);
        ButterKnife.bind(this);
    }
}
