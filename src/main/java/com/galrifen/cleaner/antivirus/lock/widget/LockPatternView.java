/*
 * Draws the nine dots and the path through them, and turns touch events into an ordered list of
 * shared Cell objects. onTouchEvent clears on finger down, adds cells through addCell as the
 * finger moves, and hands a copy of the list to the OnPatternListener on lift. onDraw paints from
 * the same list and the last touch point. The drawing flag shared by onTouchEvent and clearPattern
 * stops outside clears from wiping a pattern in progress, and DisplayMode only picks the colour.
 */
package com.galrifen.cleaner.antivirus.lock.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 grid of dots; a finger drawn across them makes a pattern, handed to the listener when lifted.
 */
public class LockPatternView extends View {

    /**
     * One dot of the grid. All nine are built once and reused, so identity and equality agree and
     * List.contains and equals work without an equals override.
     */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int r = 0; r < 3; r++) {
                for (int c = 0; c < 3; c++) {
                    CELLS[r][c] = new Cell(r, c);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        /**
         * Returns the shared instance; a row or column outside 0 to 2 throws
         * ArrayIndexOutOfBoundsException.
         */
        public static Cell of(int row, int column) {
            return CELLS[row][column];
        }
    }

    public enum DisplayMode {
        Correct, Wrong
    }

    public interface OnPatternListener {
        void onPatternStart();

        void onPatternDetected(List<Cell> pattern);
    }

    /**
     * Read at each touch; when false, touches are not consumed and the pattern stays as it is.
     */
    public boolean inputEnabled = true;
    private boolean tactileFeedback;
    private OnPatternListener listener;
    private DisplayMode mode = DisplayMode.Correct;
    private final List<Cell> pattern = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Last touch point, or -1 when no finger is down; onDraw draws the trailing line only while
     * touchX is at least 0.
     */
    private float touchX = -1, touchY = -1;
    /**
     * True between finger down and lift or cancel.
     */
    private boolean drawing;

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnPatternListener(OnPatternListener listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        tactileFeedback = enabled;
    }

    public void setDisplayMode(DisplayMode mode) {
        this.mode = mode;
        invalidate();
    }

    public void clearPattern() {
        if (drawing) {
            return; // a pending clear does not wipe a pattern being drawn
        }
        pattern.clear();
        mode = DisplayMode.Correct;
        touchX = touchY = -1;
        invalidate();
    }

    /**
     * Side of one grid cell: a third of the smaller padded dimension, so the grid is square. A 300
     * by 300 view with no padding gives 100.
     */
    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    /**
     * The grid is centred in the full view, so on a 300 by 300 view the column centres are 50, 150
     * and 250.
     */
    private float centerX(int column) {
        return (getWidth() - cellSize() * 3) / 2 + cellSize() * (column + 0.5f);
    }

    private float centerY(int row) {
        return (getHeight() - cellSize() * 3) / 2 + cellSize() * (row + 0.5f);
    }

    /**
     * Returns the first dot whose centre lies within a third of a cell, about 33 px on that view,
     * so gaps between dots select nothing; null when no dot is hit.
     */
    private Cell hit(float x, float y) {
        float radius = cellSize() / 3;
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                if (Math.hypot(x - centerX(c), y - centerY(r)) <= radius) {
                    return Cell.of(r, c);
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            // drawing is cleared first so clearPattern actually runs, then set so later clears are
            // ignored until the finger lifts.
            case MotionEvent.ACTION_DOWN:
                drawing = false;
                clearPattern();
                drawing = true;
                if (listener != null) listener.onPatternStart();
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                // Batched historical points are replayed so a fast swipe does not skip dots
                // between two events.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    addCell(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                addCell(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
                // The lift point can still add a dot. The copy passed on is not changed by the
                // next drawing, and an empty drawing is not reported.
                addCell(event.getX(), event.getY());
                drawing = false;
                touchX = touchY = -1;
                invalidate();
                if (!pattern.isEmpty() && listener != null) {
                    listener.onPatternDetected(new ArrayList<>(pattern));
                }
                return true;
            // A cancelled gesture is dropped without a callback.
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                clearPattern();
                return true;
        }
        return false;
    }

    private void addCell(float x, float y) {
        touchX = x;
        touchY = y;
        Cell cell = hit(x, y);
        // A dot already in the pattern is never added again, so a pattern holds at most nine
        // cells.
        if (cell != null && !pattern.contains(cell)) {
            if (!pattern.isEmpty()) {
                // a dot passed over between two others joins the pattern too
                Cell last = pattern.get(pattern.size() - 1);
                int dr = cell.row - last.row, dc = cell.column - last.column;
                // A middle dot exists only when both steps are even (0 or 2): (0,0) to (2,2) adds
                // (1,1) and (0,0) to (0,2) adds (0,1), while (0,0) to (2,1) passes over no dot.
                if (Math.abs(dr) != 1 && Math.abs(dc) != 1) {
                    Cell middle = Cell.of(last.row + dr / 2, last.column + dc / 2);
                    if (!pattern.contains(middle)) pattern.add(middle);
                }
            }
            pattern.add(cell);
            if (tactileFeedback) {
                performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = cellSize();
        // One colour serves the lines and the selected dots; Wrong mode changes only the colour.
        int color = mode == DisplayMode.Wrong ? Color.rgb(0xE5, 0x39, 0x35) : Color.rgb(0x1E, 0x88, 0xE5);
        paint.setColor(color);
        paint.setStrokeWidth(size / 12);
        for (int i = 1; i < pattern.size(); i++) {
            Cell a = pattern.get(i - 1), b = pattern.get(i);
            canvas.drawLine(centerX(a.column), centerY(a.row), centerX(b.column), centerY(b.row), paint);
        }
        // The line to the finger trails the last dot until a lift or clear resets touchX to -1.
        if (!pattern.isEmpty() && touchX >= 0) {
            Cell last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), touchX, touchY, paint);
        }
        for (int r = 0; r < 3; r++) {
            for (int c = 0; c < 3; c++) {
                boolean on = pattern.contains(Cell.of(r, c));
                paint.setColor(on ? color : Color.GRAY);
                // Selected dots are drawn larger, a sixth of a cell against a tenth, and after the
                // lines so they sit on top.
                canvas.drawCircle(centerX(c), centerY(r), on ? size / 6 : size / 10, paint);
            }
        }
    }
}
