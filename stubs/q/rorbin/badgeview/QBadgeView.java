// Replacement for QBadgeView: a number in a coloured circle drawn in a corner (gravity h) of the view it is
// bound to (b); colours a (circle) and b (number), number size c (applied by f()), i(n) sets the number
// (0 shows nothing), e() works out the badge centre s, a(centre) hides the badge with a shrink.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

public class QBadgeView extends View {
    public int a = Color.RED;
    public int b = Color.WHITE;
    public int c;
    public int h = Gravity.TOP | Gravity.END;
    public TextPaint y = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public ViewGroup C;
    public PointF s = new PointF();
    public int number;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public QBadgeView(Context context) {
        super(context);
    }

    // draws over the target, added to it (a ViewGroup) as a full-size child
    public QBadgeView b(View target) {
        // Only a ViewGroup target works; QBadgeView itself wraps any view in its own container.
        C = (ViewGroup) target;
        C.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public void f() {
        y.setTextSize(c);
    }

    public QBadgeView i(int number) {
        this.number = number;
        invalidate();
        return this;
    }

    public int size() {
        return (int) (Math.max(y.measureText(String.valueOf(number)), y.getTextSize()) * 1.6f);
    }

    public void e() {
        Rect box = new Rect();
        Gravity.apply(h, size(), size(), new Rect(0, 0, getWidth(), getHeight()), box, getLayoutDirection());
        s.set(box.exactCenterX(), box.exactCenterY());
    }

    public void a(PointF centre) {
        setPivotX(centre.x);
        setPivotY(centre.y);
        animate().scaleX(0f).scaleY(0f).withEndAction(new Runnable() {
            @Override
            public void run() {
                C.removeView(QBadgeView.this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Negative numbers show as text; QBadgeView shows a plain dot for them.
        if (number == 0)
            return;
        e();
        paint.setColor(a);
        canvas.drawCircle(s.x, s.y, size() / 2f, paint);
        String text = String.valueOf(number);
        y.setColor(b);
        canvas.drawText(text, s.x - y.measureText(text) / 2, s.y - (y.ascent() + y.descent()) / 2, y);
    }
}
