/*
 * Tests extend this to get a running game: start leaves activity, graphics and game set, and every
 * other helper needs it called first. Input is dispatched as MotionEvent and KeyEvent objects on
 * the game's view, each followed by a frame so the game's render loop reads it. The one downTime
 * field ties a press, its moves and its release into one gesture.
 */
package com.teltedor.petrescue2013;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.renvavan.petrescue2013.Maxish;

import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;

import standins.ShadowAndroidGraphics;
import standins.StandInGpu;

/**
 * Starts MainActivity under Robolectric and plays the GL thread's part: one onSurfaceChanged (the
 * game's create), then one onDrawFrame a frame, with the clock moved on by frameMs. Touches go to
 * the game's view in virtual units (680x1024, y up, above the banner).
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ShadowAndroidGraphics.class)
public abstract class GameDriver {
	public MainActivity activity;
	public Maxish game;
	public AndroidGraphics graphics;
	/**
	 * 16 ms a frame is about 60 frames a second; endRound sets 1000 to run the clock fast.
	 */
	public int frameMs = 16;
	private final GL10 gl10 = StandInGpu.gl10();
	private long downTime;

	public Maxish start() {
		// setup takes the activity through create, start and resume.
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		graphics = (AndroidGraphics) activity.getGraphics();
		graphics.setGL20(StandInGpu.gl20());
		View view = graphics.getView();
		// The game is created here, sized to the view, before any frame.
		graphics.onSurfaceChanged(gl10, view.getWidth(), view.getHeight());
		game = activity.theGame;
		frames(1);
		return game;
	}

	public void frames(int n) {
		for (int i = 0; i < n; i++) {
			// The clock moves first, so each drawn frame sees frameMs pass.
			ShadowSystemClock.advanceBy(Duration.ofMillis(frameMs));
			graphics.onDrawFrame(gl10);
		}
	}

	/** Runs what the backend and the activity posted to the main thread (dialogs, intents, finish). */
	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void press(float x, float y) {
		downTime = SystemClock.uptimeMillis();
		motion(MotionEvent.ACTION_DOWN, x, y);
	}

	public void move(float x, float y) {
		motion(MotionEvent.ACTION_MOVE, x, y);
	}

	public void release(float x, float y) {
		motion(MotionEvent.ACTION_UP, x, y);
	}

	/** A tap: pressed for one frame, released on the next. */
	public void tap(float x, float y) {
		press(x, y);
		// Each half gets its own frame, so the press and the release are seen in separate frames.
		frames(1);
		release(x, y);
		frames(1);
	}

	public void back() {
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		frames(1);
		graphics.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** A tap at a place on the view, in pixels from its top left. */
	public void tapPixel(float px, float py) {
		downTime = SystemClock.uptimeMillis();
		pixelMotion(MotionEvent.ACTION_DOWN, px, py);
		frames(1);
		pixelMotion(MotionEvent.ACTION_UP, px, py);
		frames(1);
	}

	private void motion(int action, float x, float y) {
		// Virtual to pixels: x scales by xScaleAds; y is flipped and measured up from the banner's
		// top at h - bannerSize, so virtual y 0 lands on that edge.
		pixelMotion(action, x * game.xScaleAds, game.h - game.bannerSize - y * game.yScaleAds);
	}

	private void pixelMotion(int action, float px, float py) {
		// All events of a gesture share the downTime set by press or tapPixel; recycling returns
		// the event to the pool after dispatch.
		MotionEvent e = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, px, py, 0);
		graphics.getView().dispatchTouchEvent(e);
		e.recycle();
	}
}
