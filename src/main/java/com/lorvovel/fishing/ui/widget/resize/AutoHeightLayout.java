/*
 * Callers show or hide the panel with showAutoHeightView and hideAutoHeightView. onSizeChanged
 * infers the keyboard from changes in height, records the keyboard's height for the next panel and
 * tells the OnKeyboardListener. Both paths write keyboardState, so it reflects whichever of those
 * events came last.
 */
package com.lorvovel.fishing.ui.widget.resize;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lorvovel.fishing.utils.DisplayUtils;

/**
 * Root of a screen with a panel (the auto height view) that takes the soft keyboard's place. The window
 * resizes for the keyboard, so a shrink of the layout by more than a quarter means the keyboard came up,
 * and growing back means it went down. keyboardState: 100 neither shown, 102 the panel shown, 103 the
 * keyboard shown.
 */
public class AutoHeightLayout extends LinearLayout {

    public static final int KEYBOARD_STATE_NONE = 100;
    public static final int KEYBOARD_STATE_PANEL = 102;
    public static final int KEYBOARD_STATE_KEYBOARD = 103;

    public interface OnKeyboardListener {
        void onKeyboardShown();

        void onKeyboardHidden();
    }

    /**
     * Public and writable from outside, but every show, hide or keyboard event here overwrites it.
     */
    public int keyboardState = KEYBOARD_STATE_NONE;

    private View autoHeightView;
    private OnKeyboardListener onKeyboardListener;
    // Until the keyboard has been seen, the panel takes this height.
    private int keyboardHeight;
    /**
     * Set when a keyboard show is detected. Growth counts as the keyboard leaving only while this
     * is true.
     */
    private boolean keyboardShown;

    public AutoHeightLayout(Context context) {
        this(context, null);
    }

    public AutoHeightLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 240 dp, which is 720 px at density 3.0. It is replaced by the measured keyboard height
        // once a keyboard show has been seen.
        keyboardHeight = DisplayUtils.dpToPx(context, 240);
    }

    public void setAutoHeightLayoutView(View view) {
        autoHeightView = view;
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        onKeyboardListener = listener;
    }

    public void showAutoHeightView() {
        if (autoHeightView != null) {
            ViewGroup.LayoutParams params = autoHeightView.getLayoutParams();
            // Sizes the panel to the last known keyboard height, so the panel takes the same space
            // the keyboard took.
            params.height = keyboardHeight;
            autoHeightView.setLayoutParams(params);
            autoHeightView.setVisibility(View.VISIBLE);
        }
        keyboardState = KEYBOARD_STATE_PANEL;
    }

    public void hideAutoHeightView() {
        if (autoHeightView != null) {
            autoHeightView.setVisibility(View.GONE);
        }
        keyboardState = KEYBOARD_STATE_NONE;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The first sizing (old height 0) and any change of width are not treated as keyboard
        // events: they neither change state nor notify the listener.
        if (oldh == 0 || w != oldw) {
            return;
        }
        // A shrink of more than a quarter of the old height counts as the keyboard coming up. For
        // example, going from 1800 px to 1100 px is a drop of 700, which is above 450, so the
        // keyboard is taken to be 700 px tall.
        if (oldh - h > oldh / 4) {
            keyboardHeight = oldh - h;
            keyboardShown = true;
            // The keyboard takes the panel's place.
            if (autoHeightView != null) {
                autoHeightView.setVisibility(View.GONE);
            }
            keyboardState = KEYBOARD_STATE_KEYBOARD;
            if (onKeyboardListener != null) {
                onKeyboardListener.onKeyboardShown();
            }
        } else if (h - oldh > h / 4 && keyboardShown) {
            keyboardShown = false;
            // A keyboard show hides the panel, so this becomes PANEL only if showAutoHeightView
            // ran while the keyboard was up.
            keyboardState = autoHeightView != null && autoHeightView.getVisibility() == View.VISIBLE
                    ? KEYBOARD_STATE_PANEL : KEYBOARD_STATE_NONE;
            if (onKeyboardListener != null) {
                onKeyboardListener.onKeyboardHidden();
            }
        }
    }
}
