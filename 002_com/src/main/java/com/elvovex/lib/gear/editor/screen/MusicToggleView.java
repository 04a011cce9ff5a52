/*
 * The root panel for the loading screen, mirroring its scrolling flag onto the platform overlay
 * backdrop. It shows the backdrop with the style factory's secondary skin when scrolling is true
 * and hides it when false; platforms without overlay support skip both.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.app.cache.spi.StyleFactory;
import com.elvovex.lib.core.ui.widget.element.custom.layout.StackPanel;

class MusicToggleView extends StackPanel {

	final LoadingScreen owner;
	final StyleFactory content;
	
	MusicToggleView(LoadingScreen owner, StyleFactory content) {
		super();
		this.owner = owner;
		this.content = content;
	}
	
	@Override
	public void setScrolling(boolean scrolling) {
		super.setScrolling(scrolling);
		
		if (AppHost.getOverlay().isSupported()) {
			if (scrolling) {
				AppHost.getOverlay().getBackdrop().show(content.getSecondarySkin());
			} else {
				AppHost.getOverlay().getBackdrop().hide();					
			}
		}
	}
	
}
