// Stand-in for the Vungle rewarded video SDK, which is not available here. It plays nothing: a
// requested ad ends at once, viewed completely.
package com.vungle.sdk;

/**
 * Has an ad ready at all times except while paused.
 */
public final class Vungle {

    /** Told when an ad has ended; completedView is false if it was closed early. */
    public interface AdListener {
        void onAdEnd(boolean completedView);
    }

    private AdListener listener;
    private boolean paused;

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public boolean isAdPlayable() {
        return !paused;
    }

    /** The ad ends before this returns. */
    public void playAd() {
        if (listener != null) {
            listener.onAdEnd(true);
        }
    }
}
