/*
 * Shows a text one character at a time on the main thread and starts again once the whole text is
 * visible. typeText sets the text and restarts the cycle, and the runnable reposts itself every
 * characterDelay milliseconds. Posting is cancelled when the view is detached and resumed when it
 * is attached again.
 */
package com.welritia.spades_offline.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

public class TypeWriterTextView extends MagicTextView {
    private CharSequence text;
    private int index;
    /**
     * Delay in milliseconds between characters. It is read at each post, so a change applies from
     * the next character.
     */
    private long characterDelay = 150L;
    private boolean paused = false;
    private Handler handler = new Handler(Looper.getMainLooper());

    // Loops forever: restarts typing once the whole text is shown
    private Runnable typeRunnable = new Runnable() {
        @Override
        public void run() {
            // A paused run does not repost, so clearing the pause does not resume typing; only
            // typeText or reattaching the view does.
            if (paused) return;
            // For "ab", successive runs show "", "a" and "ab" as index goes 1, 2, 3. At 3 the
            // length is exceeded and the cycle restarts. An empty text keeps restarting every
            // delay.
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(typeRunnable, characterDelay);
            }else{
                typeText(text);
            }
        }
    };
    public TypeWriterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void typeText(CharSequence text) {
        this.text = text;
        index = 0;
        // Removing any pending run first stops two typing loops from interleaving on the same
        // view.
        handler.removeCallbacks(typeRunnable);
        handler.postDelayed(typeRunnable, characterDelay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (text != null) {
            handler.removeCallbacks(typeRunnable);
            handler.postDelayed(typeRunnable, characterDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(typeRunnable);
        super.onDetachedFromWindow();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public void setCharacterDelay(long characterDelay) {
        this.characterDelay = characterDelay;
    }
}
