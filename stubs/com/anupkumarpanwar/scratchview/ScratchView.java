// Stand-in for ScratchView: a cover over what lies beneath; touch strokes erase it and the share erased is reported when a stroke ends.
package com.anupkumarpanwar.scratchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Arrays;

public class ScratchView extends View {

    public interface IRevealListener {
        void onRevealed(ScratchView scratchView);

        void onRevealPercentChangedListener(ScratchView scratchView, float percent);
    }

    private final Paint cover = new Paint();
    private final float cell, radius;
    private boolean[] erased = new boolean[0];
    private int columns, rows, erasedCount;
    private float lastX, lastY, reported;
    private IRevealListener listener;

    public ScratchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        cell = 4 * density;
        radius = 16 * density;
        cover.setColor(0xFFB0B0B0);
    }

    public void setRevealListener(IRevealListener listener) {
        this.listener = listener;
    }

    /** Covers the card again. */
    public void mask() {
        Arrays.fill(erased, false);
        erasedCount = 0;
        reported = 0;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        columns = (int) Math.ceil(width / cell);
        rows = (int) Math.ceil(height / cell);
        erased = new boolean[columns * rows];
        erasedCount = 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; ) {
                int start = column;
                while (column < columns && !erased[row * columns + column]) {
                    column++;
                }
                if (column > start) {
                    canvas.drawRect(start * cell, row * cell, column * cell, (row + 1) * cell, cover);
                }
                column++;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                erase(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                erase(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                erase(lastX, lastY, x, y);
                report();
                break;
            case MotionEvent.ACTION_CANCEL:
                report();
                break;
            default:
                return false;
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }

    /** Erases the cells within the brush's reach along the stroke from (x0, y0) to (x1, y1). */
    private void erase(float x0, float y0, float x1, float y1) {
        int steps = 1 + (int) (Math.hypot(x1 - x0, y1 - y0) / cell);
        for (int step = 0; step <= steps; step++) {
            float x = x0 + (x1 - x0) * step / steps, y = y0 + (y1 - y0) * step / steps;
            for (int row = Math.max(0, (int) ((y - radius) / cell)); row <= Math.min(rows - 1, (y + radius) / cell); row++) {
                for (int column = Math.max(0, (int) ((x - radius) / cell)); column <= Math.min(columns - 1, (x + radius) / cell); column++) {
                    float dx = (column + 0.5f) * cell - x, dy = (row + 0.5f) * cell - y;
                    if (dx * dx + dy * dy <= radius * radius && !erased[row * columns + column]) {
                        erased[row * columns + column] = true;
                        erasedCount++;
                    }
                }
            }
        }
    }

    private void report() {
        float percent = erased.length == 0 ? 0 : (float) erasedCount / erased.length;
        if (listener == null || percent == reported) {
            return;
        }
        reported = percent;
        listener.onRevealPercentChangedListener(this, percent);
        if (percent == 1) {
            listener.onRevealed(this);
        }
    }
}
