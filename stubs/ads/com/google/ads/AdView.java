// Stand-in for the ad network's banner view (the ad service is not rebuilt here): a plain strip.
package com.google.ads;

import android.app.Activity;
import android.view.View;

/**
 * A grey strip sized like the banner it stands for: full width (or the size's width), its height
 * in dp. loadAd fetches nothing.
 */
public class AdView extends View {
	private final AdSize size;

	public AdView(Activity activity, AdSize size, String adUnitId) {
		super(activity);
		this.size = size;
		setBackgroundColor(0xFF505050);
	}

	/**
	 * Empty here, whereas the ad SDK's AdView sends the request and shows the ad that comes back.
	 */
	public void loadAd(AdRequest request) {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		int width = size.width < 0 ? MeasureSpec.getSize(widthMeasureSpec) : Math.round(size.width * density);
		setMeasuredDimension(width, Math.round(size.height * density));
	}
}
