// Replacement for IndexFastScrollRecyclerView: a RecyclerView with an index bar on its right edge listing the
// sections of its adapter (a SectionIndexer); touching a section scrolls to its first row and shows it large.
package in.myinnos.alphabetsindexfastscrollrecycler;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SectionIndexer;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws an index bar over the list that is always 20 dp wide with 8 dp margins and white 12 dp
 * text, plus a 70 dp preview of the touched section; the library's view lets the bar width,
 * margin, text size and text colour be set, which this stub does not.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {
    public int barColor = Color.BLACK;
    public float barAlpha = 0.6f;
    public boolean barStroke = true;
    public int previewColor = Color.BLACK;
    public float previewAlpha = 0.4f;
    public int touched = -1;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndexBarColor(int colorRes) {
        barColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setIndexBarTransparentValue(float alpha) {
        barAlpha = alpha;
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        barStroke = visible;
    }

    public void setPreviewColor(int colorRes) {
        previewColor = ContextCompat.getColor(getContext(), colorRes);
    }

    public void setPreviewTransparentValue(float alpha) {
        previewAlpha = alpha;
    }

    public Object[] sections() {
        return getAdapter() instanceof SectionIndexer ? ((SectionIndexer) getAdapter()).getSections() : new Object[0];
    }

    public RectF bar() {
        float dp = getResources().getDisplayMetrics().density;
        return new RectF(getWidth() - 28 * dp, 8 * dp, getWidth() - 8 * dp, getHeight() - 8 * dp);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Object[] sections = sections();
        if (sections.length == 0)
            return;
        float dp = getResources().getDisplayMetrics().density;
        RectF bar = bar();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(barColor);
        paint.setAlpha((int) (255 * barAlpha));
        canvas.drawRoundRect(bar, 5 * dp, 5 * dp, paint);
        if (barStroke) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.WHITE);
            canvas.drawRoundRect(bar, 5 * dp, 5 * dp, paint);
            paint.setStyle(Paint.Style.FILL);
        }
        paint.setColor(Color.WHITE);
        paint.setTextSize(12 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        float step = bar.height() / sections.length;
        for (int i = 0; i < sections.length; i++)
            canvas.drawText(String.valueOf(sections[i]), bar.centerX(), bar.top + step * i + (step + paint.getTextSize()) / 2, paint);
        if (touched >= 0 && touched < sections.length) {
            RectF preview = new RectF(getWidth() / 2f - 35 * dp, getHeight() / 2f - 35 * dp, getWidth() / 2f + 35 * dp, getHeight() / 2f + 35 * dp);
            paint.setColor(previewColor);
            paint.setAlpha((int) (255 * previewAlpha));
            canvas.drawRoundRect(preview, 5 * dp, 5 * dp, paint);
            paint.setColor(barColor);
            paint.setTextSize(50 * dp);
            canvas.drawText(String.valueOf(sections[touched]), preview.centerX(), preview.centerY() + paint.getTextSize() / 3, paint);
        }
    }

    public boolean inBar(MotionEvent event) {
        return event.getActionMasked() == MotionEvent.ACTION_DOWN && sections().length > 0 && bar().contains(event.getX(), event.getY());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return inBar(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (touched < 0 && !inBar(event))
            return super.onTouchEvent(event);
        Object[] sections = sections();
        RectF bar = bar();
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            touched = -1;
        } else {
            touched = Math.max(0, Math.min(sections.length - 1, (int) ((event.getY() - bar.top) / bar.height() * sections.length)));
            ((LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(((SectionIndexer) getAdapter()).getPositionForSection(touched), 0);
        }
        invalidate();
        return true;
    }
}
