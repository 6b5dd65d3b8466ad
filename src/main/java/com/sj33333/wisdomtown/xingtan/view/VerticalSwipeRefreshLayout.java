/*
 * Tracks each gesture from its down event and refuses to intercept once horizontal travel passes
 * the touch slop and exceeds vertical travel. From then until the next down it keeps refusing, so
 * a sideways drag stays with the child.
 */
package com.sj33333.wisdomtown.xingtan.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * A SwipeRefreshLayout that leaves a drag to its child once the drag turns out to be sideways.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {
    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean sideways;

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = event.getX();
                startY = event.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(event.getX() - startX);
                // Example: with a slop of 8, moving 20 px across and 5 down marks the gesture
                // sideways; 20 across and 30 down does not.
                if (sideways || (dx > touchSlop && dx > Math.abs(event.getY() - startY))) {
                    sideways = true;
                    return false;
                }
                break;
        }
        return super.onInterceptTouchEvent(event);
    }
}
