package com.elvovex.lib.i18n;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.elvovex.lib.boot.handle.StoredResource;
import com.elvovex.lib.locale.Locale;
import java.lang.reflect.Proxy;
import org.junit.jupiter.api.Test;

/** The languages on offer: translation files in the txt/ folder are recognised by name, and one Serbian file serves both scripts. */
class BundleFilesTest {

	private static StoredResource file(String name, boolean directory, StoredResource... children) {
		return (StoredResource) Proxy.newProxyInstance(StoredResource.class.getClassLoader(), new Class<?>[] {StoredResource.class},
				(proxy, method, args) -> {
					switch (method.getName()) {
						case "getName": return name;
						case "isDirectory": return directory;
						case "getChildren": return children;
						case "toString": return name;
						default: throw new UnsupportedOperationException(method.getName());
					}
				});
	}

	@Test
	void listsTheTranslationsInTheFolder() {
		StoredResource folder = file("txt", true,
				file("msg_bundle.properties", false),
				file("msg_bundle_de.properties", false),
				file("msg_bundle_pt_BR.properties", false),
				file("readme.txt", false),
				file("msg_bundle_sr.properties", false),
				file("msg_bundle_fr.bak", false));
		assertArrayEquals(new Locale[] {Locale.GERMAN, Locale.PORTUGUESE_BRAZIL, Locale.SERBIAN_CYRILLIC, Locale.SERBIAN},
				BundleMessages.listLocales(folder));
		assertSame(Locale.PORTUGUESE_BRAZIL, BundleMessages.parseLocale(file("msg_bundle_pt_BR.properties", false)));
		assertNull(BundleMessages.parseLocale(file("msg_bundle.properties", false)));
		assertFalse(BundleMessages.isBundle(file("msg_bundle_de.properties", true)));
	}
}
