package com.elvovex.lib.gear.proxy;

import java.net.URI;
import java.util.List;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.text2.RichText;

/**
 * System information for the editor's "System" dialog: the platform the program runs on and the
 * proxies the system selects by default for web connections.
 */
public final class SettingsView {

	private SettingsView() {
	}

	/**
	 * Builds the text anew on each call: the platform lines, then one line per default proxy
	 * ("DIRECT" when the system connects without one).
	 */
	public static RichText defaultProxyList() {
		RichText content = RichText.create();
		content.addBold(Messages.translate("System[i18n]: System"));
		content.addList(new String[] {
				"Java: " + System.getProperty("java.version") + " (" + System.getProperty("java.vendor") + ")",
				"OS: " + System.getProperty("os.name") + " " + System.getProperty("os.version") + " (" + System.getProperty("os.arch") + ")",
				BootController.contentLoader != null ? BootController.contentLoader.getInfo() : "-"
		});
		content.addBold(Messages.translate("Proxies[i18n]: Proxies"));
		String[] lines;
		try {
			List<java.net.Proxy> proxies = java.net.ProxySelector.getDefault().select(new URI("http://www.example.com/"));
			lines = new String[proxies.size()];
			for (int i = 0; i < lines.length; i++) {
				lines[i] = proxies.get(i).toString();
			}
		} catch (Exception e) {
			lines = new String[] { e.toString() };
		}
		content.addList(lines);
		return content;
	}

}
