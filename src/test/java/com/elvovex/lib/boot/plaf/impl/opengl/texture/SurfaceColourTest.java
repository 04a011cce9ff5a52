package com.elvovex.lib.boot.plaf.impl.opengl.texture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.nio.IntBuffer;

import org.junit.jupiter.api.Test;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.boot.tile.ScaleSettings;

/** The screen canvas hands GL its vertex colours premultiplied, red in the low byte (GL's RGBA byte order). */
class SurfaceColourTest {

	@Test
	void fillColourReachesGlPremultipliedInRgbaByteOrder() {
		Application app = Gdx.app;
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getName().equals("getType") ? Application.ApplicationType.Desktop : null);
		GlBindings gl = GlContext.gl;
		ScaleSettings cache = GlContext.regionCache;
		int[] uploaded = new int[1];
		GlContext.gl = (GlBindings) Proxy.newProxyInstance(GlBindings.class.getClassLoader(), new Class<?>[] { GlBindings.class }, (proxy, method, args) -> {
			if (method.getName().equals("bufferData") && args[0].equals(34962) && args[2] instanceof IntBuffer data) {
				uploaded[0] = data.get(4); // the first vertex's colour
			}
			if (method.getName().startsWith("get") && args != null) {
				for (Object arg : args) if (arg instanceof IntBuffer out) out.put(0, 1); // shaders compile and link
			}
			Class<?> type = method.getReturnType();
			if (type == boolean.class) return false;
			if (type == int.class) return method.getName().startsWith("create") ? 1 : 0; // shader and program names
			return type == float.class ? (Object) 0f : null;
		});
		try {
			OpenGL20Surface.initialize(12);
			GlContext.regionCache = new SurfaceBase(new GlTexture(6408, 64, 32, null, false, ScaleMode.SMOOTH, false), 0, 0, 64, 32);
			OpenGL20Surface surface = new OpenGL20Surface(null);
			surface.fillRect(0, 0, 10, 10, 0x80FF0000);
			surface.flush4();
			assertEquals(0x80000080, uploaded[0]);
		} finally {
			OpenGL20Surface.dispose2();
			GlContext.regionCache = cache;
			GlContext.gl = gl;
			Gdx.app = app;
		}
	}

	@Test
	void theCurrentSurfaceBindsItsFramebufferAgainAfterUnbind() {
		Application app = Gdx.app;
		Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class<?>[] { Application.class },
				(proxy, method, args) -> method.getName().equals("getType") ? Application.ApplicationType.Desktop : null);
		GlBindings gl = GlContext.gl;
		ScaleSettings cache = GlContext.regionCache;
		int[] binds = new int[1];
		GlContext.gl = (GlBindings) Proxy.newProxyInstance(GlBindings.class.getClassLoader(), new Class<?>[] { GlBindings.class }, (proxy, method, args) -> {
			if (method.getName().equals("bindFramebuffer")) binds[0]++;
			if (method.getName().startsWith("get") && args != null) {
				for (Object arg : args) if (arg instanceof IntBuffer out) out.put(0, 1); // shaders compile and link
			}
			Class<?> type = method.getReturnType();
			if (type == boolean.class) return false;
			if (type == int.class) return method.getName().startsWith("create") ? 1 : 0; // shader and program names
			return type == float.class ? (Object) 0f : null;
		});
		try {
			OpenGL20Surface.initialize(12);
			GlContext.regionCache = new SurfaceBase(new GlTexture(6408, 64, 32, null, false, ScaleMode.SMOOTH, false), 0, 0, 64, 32);
			OpenGL20Surface surface = new OpenGL20Surface(null);
			surface.fillRect(0, 0, 10, 10, 0x80FF0000);
			surface.flush4();
			int before = binds[0];
			// e.g. GlContext.createBuffered: another framebuffer may be bound meanwhile
			surface.unbind2();
			surface.fillRect(0, 0, 10, 10, 0x80FF0000);
			surface.flush4();
			assertEquals(before + 1, binds[0]);
		} finally {
			OpenGL20Surface.dispose2();
			GlContext.regionCache = cache;
			GlContext.gl = gl;
			Gdx.app = app;
		}
	}
}
