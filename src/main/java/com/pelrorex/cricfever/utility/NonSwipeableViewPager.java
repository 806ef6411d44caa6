/*
 * ViewPager that ignores all user touch, so pages change only through code, and every animated
 * page change lasts 350 ms with deceleration. The constructor uses reflection to replace the
 * pager's private mScroller with the nested ViewPagerScroller. If that field cannot be found or
 * set, the exception is printed and the default scroller stays in place.
 */
package com.pelrorex.cricfever.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class NonSwipeableViewPager extends ViewPager {
    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // swap the pager's internal scroller for one with a fixed scroll duration
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(this, new ViewPagerScroller(getContext()));

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {

        // Returning false here and in onTouchEvent stops swipes from ever reaching the paging
        // logic.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }

    public final class ViewPagerScroller extends Scroller {
        public ViewPagerScroller(Context context) {
            super(context, new DecelerateInterpolator());
        }


        @Override
        public final void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // Whatever duration the caller asks for is replaced by 350 ms.
            super.startScroll(startX, startY, dx, dy, 350);
        }
    }
}
