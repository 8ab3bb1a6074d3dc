package com.norvivel.cash.activity.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.norvivel.cash.core.EarnCashApplication;
import com.norvivel.cash.core.manager.AdManager;
import com.norvivel.cash.core.manager.AnalyticsTracker;
import com.norvivel.cash.core.manager.AppSession;
import com.norvivel.cash.core.manager.EarnRepository;
import com.norvivel.cash.core.manager.OfferManager;
import com.norvivel.cash.core.manager.ads.AdLoader;

import javax.inject.Inject;

/**
 * Base class of the main screen's tab fragments. It injects the managers before any view is made
 * and releases the ButterKnife bindings when the view goes away.
 */
public abstract class BaseFragment extends Fragment {

    @Inject
    EarnRepository appPreferences;
    @Inject
    OfferManager offerManager;
    @Inject
    AppSession appSession;
    @Inject
    AdManager dialogHelper;
    @Inject
    AnalyticsTracker pointsHelper;
    @Inject
    AdLoader adLoader;

    /**
     * Set by subclasses from ButterKnife.bind in onCreateView.
     */
    protected Unbinder unbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EarnCashApplication.getComponent().inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    /**
     * The base listener handles no keys, so every event goes on to the EditText.
     */
    public View.OnKeyListener createKeyListener(EditText editText) {
        return (view, keyCode, event) -> false;
    }
}
