/*
 * Palette view for a ColorPicker model: it hands out a new swatch view and a new arrow view on
 * each request and answers hit tests from the model's size. It reports zero for every preferred
 * size and draws nothing itself.
 */
package com.elvovex.lib.document.view;

import com.elvovex.lib.base.gui.model.Model;
import com.elvovex.lib.ui.control.ColorPicker;
import com.elvovex.lib.base.gui.style.CacheKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.base.gui.view.common.control.basic.ArrowView;
import com.elvovex.lib.base.gui.view.common.control.basic.PaletteView;
import com.elvovex.lib.base.gui.view.common.control.basic.SwatchView;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;

public class Palette implements PaletteView {

	/**
	 * PaletteSpec.getBundle returns this key, so the ViewFactory constructor's lookup yields a
	 * PaletteSpec.
	 */
	public static final CacheKey PALETTE_KEY = new CacheKey();

	public Palette(ViewFactory styles) {
		this((PaletteSpec)styles.lookup(PALETTE_KEY));
	}

	public Palette(PaletteSpec config) {
		
	}
	
	// --- HELPER ---
	
	private ColorPicker config;
	
	public void setConfig(ColorPicker config) {
		this.config = config;
	}
	
	// --- PALETTE VIEW ---
	
	@Override
	public SwatchView getSwatchView() {
		return new PaletteSwatch(this);
	}

	@Override
	public ArrowView getArrowView() {
		return new PaletteArrow(this);
	}

	@Override
	public int getPreferredWidth() {		
		return 0;
	}

	@Override
	public int getPreferredWidth(int y) {		
		return 0;
	}

	@Override
	public int getPreferredHeight() {		
		return 0;
	}

	@Override
	public int getPreferredHeight(int x) {		
		return 0;
	}

	@Override
	public boolean contains(int x, int y) {
		// Needs setModel first; until then config is null and this throws.
		return (x >= 0) && (y >= 0) && (x < config.getWidth()) && (y < config.getHeight());
	}

	@Override
	public void draw(Renderer source) {
	}

	@Override
	public void drawOverlay(Renderer source) {
	}

	@Override
	public void setModel(Model model) {
		// Throws ClassCastException for any model that is not a ColorPicker.
		setConfig((ColorPicker)model);
	}

}
