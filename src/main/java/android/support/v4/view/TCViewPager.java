package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The ViewPager of the about screen, inflated from the pager layout.
 */
public class TCViewPager extends ViewPager {

	public TCViewPager(Context context) {
		super(context);
	}

	public TCViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
