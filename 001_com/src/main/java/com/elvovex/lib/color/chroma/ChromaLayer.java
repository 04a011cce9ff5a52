package com.elvovex.lib.color.chroma;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.color.ColorChannel;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.BoxMarginLayout;

/**
 * Wraps a component and, while its chroma effect is active, paints the component once per colour
 * channel through the effect (each pass writes one channel, shifted as the effect says), as
 * ChannelTween paints its target; otherwise the component is painted once as it is.
 */
public class ChromaLayer extends BoxMarginLayout {

	private final ChromaWriter effect;

	public ChromaLayer(Component content, ChromaWriter effect) {
		super(content, 0);
		this.effect = effect;
	}

	@Override
	public void paintBefore(Renderer renderer, Component current) {
		long millis = renderer.getMillis();
		if (effect != null && effect.isActive(millis)) {
			for (int i = 0; i < ColorChannel.RGB_CHANNELS.length; i++) {
				ColorChannel channel = ColorChannel.RGB_CHANNELS[i];
				effect.writeOn(millis, channel, renderer);
				current.render(renderer);
				effect.writeOff(millis, channel, renderer);
			}
		} else {
			current.render(renderer);
		}
	}

}
