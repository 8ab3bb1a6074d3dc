/*
 * Shows the FAQ layout with the action bar's up arrow enabled. It extends AppCompatActivity
 * directly, so none of BaseActivity's injection, font wrapping or toolbar helpers apply.
 */
package com.norvivel.cash.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norvivel.cash.R;

public class FAQActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }
}
