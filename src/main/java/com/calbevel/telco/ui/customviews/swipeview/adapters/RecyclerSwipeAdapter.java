package com.calbevel.telco.ui.customviews.swipeview.adapters;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.calbevel.telco.ui.customviews.swipeview.SimpleSwipeListener;
import com.calbevel.telco.ui.customviews.swipeview.SwipeLayout;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * RecyclerView adapter for rows holding a SwipeLayout. It keeps at most one row open: opening a
 * row closes the one open before, and a recycled row shows open only if its own position is the
 * open one.
 *
 * @param <VH> the row's ViewHolder
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private int openPosition = RecyclerView.NO_POSITION;
    /** The SwipeLayouts of the bound rows, each with the listener that knows its position. */
    private final Map<SwipeLayout, PositionListener> boundLayouts = new WeakHashMap<>();

    /**
     * The id of the SwipeLayout in the row at {@code position}.
     */
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        SwipeLayout swipeLayout = holder.itemView.findViewById(getSwipeLayoutResourceId(position));
        if (swipeLayout == null) {
            return;
        }
        PositionListener listener = boundLayouts.get(swipeLayout);
        if (listener == null) {
            listener = new PositionListener();
            boundLayouts.put(swipeLayout, listener);
            swipeLayout.addSwipeListener(listener);
        }
        listener.position = position;
        if (position == openPosition) {
            swipeLayout.open(false);
        } else {
            swipeLayout.close(false);
        }
    }

    private class PositionListener extends SimpleSwipeListener {

        private int position = RecyclerView.NO_POSITION;

        @Override
        public void onOpen(SwipeLayout layout) {
            if (openPosition != position) {
                for (Map.Entry<SwipeLayout, PositionListener> entry : boundLayouts.entrySet()) {
                    if (entry.getKey() != layout && entry.getValue().position == openPosition) {
                        entry.getKey().close(true);
                    }
                }
            }
            openPosition = position;
        }

        @Override
        public void onClose(SwipeLayout layout) {
            if (openPosition == position) {
                openPosition = RecyclerView.NO_POSITION;
            }
        }
    }
}
