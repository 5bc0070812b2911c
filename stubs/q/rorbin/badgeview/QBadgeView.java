// Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview, not served): draws a rounded badge with
// the number (99+ above 99, nothing at 0) over its target view, through the target's overlay.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int number;
    private int gravity = Gravity.END | Gravity.TOP;
    private int textColor = Color.WHITE;
    private int backgroundColor = Color.RED;
    private float offsetX;
    private float offsetY;
    private float padding;
    private View target;
    private final Drawable drawable = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    public QBadgeView(Context context) {
        super(context);
        paint.setTextSize(px(TypedValue.COMPLEX_UNIT_SP, 11));
        paint.setTextAlign(Paint.Align.CENTER);
        padding = px(TypedValue.COMPLEX_UNIT_DIP, 5);
        offsetX = offsetY = px(TypedValue.COMPLEX_UNIT_DIP, 1);
    }

    private float px(int unit, float value) {
        return TypedValue.applyDimension(unit, value, getResources().getDisplayMetrics());
    }

    @Override
    public Badge bindTarget(View target) {
        this.target = target;
        // The badge is drawn in the target's overlay, and the target stays where it is in its
        // parent; QBadgeView instead replaces the target in its parent with a container of its own
        // that holds both the target and the badge.
        target.getOverlay().add(drawable);
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> refresh());
        refresh();
        return this;
    }

    private void refresh() {
        if (target != null) {
            drawable.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.invalidate();
        }
    }

    private void drawBadge(Canvas canvas) {
        if (number == 0 || target == null) {
            return;
        }
        // A negative number is drawn here as its digits with a minus sign; QBadgeView draws a
        // plain dot with no text for a negative number.
        String text = number > 99 ? "99+" : String.valueOf(number);
        Paint.FontMetrics fm = paint.getFontMetrics();
        float h = fm.descent - fm.ascent + padding * 2;
        float w = Math.max(h, paint.measureText(text) + padding * 2);
        Rect box = new Rect();
        Gravity.apply(gravity, (int) w, (int) h, new Rect(0, 0, target.getWidth(), target.getHeight()),
                (int) offsetX, (int) offsetY, box, target.getLayoutDirection());
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(box), h / 2, h / 2, paint);
        paint.setColor(textColor);
        canvas.drawText(text, box.exactCenterX(), box.exactCenterY() - (fm.ascent + fm.descent) / 2, paint);
    }

    @Override
    public int getBadgeNumber() {
        return number;
    }

    @Override
    public void setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        refresh();
    }

    @Override
    public int getBadgeGravity() {
        return gravity;
    }

    @Override
    public void setBadgeGravity(int gravity) {
        this.gravity = gravity;
        refresh();
    }

    @Override
    public int getBadgeTextColor() {
        return textColor;
    }

    @Override
    public void setBadgeTextColor(int color) {
        textColor = color;
        refresh();
    }

    @Override
    public int getBadgeBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public void setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        refresh();
    }

    @Override
    public void setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetX) : offsetX;
        this.offsetY = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, offsetY) : offsetY;
        refresh();
    }

    @Override
    public void setBadgeTextSize(float size, boolean isSpValue) {
        paint.setTextSize(isSpValue ? px(TypedValue.COMPLEX_UNIT_SP, size) : size);
        refresh();
    }

    @Override
    public void setBadgePadding(float padding, boolean isDpValue) {
        this.padding = isDpValue ? px(TypedValue.COMPLEX_UNIT_DIP, padding) : padding;
        refresh();
    }
}
