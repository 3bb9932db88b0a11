/*
 * A RecyclerView that decides, for each gesture, whether its parent may intercept touches. It
 * records the down point and keeps the parent out while the drag is mostly horizontal or while the
 * list can still scroll in the drag's direction. It hands control back on release or cancel, and
 * every event still goes through the normal dispatch.
 */
package com.quarolia.zsdksyxj.team.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewAtViewPager2 extends RecyclerView {
    /**
     * Down-point coordinates in view pixels, set on each ACTION_DOWN and used as the origin for
     * every following move.
     */
    public int downX;
    public int downY;

    public RecyclerViewAtViewPager2(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getX();
                downY = (int) ev.getY();
                // The parent is blocked from the start so it cannot take the gesture before the
                // first move is measured.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                int moveX = (int) ev.getX();
                int moveY = (int) ev.getY();
                int disX = moveX - downX;
                int disY = moveY - downY;
                // Ties count as vertical, so a move of 30 across and 30 down takes the else
                // branch. There downY - moveY gives the scroll direction: dragging from y=500 up
                // to y=400 asks canScrollVertically(100), whether the list can move further toward
                // its end.
                if (Math.abs(disX) > Math.abs(disY)) {
                    //水平滑动，不让父布局拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    //竖直滑动，看RecyclerView是否还能滚动
                    if (canScrollVertically(downY - moveY)) {
                        //RecyclerView可以滚动，交给RecyclerView处理
                        getParent().requestDisallowInterceptTouchEvent(true);
                    } else {
                        //RecyclerView不能滚动，交给父布局处理
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Releasing the block on up or cancel leaves the parent free to intercept the next
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        // The return value is always the normal RecyclerView dispatch; the code above only toggles
        // the parent's interception.
        return super.dispatchTouchEvent(ev);
    }
}
