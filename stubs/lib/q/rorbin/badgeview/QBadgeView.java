// Stand-in for q.rorbin.badgeview.QBadgeView: written from this project's calls; the library is not
// served by any registry. A View laid over its target in the target's parent overlay (the target is not
// moved), drawing a red number badge at the chosen gravity; 0 hides it, more than 99 shows "99+".
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {

    private static final float MARGIN_DP = 16;

    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private View mTarget;
    private int mBadgeNumber;
    private int mGravity = Gravity.END | Gravity.TOP;
    private float mOffsetX, mOffsetY;

    private final OnLayoutChangeListener mFollowTarget =
            (v, l, t, r, b, ol, ot, or, ob) -> followTarget();

    public QBadgeView(Context context) {
        super(context);
        mBadgePaint.setColor(0xFFE84E40);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(11));
    }

    /** Shows the badge over target; binding again to the same target changes nothing. */
    public QBadgeView bindTarget(View target) {
        if (target == mTarget) {
            return this;
        }
        if (mTarget != null) {
            mTarget.removeOnLayoutChangeListener(mFollowTarget);
            ((ViewGroup) mTarget.getParent()).getOverlay().remove(this);
        }
        mTarget = target;
        ((ViewGroup) target.getParent()).getOverlay().add(this);
        target.addOnLayoutChangeListener(mFollowTarget);
        followTarget();
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mGravity = gravity;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeTextSize(float size, boolean isSpValue) {
        mTextPaint.setTextSize(isSpValue
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics())
                : size);
        invalidate();
        return this;
    }

    /** Moves the badge inwards from the gravity edges by these amounts. */
    public QBadgeView setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? dp(offsetX) : offsetX;
        mOffsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        mBadgeNumber = badgeNumber;
        invalidate();
        return this;
    }

    private String badgeText() {
        return mBadgeNumber <= 0 ? "" : mBadgeNumber > 99 ? "99+" : String.valueOf(mBadgeNumber);
    }

    /** Covers the target plus a margin, so a badge pushed past the target's edge is still drawn. */
    private void followTarget() {
        int m = (int) dp(MARGIN_DP);
        layout(mTarget.getLeft() - m, mTarget.getTop() - m, mTarget.getRight() + m, mTarget.getBottom() + m);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = badgeText();
        if (text.isEmpty()) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        int height = (int) (textHeight + dp(2));
        int width = Math.max(height, (int) (mTextPaint.measureText(text) + dp(8)));
        Rect badge = new Rect();
        int m = (int) dp(MARGIN_DP);
        Gravity.apply(mGravity, width, height, new Rect(m, m, getWidth() - m, getHeight() - m),
                (int) mOffsetX, (int) mOffsetY, badge, mTarget.getLayoutDirection());
        canvas.drawRoundRect(new RectF(badge), height / 2f, height / 2f, mBadgePaint);
        canvas.drawText(text, badge.exactCenterX(), badge.exactCenterY() - (fm.ascent + fm.descent) / 2, mTextPaint);
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
