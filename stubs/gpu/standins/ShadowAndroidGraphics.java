// Stand-in for the device's GPU check: Robolectric has no EGL, so libGDX's GL ES 2.0 probe answers yes.
package standins;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Use with @Config(instrumentedPackages = "com.badlogic.gdx.backends.android", shadows = ...).
 */
@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		// Fixed at true, whereas libGDX asks EGL for an ES 2.0 config.
		return true;
	}
}
