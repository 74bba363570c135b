/*
 * Captures a fragment and a fixed set of its views when built, and on each click passes them, plus
 * the clicked view, to a static handler on the fragment class, so that handler needs no stored
 * state of its own to find them.
 */
package com.quavizo.app.core.view.game;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class GameDetailInfoClickListener implements View.OnClickListener {
    public final GameDetailInfoFragment fragment;
    public final TextView textView;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final RecyclerView recyclerView;
    public final LinearLayout layout;

    /**
     * Arguments are stored as given with no null checks, and the same references reach the handler
     * on every click.
     */
    public GameDetailInfoClickListener(GameDetailInfoFragment instance, TextView textView, TextView textView2, TextView textView3, TextView textView4, RecyclerView recyclerView, LinearLayout layout) {
        this.fragment = instance;
        this.textView = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.recyclerView = recyclerView;
        this.layout = layout;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Argument order must match the handler's parameter list, with the clicked view passed
        // last.
        GameDetailInfoFragment.handleClick(fragment, textView, textView2, textView3, textView4, recyclerView, layout, view);
    }
}
