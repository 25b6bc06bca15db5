// Stand-in for the ad network's banner size (the ad service is not rebuilt here).
package com.google.ads;

/**
 * A banner size in dp; a width of -1 spans the whole screen.
 */
public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	final int width;
	final int height;

	public AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
