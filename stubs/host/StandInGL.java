/*
 * Stand-in for the device's OpenGL ES 1.x renderer, which the host (Robolectric) lacks: a
 * GL11 that takes every call and draws nothing. It hands out texture ids from glGenTextures,
 * answers glGetString and glGetIntegerv, and else returns zero.
 */
package host;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL11;

public class StandInGL implements InvocationHandler {

	private int nextId = 1;

	public static GL11 create() {
		return (GL11) Proxy.newProxyInstance(StandInGL.class.getClassLoader(),
				new Class[] { GL11.class }, new StandInGL());
	}

	@Override
	public Object invoke(Object proxy, Method m, Object[] args) {
		String name = m.getName();
		if (name.equals("glGetString")) {
			return "stand-in";
		}
		if (name.equals("glGenTextures") || name.equals("glGenBuffers")) {
			if (args[1] instanceof IntBuffer) {
				IntBuffer ids = (IntBuffer) args[1];
				for (int i = 0; i < (Integer) args[0]; i++) {
					ids.put(ids.position() + i, nextId++);
				}
			} else {
				int[] ids = (int[]) args[1];
				for (int i = 0; i < (Integer) args[0]; i++) {
					ids[(Integer) args[2] + i] = nextId++;
				}
			}
		}
		// Any parameter gets 2048 here, unlike real GL, which answers per parameter; int[] arrays
		// get nothing.
		if (name.equals("glGetIntegerv") && args[1] instanceof IntBuffer) {
			((IntBuffer) args[1]).put(0, 2048);
		}
		if (name.equals("equals")) {
			return proxy == args[0];
		}
		if (name.equals("hashCode")) {
			return System.identityHashCode(proxy);
		}
		if (name.equals("toString")) {
			return "StandInGL";
		}
		Class<?> t = m.getReturnType();
		if (t == int.class) {
			return 0;
		}
		if (t == boolean.class) {
			return false;
		}
		if (t == float.class) {
			return 0f;
		}
		return null;
	}
}
