/*
 * Adds a small filled circle to a window's decor view and flies it along a quadratic Bézier curve
 * from one view to another, then removes it. The static startAnim overloads build the view, whose
 * constructor attaches it to the decor view, and start the animation at once. A ValueAnimator
 * produces Point values through BezierEvaluator, and each update moves the view with setX/setY.
 * When the animation ends, removal is posted to the decor view and the optional listener is
 * notified.
 */
package com.galvora.athome100.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.galvora.athome100.R;
import com.galvora.athome100.utils.UIUtils;

/**
 * 购物车抛物线动画
 */

public class ShopCartAnimView extends View implements ValueAnimator.AnimatorUpdateListener {
    //View的大小规定是固定的20 * 20
    public static final int VIEW_SIZE = 20;
    //开始点
    protected Point startPoint;
    //终点
    protected Point endPoint;
    //半径
    protected int radius;
    protected Paint paint;
    protected Context context;
    private ViewGroup root;

    /**
     * Same as the listener overload, but nothing is called back when the flight ends.
     */
    public static void startAnim(Window window, View startView, View endView) {
        ShopCartAnimView shopCartAnimView = new ShopCartAnimView(window);
        shopCartAnimView.startBeizerAnimation(startView, endView, null);
    }

    public static void startAnim(Window window, View startView, View endView, ShopCartAnimViewListener listener) {
        ShopCartAnimView shopCartAnimView = new ShopCartAnimView(window);
        shopCartAnimView.startBeizerAnimation(startView, endView, listener);
    }

    /**
     * Building an instance already adds it to the window's view tree, which is why only the
     * startAnim factories call this.
     */
    private ShopCartAnimView(Window window) {
        super(window.getContext());

        context = window.getContext();
        paint = new Paint();
        paint.setColor(getResources().getColor(R.color.colorPrimary));
        paint.setAntiAlias(true);
        //将该view放入activity中的decorview中
        root = (ViewGroup) window.getDecorView();
        root.addView(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //转化为像素px赋值
        int viewSize = UIUtils.dip2px(context, VIEW_SIZE);
        // The measure specs are ignored: the view is always VIEW_SIZE dp square, and the dot fills
        // it, so a 60 px size gives radius 30.
        setMeasuredDimension(viewSize, viewSize);
        radius = viewSize / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        //画自己的
        canvas.drawCircle(this.getMeasuredWidth() / 2, this.getMeasuredHeight() / 2, radius, paint);
        super.onDraw(canvas);
    }

    /**
     * The decor view is the window's root, so the window coordinates from getLocationInWindow can
     * be used directly as this view's X and Y. Both points are top-left corners.
     */
    public void startBeizerAnimation(View startView, View endView, final ShopCartAnimViewListener listener) {
        int[] startPosition = new int[2];
        int[] endPosition = new int[2];

        startView.getLocationInWindow(startPosition);
        endView.getLocationInWindow(endPosition);
        //获得终点X的赋值（使红点到达View中心的位置）
        endPosition[0] = endPosition[0] + (endView.getWidth() - UIUtils.dip2px(context, VIEW_SIZE)) / 2;
        //获得起始点的坐标
        startPoint = new Point(startPosition[0], startPosition[1]);
        //获得结束点的坐标
        endPoint = new Point(endPosition[0], endPosition[1]);

        // 计算控制点的　--偏上
        int centerX = (startPoint.x + endPoint.x) / 2;
        // The control point sits halfway between the ends horizontally and 100 dp above the start,
        // so the path bulges upward. For example, start x 100 and end x 500 give control x 300.
        int controlY = startPoint.y - UIUtils.dip2px(this.context, 100);
        Point controlPosition = new Point(centerX, controlY);
        //设置属性动画(从点的开始坐标到结束坐标，采用的是自定义的Evalutor)
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierEvaluator(controlPosition), startPoint, endPoint);
        //将进度条更新监听设置为自生
        valueAnimator.addUpdateListener(this);

        // Duration in milliseconds.
        valueAnimator.setDuration(500);
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            //动画结束后将视图移除
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Posting defers the removal to a later UI-thread message instead of changing the
                // view tree inside the animator's end callback. The listener below therefore runs
                // before the view is actually gone.
                root.post(new Runnable() {
                    @Override
                    public void run() {
                        root.removeView(ShopCartAnimView.this);
                    }
                });
                if (listener != null) {
                    listener.animEnd();
                }
            }
        });
        // The dot speeds up and then slows down, so the curve parameter does not advance evenly in
        // time.
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //获得当前进度比例下的坐标()
        Point point = (Point) animation.getAnimatedValue();
        // The Point is the evaluator's output for the current interpolated fraction and becomes
        // the view's top-left corner.
        setX(point.x);
        setY(point.y);
        invalidate();
    }

    public class BezierEvaluator implements TypeEvaluator<Point> {
        private Point controllPoint;

        public BezierEvaluator(Point controllPoint) {
            this.controllPoint = controllPoint;
        }

        @Override
        public Point evaluate(float t, Point startValue, Point endValue) {
            // This is the quadratic Bézier formula (1-t)²·start + 2t(1-t)·control + t²·end. At
            // t=0.5 with start y 800, control y 500 and end y 200, y = 200 + 250 + 50 = 500. The
            // int cast truncates fractional pixels.
            int x = (int) ((1 - t) * (1 - t) * startValue.x + 2 * t * (1 - t) * controllPoint.x + t * t * endValue.x);
            int y = (int) ((1 - t) * (1 - t) * startValue.y + 2 * t * (1 - t) * controllPoint.y + t * t * endValue.y);
            return new Point(x, y);
        }
    }

    /**
     * Called from onAnimationEnd, only when a non-null listener was passed to startAnim.
     */
    public interface ShopCartAnimViewListener {
        /**
         * 动画结束
         */
        void animEnd();

    }

}
