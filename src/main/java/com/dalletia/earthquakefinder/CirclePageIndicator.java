/*
 * Draws one circle per page of a bound ViewPager and relays that pager's page-change events.
 * setViewPager makes this view the pager's listener. From then on, onPageSelected stores the new
 * page and redraws before passing the event on to the optional listener from
 * setOnPageChangeListener. setCurrentItem moves the pager and the filled circle together. It reads
 * mViewPager, so setViewPager must be called first.
 */
package com.dalletia.earthquakefinder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evtelin.earthquakefinder.R;

/**
 * One circle per page of the bound pager, centred in a row; the current page's circle is filled.
 */
public class CirclePageIndicator extends View implements PageIndicator {
	private final Paint mPaintPage = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float mRadius;
	private ViewPager mViewPager;
	private ViewPager.OnPageChangeListener mListener;
	private int mCurrentPage;

	public CirclePageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		Resources res = getResources();
		mPaintPage.setStyle(Paint.Style.FILL);
		mPaintPage.setColor(res.getColor(R.color.default_circle_indicator_page_color));
		mPaintStroke.setStyle(Paint.Style.STROKE);
		mPaintStroke.setColor(res.getColor(R.color.default_circle_indicator_stroke_color));
		mPaintStroke.setStrokeWidth(res.getDimension(R.dimen.default_circle_indicator_stroke_width));
		mPaintFill.setStyle(Paint.Style.FILL);
		mPaintFill.setColor(res.getColor(R.color.default_circle_indicator_fill_color));
		mRadius = res.getDimension(R.dimen.default_circle_indicator_radius);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (mViewPager == null || mViewPager.getAdapter() == null) {
			return;
		}
		int count = mViewPager.getAdapter().getCount();
		// Centres sit three radii apart, which leaves one radius of gap. x is the first centre,
		// chosen so the row is centred: width 100, radius 4 and three pages give spacing 12 and x
		// = (100 - 24) / 2 = 38, so centres fall at 38, 50 and 62. With no pages the loop draws
		// nothing.
		float spacing = mRadius * 3;
		float x = (getWidth() - spacing * (count - 1)) / 2f;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			float cx = x + i * spacing;
			// The fill is drawn first so that the outline on the next line stays visible over it.
			canvas.drawCircle(cx, y, mRadius, i == mCurrentPage ? mPaintFill : mPaintPage);
			canvas.drawCircle(cx, y, mRadius, mPaintStroke);
		}
	}

	@Override
	public void setViewPager(ViewPager view) {
		mViewPager = view;
		// This replaces any listener the pager already had, so other code has to listen through
		// setOnPageChangeListener on this view instead.
		mViewPager.setOnPageChangeListener(this);
		mCurrentPage = view.getCurrentItem();
		invalidate();
	}

	@Override
	public void setViewPager(ViewPager view, int initialPosition) {
		setViewPager(view);
		setCurrentItem(initialPosition);
	}

	@Override
	public void setCurrentItem(int item) {
		mViewPager.setCurrentItem(item);
		// The dot is moved here directly rather than waiting for the pager to call onPageSelected.
		mCurrentPage = item;
		invalidate();
	}

	@Override
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		mListener = listener;
	}

	@Override
	public void notifyDataSetChanged() {
		// onDraw reads the adapter's count on every pass, so a redraw is enough to show a changed
		// number of pages.
		invalidate();
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (mListener != null) {
			mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
		}
	}

	@Override
	public void onPageSelected(int position) {
		mCurrentPage = position;
		invalidate();
		if (mListener != null) {
			mListener.onPageSelected(position);
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		if (mListener != null) {
			mListener.onPageScrollStateChanged(state);
		}
	}
}
