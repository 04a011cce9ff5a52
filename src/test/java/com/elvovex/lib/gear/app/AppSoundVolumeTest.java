package com.elvovex.lib.gear.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import com.elvovex.lib.boot.audio.music.Music2;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.control.ContentLoader;
import com.elvovex.lib.boot.control.ResourceCatalog;
import com.elvovex.lib.boot.control.SystemFacade;
import com.elvovex.lib.boot.display.audio.AudioController;
import com.elvovex.lib.boot.handle.Handle;
import com.elvovex.lib.boot.plaf.Platform;
import com.elvovex.lib.boot.render.task.Callback;

/** A sound asked of the app's player (as the diplomacy jingles are) plays at the sound-effects volume. */
class AppSoundVolumeTest {

	private final AudioController effects = new AudioController();
	private final List<Float> volumes = new ArrayList<>();
	private final boolean[] played = new boolean[1];
	private SystemFacade savedSystem;
	private Platform savedPlaf;
	private ContentLoader savedLoader;
	private ResourceCatalog savedCatalog;

	private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler handler) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler));
	}

	@BeforeEach
	void platform() throws Exception {
		savedSystem = BootController.systemInfo;
		savedPlaf = (Platform) plafField().get(null);
		savedLoader = BootController.contentLoader;
		savedCatalog = BootController.resourceCatalog;
		// the loaded sound records the volumes set on it and whether it was started
		Music2 sound = proxy(Music2.class, (p, m, a) -> {
			switch (m.getName()) {
			case "setVolume": volumes.add((Float) a[0]); return null;
			case "getVolume": return volumes.isEmpty() ? 1f : volumes.get(volumes.size() - 1);
			case "play": played[0] = true; return null;
			case "isPlaying": case "isActive": return Boolean.TRUE;
			default: return null;
			}
		});
		BootController.systemInfo = proxy(SystemFacade.class, (p, m, a) -> m.getName().equals("isRenderThread") ? Boolean.TRUE
				: m.getName().equals("getTime") ? Long.valueOf(1000L) : null);
		BootController.setPlaf(proxy(Platform.class, (p, m, a) -> m.getName().equals("getVolumeForeground") ? effects : new AudioController()));
		BootController.contentLoader = proxy(ContentLoader.class, (p, m, a) -> {
			if (m.getName().equals("loadMusic")) {
				((Callback) a[0]).succeed(sound);
			}
			return null;
		});
		BootController.resourceCatalog = proxy(ResourceCatalog.class, (p, m, a) -> null);
	}

	@AfterEach
	void restore() throws Exception {
		BootController.setPlaf(null);
		plafField().set(null, savedPlaf);
		BootController.systemInfo = savedSystem;
		BootController.contentLoader = savedLoader;
		BootController.resourceCatalog = savedCatalog;
	}

	private static Field plafField() throws Exception {
		Field f = BootController.class.getDeclaredField("plaf");
		f.setAccessible(true);
		return f;
	}

	@Test
	void aRequestedSoundFollowsTheEffectsVolume() {
		effects.setVolume(0.25f);
		GameClient.getCache().play(proxy(Handle.class, (p, m, a) -> null));
		assertTrue(played[0]);
		assertEquals(0.25f, volumes.get(volumes.size() - 1), 1e-6);

		effects.setMuted(true);
		assertEquals(0f, volumes.get(volumes.size() - 1), 1e-6);
	}
}
