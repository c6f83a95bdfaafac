/*
 * Adds spacing around grid items and paints that spacing in one colour. getItemOffsets reserves
 * dividerTop above the first data row, dividerHeight above every later row and dividerBottom below
 * the last row. It splits the horizontal space so the outer edges get dividerLeft and dividerRight
 * and each inner gap gets dividerMiddle. onDrawOver repeats the same arithmetic to fill those
 * areas. The first headerCount and last footerCount positions get no spacing or paint, and both
 * methods cast the layout manager to GridLayoutManager.
 */
package org.torbevo.list;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.torbevo.core.Lang;

/**
 * RecyclerView 分割线: VERTICAL (GridLayoutManager)
 */

public class SimpleGridDivider extends RecyclerView.ItemDecoration {
    /**
     * One colour shared by every divider; each setter below overwrites it, so the colour from the
     * last call wins.
     */
    private int dividerColor = Lang.rcolor("#dddddd");
    int dividerTop = Lang.dip2px(0);
    int dividerBottom = Lang.dip2px(0);
    int dividerLeft = Lang.dip2px(0);
    int dividerRight = Lang.dip2px(0);
    /**
     * Gap between neighbouring columns; dividerHeight is the gap between rows. Setters store their
     * argument as is.
     */
    int dividerMiddle = Lang.dip2px(15);
    int dividerHeight = Lang.dip2px(15);
    /**
     * Header positions come first and footer positions last; neither gets offsets or paint.
     */
    private int headerCount = 0;
    private int footerCount = 0;

    private Paint dividerPaint = new Paint();

    public SimpleGridDivider(Context context) {

    }

    public SimpleGridDivider dividerLeft(int left, int color){
        this.dividerLeft = left;
        this.dividerColor = color;
        return this;
    }

    public SimpleGridDivider dividerRight(int right, int color){
        this.dividerRight = right;
        this.dividerColor = color;
        return this;
    }

    public SimpleGridDivider dividerVerticalLine(int margin, int color){
        this.dividerMiddle = margin;
        this.dividerColor = color;
        return this;
    }
    public SimpleGridDivider dividerHorizontalLine(int height, int color){
        this.dividerHeight = height;
        this.dividerColor = color;
        return this;
    }

    public SimpleGridDivider headerCount(int count){
        this.headerCount = count;
        return this;
    }

    public SimpleGridDivider footerCount(int count){
        this.footerCount = count;
        return this;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        final int pos = parent.getChildAdapterPosition(view);
        // Rows are counted over data items only: 7 data items in 3 columns give 7/3 = 2, plus 1
        // for the remainder, so 3 rows.
        int dataSize = parent.getAdapter().getItemCount() - headerCount - footerCount;
        int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int rowCount = dataSize / columnCount + (dataSize % columnCount == 0 ? 0 : 1);
        // Indices count from the first data item: with 1 header and 3 columns, position 5 is data
        // index 4, so row 1, column 1.
        int rowIndex = (pos - headerCount) / columnCount;
        int columnIndex = (pos - headerCount) % columnCount;
        // Headers and footers return with the offsets left by super.
        if (pos < headerCount) {
            return;
        } else if (pos >= parent.getAdapter().getItemCount() - footerCount) {
            return;
        }

        if (rowIndex == 0) {
            outRect.top = dividerTop;
        } else {
            outRect.top = dividerHeight;
        }

        // A grid with one row gets both dividerTop and dividerBottom.
        if (rowIndex == rowCount - 1) {
            outRect.bottom = dividerBottom;
        }

        // Each item takes an equal share of all the horizontal spacing in a row, so every column
        // ends up the same width. With the defaults (left 0, right 0, middle 15) and 3 columns:
        // total 30, columnWidth 10.
        int total = dividerLeft + dividerRight + (columnCount - 1) * dividerMiddle;
        int columnWidth = total / columnCount;  //分隔线总宽度平均分给每一列

        // With those numbers, column 0 gets left 0 and right 10, column 1 gets left 0 + 1*(15-10)
        // = 5 and right 5, and column 2 gets left 10 and right 0; both gaps come to 15.
        if (columnIndex == 0) {
            outRect.left = dividerLeft;
            outRect.right = columnWidth - outRect.left;
        } else if (columnIndex == columnCount - 1) {
            outRect.left = columnWidth - dividerRight;
            outRect.right = dividerRight;
        } else {
            // Each gap, this column's left and the one before's right, comes to dividerMiddle.
            outRect.left = dividerLeft + columnIndex * (dividerMiddle - columnWidth);
            outRect.right = columnWidth - outRect.left;
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        // The colour is set at draw time, so setters called after attaching apply when the list
        // next draws.
        dividerPaint.setColor(dividerColor);

        // 绘制分隔线
        int childCount = parent.getChildCount();
        // Visits only the children laid out now; each recomputes the row and column the same way
        // getItemOffsets does, so the painted rectangles match the reserved space.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            final int pos = parent.getChildAdapterPosition(view);
            int dataSize = parent.getAdapter().getItemCount() - headerCount - footerCount;
            int columnCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
            int rowCount = dataSize / columnCount + (dataSize % columnCount == 0 ? 0 : 1);
            int rowIndex = (pos - headerCount) / columnCount;
            int columnIndex = (pos - headerCount) % columnCount;
            if (pos < headerCount) {
                continue;
            } else if (pos >= parent.getAdapter().getItemCount() - footerCount) {
                continue;
            }
            // Item bounds exclude the offsets, so each rectangle is drawn just outside them, in
            // the space getItemOffsets reserved.
            int left = view.getLeft();
            int right = view.getRight();
            int top = view.getTop();
            int bottom = view.getBottom();


            if (rowIndex == 0) {
                // Fills the strip above the item: dividerTop high on the first row, dividerHeight
                // on the others.
                canvas.drawRect(left, top - dividerTop, right, top, this.dividerPaint);
            } else {
                canvas.drawRect(left, top - dividerHeight, right, top, this.dividerPaint);
            }

            if (rowIndex == rowCount - 1) {
                // Only the last data row gets a strip below it.
                canvas.drawRect(left, bottom, right, bottom + dividerBottom, this.dividerPaint);
            }

            int total = this.dividerLeft + this.dividerRight + (columnCount - 1) * this.dividerMiddle;
            int columnWidth = total / columnCount;  //分隔线总宽度平均分给每一列

            // The left and right strips are as wide as outRect.left and outRect.right from
            // getItemOffsets for the same column.
            if (columnIndex == 0) {
                canvas.drawRect(left - this.dividerLeft, top, left, bottom, this.dividerPaint);

                canvas.drawRect(right, top, right + columnWidth - dividerLeft, bottom, this.dividerPaint);
            } else if (columnIndex == columnCount - 1) {
                canvas.drawRect(left - (columnWidth - this.dividerRight), top, left, bottom, this.dividerPaint);

                canvas.drawRect(right, top, right + this.dividerRight, bottom, this.dividerPaint);
            } else {
                // Same value as outRect.left for a middle column, so the strips cover exactly the
                // offset areas.
                final int middleLeft = dividerLeft + columnIndex * (dividerMiddle - columnWidth);
                canvas.drawRect(left - middleLeft, top, left, bottom, this.dividerPaint);

                canvas.drawRect(right, top, right + columnWidth - middleLeft, bottom, this.dividerPaint);
            }

        }
    }
}
