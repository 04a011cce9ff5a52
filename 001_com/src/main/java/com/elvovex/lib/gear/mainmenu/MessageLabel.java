/*
 * Handle that draws a menu entry's optional subtitle and its wrapped label text, tinted with the
 * model's x value. Nothing extra is drawn when layoutMode is 0 and the width is 64 or less. The
 * wrapped text is cached by width, so wrapping and translation run only when the width changes.
 */
package com.elvovex.lib.gear.mainmenu;

import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.app.ui.toolkit.spi.view.HandleView;
import com.elvovex.lib.app.ui.dropdown.Handle;
import com.elvovex.lib.app.ui.dropdown.HandleState;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.core.render.text.TextWrapper;

class MessageLabel extends Handle {

	MessageLabel(MenuScreen2 menu, HandleView layout, CharSequence text, int layoutMode, MenuItem2 labelModel, TextRenderer titleRenderer, TextRenderer textRenderer) {
		super(layout, text);
		this.menu = menu;
		this.layoutMode = layoutMode;
		this.labelModel = labelModel;
		this.titleRenderer = titleRenderer;
		this.textRenderer = textRenderer;
	}

	@Override
	public void render(Renderer graphics) {
		super.render(graphics);
		
		if (this.layoutMode != 0 || this.getWidth() > 64) {
			// Pushed handles draw one pixel lower; finish at the end is called under the same
			// condition.
			if (this.getHandleState() == HandleState.PUSH) {
				graphics.translate(0, 1.0f);
			}
			graphics.pushTint(this.labelModel.x);
			
			String title = this.labelModel.getSubtitle();
			int textOffset = 0;
			// With a subtitle, the main text moves up 7 px, from y 16 to y 9.
			if (title != null) {
				textOffset = -7;
				// pushAlpha and popState bracket the subtitle so only it is drawn at 75% alpha.
				graphics.pushAlpha(0.75f);
				this.titleRenderer.draw(graphics, title, 68, 34, 250, 20, KerningMode.POPULAR, KerningMode.POPULAR);
				graphics.popState();
			}
			
			// re-wrap the text only when the width changes
			int width = this.getWidth();
			if (this.wrappedWidth != width) {
				CharSequence text = labelModel.label;
				// Only an enabled model's label goes through Messages.translate; otherwise it is
				// shown as stored.
				if (labelModel.enabled) {
					text = Messages.translate(text.toString());
				}
				this.wrappedWidth = width;
				// Wrap width is the width minus 80: the text starts at x 68, leaving 12 px on the
				// right.
				this.wrappedText = TextWrapper.wrap(this.textRenderer, text, width - 80);
			}
			this.textRenderer.draw(graphics, this.wrappedText, 68, 16 + textOffset, this.getWidth(), 60, KerningMode.POPULAR, KerningMode.POPULAR);
			// Matches the pushTint above.
			graphics.popState();
			if (this.getHandleState() == HandleState.PUSH) {
				graphics.finish();
			}
		}
	}
	
	final int layoutMode;
	final MenuItem2 labelModel;
	final TextRenderer titleRenderer;
	final TextRenderer textRenderer;

	private CharSequence wrappedText = null;
	/**
	 * Starts at MIN_VALUE so the first render does the wrapping.
	 */
	private int wrappedWidth = Integer.MIN_VALUE;
	
	final MenuScreen2 menu;
	
}
