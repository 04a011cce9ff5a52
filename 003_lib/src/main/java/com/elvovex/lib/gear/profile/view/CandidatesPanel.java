/*
 * Draws a scrolling panel: a translucent rounded background, then a centred, shadowed title near
 * the top, and finally the scroll view's own content over both.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.a.e.text.CachedText;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextEffects;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.shape.ShapeRenderer;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.core.ui.toolkit.spi.state.Range;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.scroll.ScrollView;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

/**
 * Scroll panel listing the candidates.
 */
class CandidatesPanel extends ScrollView {

	final ClanMainPanel owner;
	private final String title = Messages.translate("Candidates[i18n]: Candidates");
	/**
	 * The renderer is built once per panel, not once per frame, and is configured with a shadow
	 * and a semi-transparent dark grey tint.
	 */
	private final TextRenderer titleText = CachedText.create(ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getNormalFont(), 32), TextEffects.create().enableShadow().setTintColor(0xFF323232).semiTransparent());

	CandidatesPanel(ClanMainPanel panel, Range style, Component content) {
		super(style, content);
		this.owner = panel;
	}

	@Override
	public void render(Renderer brush) {
		final int width = getWidth();
		final int height = getHeight();
		// The background is drawn first so that the title and the scrolled content appear on top
		// of it.
		ShapeRenderer.drawRoundedRect(brush, 0, 0, width, height, 4, 0x90000000);

		// header
		titleText.draw(brush, title, 0, height - 100, width - 25, 50, KerningMode.CENTRED, KerningMode.POPULAR);
		
		// The superclass draws the scrolled content last, so it lands above the background and the
		// header.
		super.render(brush);
	}
	
}
