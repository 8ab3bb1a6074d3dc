package com.norvivel.cash.core.manager;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

/**
 * Animates a new text into a TextView with a short vertical slide.
 */
public class AppSession {
    private static final long SLIDE_DURATION_MS = 300L;

    public enum Direction { TOP_TO_BOTTOM, BOTTOM_TO_TOP }

    public AppSession(Context context) {
    }

    /**
     * Sets the text, then slides it in from above (TOP_TO_BOTTOM) or from below (BOTTOM_TO_TOP).
     */
    public void animateText(TextView textView, String text, Direction direction) {
        textView.setText(text);
        float fromY = direction == Direction.TOP_TO_BOTTOM ? -1f : 1f;
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, 0f);
        slide.setDuration(SLIDE_DURATION_MS);
        textView.startAnimation(slide);
    }
}
