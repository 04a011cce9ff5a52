package com.elvovex.lib.advice;

import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.gui.container.TextWidget;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.toolkit.IndexedModel;

/**
 * Base painter of a text widget: measures the widget's text and draws it inside the style's
 * padding, with the style's font, font color and the two alignments. The "gravity" setter sets
 * the font color. The setters are fluent; subclasses narrow their return type.
 */
public class TextLayer implements IndexedModel {

	private final Insets padding;
	private TextRenderer textRenderer;
	private int gravity;
	private KerningMode horizontalAlign;
	private KerningMode verticalAlign;

	private TextWidget model;

	public TextLayer(AbstractLayoutView style) {
		this.padding = style.padding;
		this.textRenderer = style.font;
		this.gravity = style.fontColor;
		this.horizontalAlign = style.horizontalAlign;
		this.verticalAlign = style.verticalAlign;
	}

	public TextRenderer getFont() {
		return textRenderer;
	}

	public int getTextColor() {
		return gravity;
	}

	public TextLayer setTextRenderer(TextRenderer textRenderer) {
		this.textRenderer = textRenderer;
		return this;
	}

	public TextLayer setGravity(int gravity) {
		this.gravity = gravity;
		return this;
	}

	public KerningMode getHorizontalAlign() {
		return horizontalAlign;
	}

	public TextLayer setHorizontalAlign(KerningMode horizontalAlign) {
		this.horizontalAlign = horizontalAlign;
		return this;
	}

	public TextLayer setVerticalAlign(KerningMode verticalAlign) {
		this.verticalAlign = verticalAlign;
		return this;
	}

	public TextWidget getModel() {
		return model;
	}

	public void setModel(TextWidget model) {
		this.model = model;
	}

	/**
	 * Height of one text line (used by a text value as the height of a one-row clip).
	 */
	public int getCount() {
		return textRenderer.get();
	}

	/**
	 * A text layer keeps no pending state, so there is nothing to drop.
	 */
	public void tick() {
	}

	// --- SIZE ---------------------------------------------------------------------------------------------------

	@Override
	public int getMinWidth() {
		CharSequence text = model.getText();
		int textWidth = text != null ? textRenderer.widthOf(text) : 0;
		return padding.getLeft() + textWidth + padding.getRight();
	}

	@Override
	public int getMinWidth(int height) {
		// the text is not wrapped by height: the width is the one of the unwrapped text
		return getMinWidth();
	}

	@Override
	public int getMinHeight() {
		CharSequence text = model.getText();
		int textHeight = text != null ? textRenderer.lineCount(text) : 0;
		return padding.getTop() + textHeight + padding.getBottom();
	}

	@Override
	public int getMinHeight(int width) {
		CharSequence text = model.getText();
		int textHeight = text != null ? textRenderer.lineCount(text, width - padding.getLeft() - padding.getRight()) : 0;
		return padding.getTop() + textHeight + padding.getBottom();
	}

	@Override
	public boolean isCellEnabled(int x, int y) {
		return x >= 0 && y >= 0 && x < model.getWidth() && y < model.getHeight();
	}

	// --- DRAWING ------------------------------------------------------------------------------------------------

	@Override
	public void onItemAction(Renderer renderer) {
		CharSequence text = model.getText();
		if (text != null) {
			int width = model.getWidth() - padding.getLeft() - padding.getRight();
			int height = model.getHeight() - padding.getTop() - padding.getBottom();
			textRenderer.draw(renderer, text, gravity, padding.getLeft(), padding.getTop(), width, height, horizontalAlign, verticalAlign);
		}
	}

	@Override
	public void setHighlight(Renderer renderer) {
		// nothing drawn over the text
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		setModel((TextWidget) widget);
	}

}
