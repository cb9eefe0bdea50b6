package com.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image drawn in a circle, or in a rounded rectangle once a corner radius is set, with an
 * optional border. A ratio makes its height follow its width.
 */
public class CircleImageView extends ImageView
{
	private final Path clip = new Path();
	private final RectF bounds = new RectF();
	private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int borderWidth = 0;
	/**
	 * -1 means no corner radius is set, and onDraw clips to an oval.
	 */
	private float radiusX = -1;
	private float radiusY = -1;
	private int ratioWidth = 0;
	private int ratioHeight = 0;

	public CircleImageView(Context context)
	{
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public CircleImageView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	/**
	 * Height = width * height / width of the ratio, e.g. 1:1 gives a square.
	 */
	public void setRatio(int width, int height)
	{
		ratioWidth = width;
		ratioHeight = height;
		requestLayout();
	}

	public void setAspectRatio(int width, int height)
	{
		setRatio(width, height);
	}

	/**
	 * A width of 0 draws no border.
	 */
	public void setBorder(int color, int width)
	{
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setColor(color);
		borderPaint.setStrokeWidth(width);
		borderWidth = width;
		invalidate();
	}

	/**
	 * Radii in dp; the image is then a rounded rectangle instead of a circle.
	 */
	public void setCornerRadius(int radiusX, int radiusY)
	{
		float density = getResources().getDisplayMetrics().density;
		// Converted from dp to px, e.g. 8 dp at density 2 is 16 px. The setBorder width, by
		// contrast, is taken as px.
		this.radiusX = radiusX * density;
		this.radiusY = radiusY * density;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (ratioWidth > 0 && ratioHeight > 0)
		{
			int width = getMeasuredWidth();
			// Height follows the measured width, e.g. ratio 4:3 at 400 px gives 300 px. A ratio
			// side of zero or less keeps the normal measure.
			setMeasuredDimension(width, width * ratioHeight / ratioWidth);
		}
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		// The stroke is centred on the path, so insetting the shape by half the border width keeps
		// the border inside the view.
		float inset = borderWidth / 2f;
		bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
		clip.reset();
		if (radiusX < 0)
		{
			clip.addOval(bounds, Path.Direction.CW);
		}
		else
		{
			clip.addRoundRect(bounds, radiusX, radiusY, Path.Direction.CW);
		}
		// Only the image is clipped; the clip is restored before the border is drawn, so the
		// stroke is not cut by it.
		canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restore();
		if (borderWidth > 0)
		{
			canvas.drawPath(clip, borderPaint);
		}
	}
}
