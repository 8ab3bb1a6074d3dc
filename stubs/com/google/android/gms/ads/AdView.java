// Stand-in for Google Mobile Ads' banner AdView, which is not available here. It is an empty
// FrameLayout that can sit in a layout; loading fetches and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Banner view. The ad unit id must be set before loadAd.
 */
public class AdView extends FrameLayout {

    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Throws IllegalStateException if no ad unit id was set.
     */
    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set before loadAd is called.");
        }
    }

    /** Nothing is loaded or refreshed, so pause, resume and destroy have nothing to act on. */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
