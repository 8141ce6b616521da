package com.calbevel.telco.ui.customviews.swipeview;

/**
 * SwipeLayout.SwipeListener that does nothing, for listeners wanting only some of the calls.
 */
public class SimpleSwipeListener implements SwipeLayout.SwipeListener {

    @Override
    public void onOpen(SwipeLayout layout) {
    }

    @Override
    public void onClose(SwipeLayout layout) {
    }
}
