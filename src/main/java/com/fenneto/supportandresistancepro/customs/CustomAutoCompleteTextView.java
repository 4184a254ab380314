/*
 * An auto-complete text field that reports each key event to an optional listener before the input
 * method handles it, without consuming the event.
 */
package com.fenneto.supportandresistancepro.customs;

import android.content.Context;
import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.util.AttributeSet;
import android.view.KeyEvent;

public class CustomAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    private KeyImeChangeListener keyImeListener;

    // notified of key events before the IME handles them
    public interface KeyImeChangeListener{
        void onKeyImeEvent(int keyCode, KeyEvent event);
    }

    public CustomAutoCompleteTextView(Context context) {
        super(context);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setKeyImeChangeListener(KeyImeChangeListener listener) {
        // Only one listener is held; setting another replaces it, and null stops reporting.
        keyImeListener = listener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyImeListener != null)
            keyImeListener.onKeyImeEvent(keyCode, event);
        // Returning false leaves the event unconsumed, so it is still delivered onward after the
        // listener runs.
        return false;
    }

}
