package com.elvovex.lib.a.e.text;

import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.bitmap.Display;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.Blender;
import com.elvovex.lib.boot.graphics.bitmap.tile.blend.ConstantBlender;
import com.elvovex.lib.boot.identity.Platform;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.boot.lifecycle.Supplier;

/** Styles applied to rendered text. Mutable if individually changed. */
public final class TextEffects implements Supplier {
	
	private Blender tint;
	/**
	 * Tints set through setTintColor all reuse this single blender, so a new color changes the
	 * value seen by anyone holding the old tint.
	 */
	private final ConstantBlender colors = ConstantBlender.ofUnset(); // owned for reuse
	
	boolean shadow;
	
	private boolean outline;
	
	Blender backgroundColor;
	Blender highlightColor;
	Blender shadowColor; // may have alpha
	private float shadowAngle;
	private boolean shadowInner;
	
	
	private TextEffects() {
		// only via create
	}
	
	public static TextEffects create() {
		// start out with visible default style
		TextEffects result = new TextEffects();
		// Goes through setTintColor so the owned colors blender becomes the tint.
		// StyledTextRenderer relies on that when it casts the tint to ConstantBlender.
		result.setTintColor(-1); //NOTE: default white tint
		result.shadow = false;
		// by default, outline supported on touch and big enough iOS displays
		result.outline = result.isSupported();
		// no background by default
		result.backgroundColor = null;
		// no highlight by default
		result.highlightColor = null;
		// no shadow by default
		result.shadowColor = null;
		// return result
		return result;
	}
	
	public Blender getTint() {
		return tint;
	}
	
	public TextEffects setTintColor(int tintColor) {
		// Mutates and returns the shared colors blender instead of allocating a new one.
		return setTint(colors.setValue(tintColor));
	}

	public TextEffects setTint(Blender tint) {
		// The tint must never be null; the other blenders use null to mean the effect is off.
		if (tint == null) throw new RuntimeBootException("Tint cannot be 'null'.");
		this.tint = tint;
		return this;
	}
	
	public TextEffects setShadow(boolean shadow) {
		this.shadow = shadow;
		return this;
	}
	
	public TextEffects enableShadow() {
		return setShadow(true);
	}
	
	/** Returns true if outlines are supported by default: on touch devices or large high-density iOS screens. */
	public boolean isSupported() {
		Display display = Services.getSettings();
		// The iOS branch needs a density of at least 300 and at least one screen side above 1136
		// pixels.
		return ((BootController.resourceCatalog.getTouch() != null) ||
				((BootController.systemInfo.getPlatform() == Platform.MOVABLE_IOS) && (display.getScreenMode().getScale() >= 300.0f) && ((display.getScreenMode().getWidth() > 1136) || (display.getScreenMode().getHeight() > 1136))));	
	}
	
	/** Glow only with smoothing. */
	public boolean isGlowing() {
		// An outline only glows while the global FontSmoothing switch is on, so toggling smoothing
		// changes this result without touching the style.
		return outline? FontSmoothing.isEnabled() : false;		
	}
	
	public TextEffects enableOutline() {
		this.outline = true;
		return this;
	}
	
	public TextEffects disableOutline() {
		this.outline = false;
		return this;
	}
	
	public TextEffects black() {
		return setBackgroundColor(-16777216);
	}
	
	public TextEffects semiTransparent() {
		return setBackgroundColor(1862270976);
	}

	/** Can be solid or transparent color to 'highlight' text; 0 clears the background. */
	public TextEffects setBackgroundColor(int backgroundColor) {
		// A color of 0 means no background, not a fully transparent one, so it clears instead of
		// creating a blender.
		if (backgroundColor != 0) return setBackground(ConstantBlender.of(backgroundColor));
		else return clearBackground();
	}

	/** Can be solid or transparent gradient to 'highlight' text. */
	public TextEffects setBackground(Blender backgroundColor) {
		this.backgroundColor = backgroundColor;
		return this;
	}

	public TextEffects clearBackground() {
		this.backgroundColor = null;
		return this;
	}

	public TextEffects whiteHighlight() {
		return setHighlightColor(-1);
	}

	/** Can be solid or transparent gradient to 'highlight' text. */
	public TextEffects setHighlightColor(int highlightColor) {
		return setHighlight(ConstantBlender.of(highlightColor));
	}
	
	/** Can be solid or transparent gradient to 'highlight' text. */
	public TextEffects setHighlight(Blender highlightColor) {
		this.highlightColor = highlightColor;
		return this;
	}

	public float getShadowAngle() {
		return shadowAngle;
	}
	
	public boolean isShadowInner() {
		return shadowInner;
	}
	
	public TextEffects innerShadow() {
		return shadowWith(Integer.MIN_VALUE);
	}
	
	public TextEffects shadowWith(int color) {
		// 2.3561945f is 3 * PI / 4 radians, and this shadow is marked as inner.
		return setShadowLayer(ConstantBlender.of(color), 2.3561945f, true);		
	}
	
	public TextEffects darkFlatShadow() {
		return flatShadow(true); // is dark!
	}
	
	public TextEffects lightFlatShadow() {
		return flatShadow(false); // is light!
	}
	
	public TextEffects flatShadow(boolean darkShadow) {
		return flatShadowWith(darkShadow? -536870912 : -2130706433);
	}
	
	public TextEffects flatShadowWith(int color) {
		// An angle of 0 radians gives a flat shadow that is not inner.
		return setShadowLayer(ConstantBlender.of(color), 0.0f, false);
	}
	
	public TextEffects lightOppositeShadow() {
		return oppositeShadow(true); // is light!
	}
	
	public TextEffects darkOppositeShadow() {
		return oppositeShadow(false); // is dark!
	}
	
	public TextEffects oppositeShadow(boolean lightShadow) {
		return oppositeShadowWith(lightShadow? -2130706433 : -536870912);
	}
	
	public TextEffects oppositeShadowWith(int color) {
		// 3.1415927f is PI radians, placing the shadow opposite the text.
		return setShadowLayer(ConstantBlender.of(color), 3.1415927f, false);
	}
	
	/** Shadow color in a particular angle in relation to the text. */
	public TextEffects setShadowLayer(Blender shadowColor, float shadowAngle, boolean shadowInner) {
		this.shadowColor = shadowColor;
		this.shadowAngle = shadowAngle;
		this.shadowInner = shadowInner;
		return this;
	}
	
    /** Simple copy for convenience. */
    public TextEffects copy() {
    	TextEffects result = new TextEffects();
    	result.tint = this.tint;
    	result.shadow = this.shadow;
    	result.outline = this.outline;
    	result.backgroundColor = this.backgroundColor;
    	result.highlightColor = this.highlightColor;
    	result.shadowColor = this.shadowColor;
    	result.shadowAngle = this.shadowAngle;
		result.shadowInner = this.shadowInner;
		// return results
		return result;
    }
    
	@Override
	public Object get() {
		return copy();
	}
	
}
