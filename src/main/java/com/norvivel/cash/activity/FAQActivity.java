package com.norvivel.cash.activity;

import android.os.Bundle;

import com.norvivel.cash.R;

public class FAQActivity extends android.support.v7.app.c {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faq);
        b().a(true);
    }
}
