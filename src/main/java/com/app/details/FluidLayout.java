/*
 * Lays out its children in rows, left to right, starting a new row when the next child would pass
 * the right edge, with horizontalSpace between neighbours and rowSpace between rows. setLabels
 * fills it with styled TextViews. onMeasure and onLayout walk the visible children with the same
 * wrap rule, so the measured height matches the rows laid out; gone children take no space.
 */
package com.app.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.resources.AppResources;

import java.util.List;

/**
 * Label group that lays its children out left to right and wraps them onto a new line when a
 * line is full. Spacing and label colours come from the FluidLayout styleable.
 */
public class FluidLayout extends ViewGroup {

    private int horizontalSpace;
    private int rowSpace;
    private int textColor = 0xff666666;
    private int txtBgColor = 0;
    private Drawable txtBgDrawable;

    public FluidLayout(Context context) {
        this(context, null);
    }

    public FluidLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FluidLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = context.getResources().getDisplayMetrics().density;
        // Both gaps default to 8dp, for example 24 px at density 3, and the XML attributes below
        // override them.
        horizontalSpace = (int) (8 * density);
        rowSpace = (int) (8 * density);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, AppResources.StyleableIds.FluidLayout);
            horizontalSpace = a.getDimensionPixelSize(AppResources.StyleableIds.FluidLayout_leftAndRightSpace, horizontalSpace);
            rowSpace = a.getDimensionPixelSize(AppResources.StyleableIds.FluidLayout_rowSpace, rowSpace);
            textColor = a.getColor(AppResources.StyleableIds.FluidLayout_textColor, textColor);
            txtBgColor = a.getColor(AppResources.StyleableIds.FluidLayout_txtBgColor, txtBgColor);
            txtBgDrawable = a.getDrawable(AppResources.StyleableIds.FluidLayout_txtBgDrawable);
            // The TypedArray is handed back once read, as the framework requires.
            a.recycle();
        }
    }

    /**
     * Replaces the children with one label per text; clickable labels take touches.
     */
    public void setLabels(List<String> labels, boolean clickable) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        // Labels get 10dp of padding across and a third of that vertically, for example 30 and 10
        // px at density 3.
        int padH = (int) (10 * getResources().getDisplayMetrics().density);
        int padV = padH / 3;
        for (String label : labels) {
            TextView text = new TextView(getContext());
            text.setText(label);
            text.setTextColor(textColor);
            text.setPadding(padH, padV, padH, padV);
            if (txtBgDrawable != null) {
                // Each label gets its own Drawable made from the shared constant state, since one
                // Drawable object keeps a single set of bounds and state; without a constant state
                // the same object is shared.
                text.setBackground(txtBgDrawable.getConstantState() != null
                        ? txtBgDrawable.getConstantState().newDrawable() : txtBgDrawable);
            } else if (txtBgColor != 0) {
                // Reached only without a drawable, and skipped when the colour is 0.
                text.setBackgroundColor(txtBgColor);
            }
            text.setClickable(clickable);
            addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width there is no limit, so every child stays on one row and the
        // width becomes the widest row plus padding.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int x = 0, lineHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A child wraps only when it is not first on its row, so a child wider than the row
            // still gets a row to itself. For example, with maxWidth 300, gap 8 and widths 120,
            // 120, 100, x goes 128, then 256, then 256 + 100 > 300 sends the third to a new row.
            if (!unbounded && x > 0 && x + w > maxWidth) {
                height += lineHeight + rowSpace;
                x = 0;
                lineHeight = 0;
            }
            x += w + horizontalSpace;
            // Taking off the trailing gap keeps the last child's spacing out of the width.
            widest = Math.max(widest, x - horizontalSpace);
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // The last row's height is added here, since the loop adds a row only when it leaves it.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // A bounded width takes the whole offered size, not just the widest row.
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight()
                : MeasureSpec.getSize(widthMeasureSpec);
        // resolveSize caps each size under AT_MOST and uses the spec's size under EXACTLY.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right limit in the view's own coordinates; with x starting at paddingLeft this is the
        // same test as onMeasure's x + w > maxWidth.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x > paddingLeft means the child is not first on its row, matching onMeasure's x > 0.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + rowSpace;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + horizontalSpace;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
