/*
 * Registers four offer providers on the shared OfferManager instance, each under its network key,
 * initialises the manager with this context, and then opens the start screen by its action string.
 */
package com.norvivel.cash.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.norvivel.cash.R;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.offer.AdColonyProvider;
import com.norvivel.cash.core.manager.offer.MyOffersProvider;
import com.norvivel.cash.core.manager.offer.NativeXProvider;
import com.norvivel.cash.core.manager.offer.VungleProvider;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        OfferManager.INSTANCE
                .register(OfferManager.AdNetwork.MYOFFERS, new MyOffersProvider())
                .register(OfferManager.AdNetwork.NATIVEX, new NativeXProvider())
                .register(OfferManager.AdNetwork.ADCOLONY, new AdColonyProvider())
                .register(OfferManager.AdNetwork.VUNGLE, new VungleProvider()).init(this);

        startActivity(new Intent(getString(R.string.activity_start)));
        // Finishing removes the splash from the back stack, so Back on the start screen does not
        // return here.
        finish();
    }
}
