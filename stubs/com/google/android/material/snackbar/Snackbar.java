// Stand-in for the Material Components class (served build not usable here): a short message bar
// at the bottom of the screen with one action.
package com.google.android.material.snackbar;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A bar with a text and an action button, added at the bottom of the first FrameLayout found from
 * the given view upwards. The action runs its listener and removes the bar.
 */
public final class Snackbar {
    public static final int LENGTH_INDEFINITE = -2;

    private final FrameLayout parent;
    private final LinearLayout bar;
    private final TextView text;
    private final Button action;

    private Snackbar(FrameLayout parent, CharSequence message) {
        this.parent = parent;
        bar = new LinearLayout(parent.getContext());
        bar.setOrientation(LinearLayout.HORIZONTAL);
        text = new TextView(parent.getContext());
        text.setText(message);
        bar.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        action = new Button(parent.getContext());
        action.setVisibility(View.GONE);
        bar.addView(action);
    }

    /**
     * Throws IllegalArgumentException when neither the view nor any parent is a FrameLayout.
     */
    public static Snackbar make(View view, CharSequence text, int duration) {
        View current = view;
        while (current != null) {
            if (current instanceof FrameLayout) {
                return new Snackbar((FrameLayout) current, text);
            }
            ViewParent next = current.getParent();
            current = next instanceof View ? (View) next : null;
        }
        throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
    }

    public Snackbar setAction(CharSequence label, final View.OnClickListener listener) {
        action.setText(label);
        action.setVisibility(View.VISIBLE);
        action.setOnClickListener(v -> {
            listener.onClick(v);
            parent.removeView(bar);
        });
        return this;
    }

    public Snackbar setActionTextColor(int color) {
        action.setTextColor(color);
        return this;
    }

    public void show() {
        parent.addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }
}
