// Stands in for androidx.viewpager.widget.ViewPager: pages side by side, all made at once, the current one
// scrolled into view. A horizontal swipe moves to the next page and the Scroller mScroller settles it (a
// subclass swaps that Scroller by reflection, under the real field name).
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;

public class ViewPager extends ViewGroup {
    private Scroller mScroller;
    private PagerAdapter adapter;
    private final ArrayList<Object> items = new ArrayList<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private int current;
    private int state;
    private float downX;
    private float downY;
    private int downScroll;

    public ViewPager(Context context) { this(context, null); }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) {
            for (int i = 0; i < items.size(); i++) adapter.destroyItem(this, i, items.get(i));
            adapter.pager = null;
        }
        items.clear();
        removeAllViews();
        current = 0;
        scrollTo(0, 0);
        adapter = newAdapter;
        if (adapter != null) {
            adapter.pager = this;
            populate();
        }
    }

    public PagerAdapter getAdapter() { return adapter; }

    void populate() {
        for (int i = items.size(); i < adapter.getCount(); i++) items.add(adapter.instantiateItem(this, i));
        requestLayout();
    }

    public void setCurrentItem(int item) {
        select(item);
        // Jumps straight to the page with no scroll-state calls, while the library animates the
        // move once it has been laid out.
        scrollTo(current * getWidth(), 0);
    }

    /** Every page is kept alive, so any limit is already met. */
    public void setOffscreenPageLimit(int limit) {}

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        // Adding the same listener twice keeps one copy, while the library would call it twice.
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    private void select(int item) {
        item = Math.max(0, Math.min(item, items.size() - 1));
        if (item == current) return;
        current = item;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageSelected(item);
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        for (OnPageChangeListener l : new ArrayList<>(listeners)) l.onPageScrollStateChanged(newState);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = getDefaultSize(0, widthSpec);
        int h = getDefaultSize(0, heightSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int w = r - l;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(i * w, 0, (i + 1) * w, b - t);
        if (mScroller.isFinished()) scrollTo(current * w, 0);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        int w = getWidth();
        if (w > 0) for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageScrolled(l / w, (l % w) / (float) w, l % w);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
            downScroll = getScrollX();
        }
        float dx = Math.abs(ev.getX() - downX);
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && dx > Math.abs(ev.getY() - downY)
                && dx > ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int w = getWidth();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downScroll = getScrollX();
                mScroller.forceFinished(true);
                break;
            case MotionEvent.ACTION_MOVE:
                setState(1);
                scrollTo(Math.max(0, Math.min((items.size() - 1) * w, downScroll + (int) (downX - ev.getX()))), 0);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (w == 0) break;
                // Settles on the page that shows most at release: a scroll of 1.4 page widths
                // gives round(1.4) = page 1. The library also weighs the fling speed, so a quick
                // short swipe turns the page there but snaps back here.
                select(Math.round(getScrollX() / (float) w));
                setState(2);
                mScroller.startScroll(getScrollX(), 0, current * w - getScrollX(), 0);
                postInvalidateOnAnimation();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        } else if (state == 2) {
            setState(0);
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
