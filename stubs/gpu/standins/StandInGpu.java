// Stand-in for the device's GPU (Robolectric has none): GL20 and GL10 that draw nothing.
package standins;

import com.badlogic.gdx.graphics.GL20;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

import javax.microedition.khronos.opengles.GL10;

/**
 * Every call is accepted and draws nothing. Shaders compile and programs link, glGen and glCreate
 * calls hand out fresh non-zero ids, strings are empty and every other query answers 0.
 */
public class StandInGpu {
	/**
	 * One counter serves textures, buffers, shaders and programs from both proxies, and glDelete
	 * calls free nothing, so ids only grow; real GL names textures and buffers separately.
	 */
	private static final AtomicInteger ids = new AtomicInteger();

	public static GL20 gl20() {
		return (GL20) Proxy.newProxyInstance(GL20.class.getClassLoader(), new Class<?>[] { GL20.class },
				(proxy, method, args) -> answer(method, args));
	}

	public static GL10 gl10() {
		return (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
				(proxy, method, args) -> answer(method, args));
	}

	private static Object answer(Method method, Object[] args) {
		String name = method.getName();
		if (name.equals("glGetShaderiv") || name.equals("glGetProgramiv")) {
			int pname = (Integer) args[1];
			boolean ok = pname == GL20.GL_COMPILE_STATUS || pname == GL20.GL_LINK_STATUS;
			((IntBuffer) args[2]).put(0, ok ? 1 : 0);
			return null;
		}
		if (name.startsWith("glGen") || name.startsWith("glCreate")) {
			if (method.getReturnType() == int.class)
				return ids.incrementAndGet();
			IntBuffer out = (IntBuffer) args[1];
			for (int i = 0; i < (Integer) args[0]; i++)
				out.put(out.position() + i, ids.incrementAndGet());
			return null;
		}
		Class<?> type = method.getReturnType();
		if (type == String.class)
			return "";
		if (type == boolean.class)
			return false;
		if (type == int.class)
			return 0;
		if (type == float.class)
			return 0f;
		if (type == long.class)
			return 0L;
		return null;
	}
}
