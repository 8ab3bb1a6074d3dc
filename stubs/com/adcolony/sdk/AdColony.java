// Stand-in for the AdColony rewarded video SDK, which is not available here. It plays nothing: a
// requested video ends at once, watched to the end.
package com.adcolony.sdk;

import android.app.Activity;

/**
 * Plays videos on the activity it was built or last resumed with, and none while paused.
 */
public final class AdColony {

    /** Told when a video has ended; watchedToEnd is false if it was skipped. */
    public interface VideoListener {
        void onVideoFinished(boolean watchedToEnd);
    }

    private Activity activity;
    private VideoListener listener;

    public AdColony(Activity activity) {
        this.activity = activity;
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    public void resume(Activity activity) {
        this.activity = activity;
    }

    /** Drops the activity, so no video plays until the next resume. */
    public void pause() {
        activity = null;
    }

    /**
     * Returns false while paused. Otherwise the video ends before this returns.
     */
    public boolean playVideo() {
        if (activity == null) {
            return false;
        }
        if (listener != null) {
            listener.onVideoFinished(true);
        }
        return true;
    }
}
