/*
 * Wraps the SpriteBatch so callers draw in 680x1024 virtual units. Each method maps x to
 * xScaleAds·x and y to bannerSize + yScaleAds·y, reading the scales from Maxish on every call so
 * banner changes apply at once. Variants add alpha, a per-state tint, rotation, or a cycling tint
 * for special candies driven by updateColor. The methods only draw, so they must run between the
 * batch's begin and end, as Maxish's render does.
 */
package com.renvavan.petrescue2013;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;

public class NewCamera {
	public SpriteBatch sp;
	Maxish parent;
	TextureRegion blackie = null;

	/**
	 * Replaced in the constructor by Maxish's bannerSize, and later by fixAdSize or by Maxish
	 * writing the field.
	 */
	int bannerSize = 100;

	NewCamera(SpriteBatch spriteBatch, Maxish daddy) {
		sp = spriteBatch;
		parent = daddy;
		bannerSize = daddy.bannerSize;
		initColors();
		// Tints for drawScaledStateColor, picked by state 1 to 6.
		colors = new Color[6];
		colors[0] = Color.BLUE;
		colors[1] = Color.CYAN;
		colors[2] = Color.GREEN;
		colors[3] = Color.MAGENTA;
		colors[4] = Color.PINK;
		colors[5] = Color.DARK_GRAY;
	}

	int cmax = 70;
	int cmin = 30;

	int acc = 7;

	/**
	 * One row per channel, in the red, green, blue order that drawCandyCrazyColor uses. [0] is the
	 * level from 0 to 100, and [1] is the step per update, which is 0 when the channel is idle.
	 */
	int color[][] = new int[3][2];
	Color[] colors;

	private void initColors() {
		for (int i = 0; i < 3; i++)
			for (int j = 0; j < 2; j++)
				color[i][j] = 0;
		color[0][0] = 100;
		color[1][1] = acc;
	}

	// Steps the first active color channel and hands its speed on when it hits a bound
	public void updateColor() {
		int k;
		int j;
		// The channel that receives the step is k, two ahead of i modulo 3. Trace with acc 7:
		// green climbs from 0 to 105 in 15 steps, clamps to 100 and sets red to -7. Red falls to 0
		// and sets blue to +7. Blue rises and sets green to -7, and green falls and sets red to
		// +7.
		for (int i = 0; i < 3; i++) {
			if (color[i][1] != 0) {
				color[i][0] += color[i][1];
				j = i + 1;
				k = j + 1;
				if (j > 2)
					j = j - 3;
				if (k > 2)
					k = k - 3;
				if (color[i][0] < 0 || color[i][0] > 100) {
					if (color[i][0] < 0)
						color[i][0] = 0;
					else if (color[i][0] > 100)
						color[i][0] = 100;
					color[k][1] = -color[i][1];
					color[i][1] = 0;
				}
				break;
			}
		}
	}

	/**
	 * Specials 3 and 4 take the cycling tint. Otherwise state 0 draws nothing, and other states
	 * draw Assets.candy[state-1][special].
	 */
	public void drawCandy(State currentState, float x, float y, float w, float h) {
		// If crazy special, life is easy
		if (currentState.getSpecial() == 4 || currentState.getSpecial() == 3) {
			drawCandyCrazyColor(currentState, x, y, w, h);
		} else if (currentState.getState() != 0) {
			sp.draw(Assets.candy[currentState.getState() - 1][currentState
			                                                   .getSpecial()], parent.xScaleAds * (x),
			                                                                                              bannerSize
			                                                                                                  + parent.yScaleAds
			                                                                                                  * (y),
			                                                                                              parent.xScaleAds * w,
			                                                                                              parent.yScaleAds * h);
		}
	}

	private void drawCandyCrazyColor(State currentState, float x, float y,
									 float w, float h) {
		System.out.println("CrazyColor!");
		// The colour advances once for each such candy drawn, so more of them on screen cycle
		// faster.
		updateColor();
		// Update base color
		sp.setColor(
				color[0][0] / 100f, color[1][0] / 100f,
				color[2][0] / 100f, 1);
		// Use it for everything else
		sp.draw(Assets.candy[currentState.getState() - 1][currentState.getSpecial()],
						parent.xScaleAds * (x),
						bannerSize + parent.yScaleAds * (y), parent.xScaleAds
						* w, parent.yScaleAds * h);
		// Reset color
		sp.setColor(Color.WHITE);
	}

	public void drawScaled(TextureRegion tex, float x, float y, float w, float h) {
		sp.draw(tex, parent.xScaleAds * (x),
				bannerSize + parent.yScaleAds * (y), parent.xScaleAds * w,
				parent.yScaleAds * h);
	}

	public void drawScaledStateColor(TextureRegion tex, int state, float x,
									 float y, float w, float h) {
		//If number we activate halo where number is used
		if (state>10) {
			while (state>=10) state-=10;
			// For states above 10 only the ones digit picks the tint, so 13 becomes 3. An extra
			// untinted copy is drawn first, shifted by half its width and height.
			sp.draw(tex, parent.xScaleAds * (x + w / 2.0f),
                    bannerSize + parent.yScaleAds * (y + h / 2.0f),
                    parent.xScaleAds * w,
                    parent.yScaleAds * h);
		}
		// State 0 stays white. The colour is reset afterwards so later draws are untinted.
		if (state!=0) sp.setColor(this.colors[state-1]);
		sp.draw(tex, parent.xScaleAds * (x),
				bannerSize + parent.yScaleAds * (y), parent.xScaleAds * w,
				parent.yScaleAds * h);
		sp.setColor(Color.WHITE);
	}


	public void drawScaledAlpha(TextureRegion tex, float x, float y, float w,
								float h, float a) {
		Color spColor = sp.getColor();
		// a is a percentage, so 50 gives alpha 0.5. Alpha is set back to 1 afterwards, not to its
		// earlier value.
		spColor.a = a / 100.0f;
		sp.setColor(spColor);
		sp.draw(tex, parent.xScaleAds * (x),
				bannerSize + parent.yScaleAds * (y), parent.xScaleAds * w,
				parent.yScaleAds * h);
		spColor.a = 1.0f;
		sp.setColor(spColor);
	}

	public void drawNonScaled(TextureRegion tex, float x, float y, float w,
							  float h) {
		sp.draw(tex, parent.xScaleAds * (x),
				bannerSize + parent.yScaleAds * (y), parent.xScaleAds * w,
				parent.yScaleAds * h);
	}

	public void drawNonScaledAlpha(TextureRegion tex, float x, float y,
								   float w, float h, float a) {
		Color spColor = sp.getColor();
		spColor.a = a / 100.0f;
		sp.setColor(spColor);
		sp.draw(tex, parent.xScaleAds * (x),
				bannerSize + parent.yScaleAds * (y), parent.xScaleAds * w,
				parent.yScaleAds * h);
		spColor.a = 1.0f;
		sp.setColor(spColor);
	}

	public void drawNonScaledAlpha(Texture tex, int x, int y, int w, int h,
								   int alpha) {
		// The region is built from the first texture passed in and reused on every later call.
		if (blackie == null) blackie = new TextureRegion(tex);
		Color spColor = sp.getColor();
		spColor.a = alpha / 100.0f;
		sp.setColor(spColor);
		sp.draw(blackie, parent.xScaleAds * (x),
				bannerSize + parent.yScaleAds * (y), parent.xScaleAds * w,
				parent.yScaleAds * h);
		spColor.a = 1.0f;
		sp.setColor(spColor);
	}

	public void fixBannerSize(int adSize) {
		bannerSize = adSize;
	}

	public void drawRotatedx0y0x1y1(TextureRegion myTex, float x0, float y0,
									float x1, float y1, float w) {
		// The length is 1.2 times the segment, so it overshoots each end by a tenth. For (0,0) to
		// (0,100), len is 120, rot is -90 and angle is 0, so the texture is drawn upright; a
		// horizontal segment gives angle 90.
		float len = (float) (1.2f*Math.sqrt(Math.pow(x0-x1,2)+Math.pow(y0-y1,2)));
		float rot = -MathUtils.atan2(y1-y0, x1-x0) * MathUtils.radiansToDegrees;
		// The texture's length runs up it, so it is turned from upright onto the segment.
		float angle = rot + 90.0f;
		System.out.println(angle);
		// Drawn about its centre, which is put at the segment's midpoint.
		sp.draw(myTex, parent.xScaleAds*((x0+x1)/2.0f)-w*parent.xScaleAds/2.0f,
				bannerSize + parent.yScaleAds*((y0+y1)/2.0f)-len*parent.yScaleAds/2.0f,
                					     w*parent.xScaleAds/2.0f,len*parent.yScaleAds/2.0f,
                					     w*parent.xScaleAds, len*parent.yScaleAds,
                					     1f, 1f, -angle);
	}

	public void drawScaledRotated(TextureRegion myTex, float x, float y,
								  float w, float h, int rot) {
		// Rotates about the centre. rot is in degrees and is negated, so positive values turn
		// clockwise.
		sp.draw(myTex, parent.xScaleAds * (x),
					bannerSize + parent.yScaleAds * (y), parent.xScaleAds * w/2.0f,parent.yScaleAds * h/2.0f,
					parent.xScaleAds*w, parent.yScaleAds * h,
					1f,1f,-rot);
	}

	public float getX(float x) {
		return parent.xScaleAds * x;
	}

	public float getY(float y) {
		return bannerSize+parent.yScaleAds * y;
	}
}
