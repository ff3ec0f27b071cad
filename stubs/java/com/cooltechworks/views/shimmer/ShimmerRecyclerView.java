/*
 * Stand-in for ShimmerRecyclerView (com.cooltechworks, not served): a RecyclerView that shows a
 * list of grey placeholder rows while its data loads. Only the members the app calls.
 */
package com.cooltechworks.views.shimmer;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class ShimmerRecyclerView extends RecyclerView {

    private static final int DEMO_ROWS = 10;

    private Adapter actualAdapter;
    private boolean shimmering;

    public ShimmerRecyclerView(Context context) {
        super(context);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShimmerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** The list's own adapter; while the placeholder shows it is kept and shown on hide. */
    @Override
    public void setAdapter(Adapter adapter) {
        actualAdapter = adapter;
        if (!shimmering) {
            super.setAdapter(adapter);
        }
    }

    /** Shows the placeholder rows in place of the list's own adapter. */
    public void showShimmerAdapter() {
        shimmering = true;
        super.setAdapter(new PlaceholderAdapter());
    }

    /** Puts the list's own adapter back. */
    public void hideShimmerAdapter() {
        shimmering = false;
        super.setAdapter(actualAdapter);
    }

    /**
     * Rows are still grey blocks here, unlike the library, whose placeholder rows animate a
     * shimmer.
     */
    private static class PlaceholderAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = new View(parent.getContext());
            int height = (int) (72 * parent.getResources().getDisplayMetrics().density);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            params.setMargins(0, 0, 0, height / 8);
            row.setLayoutParams(params);
            row.setBackgroundColor(Color.rgb(0xE6, 0xE8, 0xEB));
            return new ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return DEMO_ROWS;
        }
    }
}
