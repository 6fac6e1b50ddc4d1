/*
 * Banner that cycles through a list of ads. show() wraps the index around the list, loads the ad's
 * logo, sets its title and rebuilds the points text. Stepping starts from mCurrent: on tap once
 * openNavigator is called, and on a repeating timer once openAutoScroll is called.
 */
package tsou.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import tsou.activity.zsshejishi.R;
import tsou.lib.bean.ADBean;

/**
 * An ad banner: the current ad's image and title, and one point per ad with the current one filled.
 */
public class ADLayout extends FrameLayout {
	/**
	 * Milliseconds between automatic steps.
	 */
	private static final int SCROLL_DELAY = 3000;
	private XImageView mImage;
	private TextView mTitle;
	private TextView mPoints;
	private List<ADBean> mADs = new ArrayList<ADBean>();
	private int mCurrent;
	/**
	 * Reposts itself after every step, so the timer runs until its callbacks are removed.
	 */
	private Runnable mScroll = new Runnable() {
		@Override
		public void run() {
			show(mCurrent + 1);
			postDelayed(this, SCROLL_DELAY);
		}
	};

	public ADLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		inflate(context, R.layout.ad_layout, this);
		mImage = findViewById(R.id.ad_image);
		mTitle = findViewById(R.id.ad_title);
		mPoints = findViewById(R.id.ad_points);
	}

	public void setADs(List<ADBean> ads) {
		// The given list is kept, not copied, and the first ad is shown at once.
		mADs = ads;
		show(0);
	}

	private void show(int index) {
		// With no ads nothing changes, and mCurrent keeps its old value.
		if (mADs.isEmpty()) {
			return;
		}
		// With three ads, stepping from index 2 asks for 3, which wraps to 0 and gives the points
		// "●○○".
		mCurrent = index % mADs.size();
		mImage.setImageURL(mADs.get(mCurrent).getLogo());
		mTitle.setText(mADs.get(mCurrent).getTitle());
		String points = "";
		for (int i = 0; i < mADs.size(); i++) {
			points += i == mCurrent ? "●" : "○";
		}
		mPoints.setText(points);
	}

	public void hideTitle() {
		mTitle.setVisibility(GONE);
	}

	public void hidePoint() {
		mPoints.setVisibility(GONE);
	}

	/** A tap steps to the next ad. */
	public void openNavigator() {
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				show(mCurrent + 1);
			}
		});
	}

	public TextView getADPointLayout() {
		return mPoints;
	}

	/** Steps to the next ad every few seconds; opening it again keeps that pace. */
	public void openAutoScroll() {
		// Removing any pending step first keeps a single timer, so repeated calls restart the
		// delay instead of stepping faster.
		removeCallbacks(mScroll);
		postDelayed(mScroll, SCROLL_DELAY);
	}
}
