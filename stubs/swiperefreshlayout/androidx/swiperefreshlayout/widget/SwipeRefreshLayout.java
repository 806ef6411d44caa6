// Stands in for androidx.swiperefreshlayout.widget.SwipeRefreshLayout: a downward pull on its content, while
// the content is at its top, calls the refresh listener. While it is refreshing a ring in the scheme colours
// shows at the top.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    private boolean refreshing;
    private OnRefreshListener listener;
    private int[] colors = {Color.GRAY};
    private float downY;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SwipeRefreshLayout(Context context) { this(context, null); }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener listener) { this.listener = listener; }

    public boolean isRefreshing() { return refreshing; }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        invalidate();
    }

    public void setColorSchemeResources(int... colorResIds) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) colors[i] = getContext().getColor(colorResIds[i]);
        invalidate();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pulled(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) pulled(ev);
        return true;
    }

    /**
     * Fires as soon as a move goes 64 dp below the touch-down point, with nothing following the
     * finger, whereas the library shows the pull and decides on release.
     */
    private boolean pulled(MotionEvent ev) {
        if (refreshing || ev.getY() - downY < 64 * getResources().getDisplayMetrics().density
                || (getChildCount() > 0 && getChildAt(0).canScrollVertically(-1))) return false;
        setRefreshing(true);
        if (listener != null) listener.onRefresh();
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The ring is drawn standing still, without the library's spinning animation.
        if (!refreshing) return;
        float r = 12 * getResources().getDisplayMetrics().density;
        RectF oval = new RectF(getWidth() / 2f - r, r, getWidth() / 2f + r, 3 * r);
        for (int i = 0; i < colors.length; i++) {
            paint.setColor(colors[i]);
            canvas.drawArc(oval, i * 360f / colors.length, 360f / colors.length - 15, false, paint);
        }
    }

    public interface OnRefreshListener {
        void onRefresh();
    }
}
