/*
 * A container for exactly one child that lays the child out pushed down by its height minus a peek
 * height, and lets a vertical drag slide it up. Touch moves scroll the container directly, a
 * release settles it fully open or closed through a Scroller, and computeScroll feeds the
 * Scroller's positions into scrollTo. onMeasure computes maxScroll before onLayout uses it, and
 * currentScrollY and opened carry the drag state between touch events.
 */
package cn.talvilio.sleep.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;

import cn.talvilio.sleep.R;

public class MyScrollerView extends LinearLayout {

    private int currentScrollY; //记录childView被滑动过的距离，与getScrollY方法不一样
    private int maxScroll; //childView 高度和 peekHeight 的差值
    private float peekHeight; //默认显示的高度,从其构造函数里面获取你设置的该属性
    private boolean opened = false; //childView是否已经显示的控制字段
    private Scroller scroller;
    /**
     * Finger y of the latest move; downY is reset to it after each handled move, so offsets are
     * per-event deltas, not totals from the press.
     */
    private int lastTouchY;
    private int downY;
    private View contentView; //此 自定义控件的 第一个childView

    public MyScrollerView(Context context) {
        this(context, null);
    }

    public MyScrollerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyScrollerView);
        // The value is in pixels and defaults to 200 when unset.
        peekHeight = ta.getDimension(R.styleable.MyScrollerView_peek_height, 200);
        ta.recycle();
        //定义一个Scroller对象
        initScroller(context);
    }

    private void initScroller(Context context) {
        scroller = new Scroller(context);
        setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        //动画还在移动状态
        if (scroller.computeScrollOffset()) {
            //父类重新滑动scrollTo
            scrollTo(0, scroller.getCurrY());
            //重绘
            postInvalidate();
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        int count = getChildCount();
        // Measuring and layout use the first child directly, so inflation fails at once on zero or
        // several children.
        if (count == 0 || getChildAt(0) == null) {
            throw new RuntimeException("没有子控件！");
        } else if (count > 1) {
            throw new RuntimeException("只能有一个子控件！");
        }
        contentView = getChildAt(0);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        //子控件向下偏移 maxScroll，默认只露出 peekHeight 的高度
        contentView.layout(0,
                maxScroll,
                contentView.getMeasuredWidth(), contentView.getMeasuredHeight() + maxScroll);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //contentView实际的高度减去 设定在屏幕上显示的高度，控件滑动后就显示在屏幕外头，显示在屏幕上的就是peekHeight的大小
        maxScroll = (int) (contentView.getMeasuredHeight() - peekHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                // Opens when dragged past a quarter of maxScroll, 100 px in the example above; a
                // shorter drag, or any release while already open, takes the else branch and
                // animates back to zero.
                if (!opened && currentScrollY > maxScroll / 4) {
                    currentScrollY = maxScroll;
                    // The Scroller runs from the current scrollY by the remaining distance, and
                    // computeScroll applies each step.
                    scroller.startScroll(0, getScrollY(), 0, maxScroll - getScrollY());
                    invalidate();
                    opened = true;

                } else {
                    currentScrollY = 0;
                    scroller.startScroll(0, getScrollY(), 0, -getScrollY());
                    postInvalidate();
                    opened = false;
                }
                break;
            case MotionEvent.ACTION_DOWN:
                downY = (int) event.getY();
                //已展开，或按在露出的子控件上时消费事件
                if (opened || downY >= maxScroll) {
                    // Returning true claims the gesture so the following move and up events reach
                    // this view.
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                lastTouchY = (int) event.getY();
                // A positive offset means the finger moved up since the last handled event.
                int offsetY = downY - lastTouchY;
                if (offsetY > 0) {
                    currentScrollY += offsetY;
                    if (currentScrollY > maxScroll) {
                        currentScrollY = maxScroll;
                    }
                    // Once the clamp reaches maxScroll, no scrollBy runs, so the content stops
                    // moving at the open position.
                    if (currentScrollY < maxScroll) {
                        scrollBy(0, offsetY);
                        downY = lastTouchY;
                        return true;
                    }
                }
                else if (offsetY < 0 && opened) {
                    currentScrollY += offsetY;
                    if (currentScrollY < 0) {
                        currentScrollY = 0;
                    }
                    if (currentScrollY > 0) {
                        scrollBy(0, offsetY);
                    }
                    downY = lastTouchY;
                    return true;
                }
                break;
        }
        return super.onTouchEvent(event);
    }


}
