/*
 * Paints the whole backdrop of the item list screen, then lets Panel draw the child components
 * over it. The layout uses fixed pixel bands, a 42 px header, a 25 px footer and a 200 px list
 * column, and ItemListScreen places its views against them. Gradients are cached and rebuilt only
 * when the width or height changes. The scenery is cut from the screen state's images and moved by
 * the canvas and system clocks. setActive owns the desktop-only pulse animation that draw paints
 * while it exists.
 */
package com.elvovex.lib.gear.editor.screen;

import com.elvovex.lib.boot.host.AppHost;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.host.device.PlatformType;
import com.elvovex.lib.boot.draw.Paintable;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.collection.TypedProperties;
import com.elvovex.lib.ui.transition.Animation;
import com.elvovex.lib.animation.AnimationPresets;
import com.elvovex.lib.kit.gfx.color.Colors;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.kit.ui.widget.base.container.layout.Panel;

class BackgroundPanel extends Panel {

	/**
	 * Built once per panel from the app's build info; its width is measured in the constructor so
	 * draw can right-align it without measuring again.
	 */
	private String versionText = "Version " + AppHost.getApp().getBuild().getVersion().getText() + " - " + AppHost.getApp().getBuild().getRelease().toString() + " - " + AppHost.getApp().getBuild().getDate() + " - " + AppHost.getApp().getBuild().getId();
	private int versionWidth;

	private Paintable headerGradient;
	private Paintable shadowGradient;
	private Paintable skyGradient;
	private Paintable footerGradient;
	private int gradientWidth;
	private int gradientHeight;
	private Animation animation;
	
	final ViewFactory context;
	final TypedProperties resources;
	final boolean useGradient;
	final ItemListScreen screen;

	BackgroundPanel(ItemListScreen screen, int spacing, ViewFactory context, TypedProperties resources, boolean useGradient) {
		super(spacing);
		this.screen = screen;
		this.context = context;
		this.resources = resources;
		this.useGradient = useGradient;
		
		// precalculate
		this.versionWidth = this.context.smallFont().getWidth(versionText); 
	}

	@Override
	public void setActive(boolean active) {
		super.setActive(active);
		if (active) {
			// The pulse is created only on desktop; elsewhere animation stays null and draw skips
			// it.
			if (AppHost.getApp().getDevice().getPlatform() == PlatformType.DESKTOP) {
				this.animation = AnimationPresets.createPulse(6); 
				this.animation.load();
				this.animation.play();
			}
		}
		else {
			if (this.animation != null) {
				this.animation.dispose();
				this.animation = null;
			}		
		}
	}
	
	@Override
	public void draw(Renderer canvas) {
		int w = this.getWidth();
		int h = this.getHeight();
		
		// recreate gradients if necessary
		if ((this.headerGradient == null) || (this.gradientWidth != w)) {
			this.gradientWidth = w;
			this.headerGradient = AppHost.getPainter().createGradient(0, 0, 0xFF101010, w, 0, 0xFF404040);
			this.shadowGradient = AppHost.getPainter().createGradient(0, 0, 0xFF505050, w, 0, 0xFF808080);
			this.footerGradient = AppHost.getPainter().createGradient(0, 0, 0xFF000000, w, 0, 0xFF202020);
		}
		if ((this.skyGradient == null) || (this.gradientHeight != h)) {
			this.gradientHeight = h;
			int top, bottom;
			// If either resource color can't be parsed, both ends fall back to the same fixed
			// color, giving a flat sky instead of an exception.
			try {
				top = Colors.parse(resources.get("bg_gradient_t"));
				bottom = Colors.parse(resources.get("bg_gradient_b"));
			}
			catch (LocalizedException e) {
				top = 0xFFFF0000;
				bottom = 0xFFFF0000;
			}
			this.skyGradient = AppHost.getPainter().createGradient(0, 42, top, 0, h-42, bottom);
		}
		
		// background
		if (useGradient) {
			canvas.fillGradient(0, 0, w, 42, this.headerGradient);
		}
		else {
			canvas.fillRect(0, 0, w, 42, 0xFF000000);
		}
		// The sky fills the space between the bands: for h = 600 it covers y 42 to 575, a height
		// of 533.
		canvas.fillGradient(0, 42, w, h-42-25, this.skyGradient);
		// Translucent strip behind the 200 px list column; its bottom 25 px are painted over by
		// the footer next.
		canvas.fillRect(0, 42, 200, h-42, 0x20FFFFFF);
		if (useGradient) {
			canvas.fillGradient(0, h-25, w, 25, this.footerGradient);
		}
		else {
			canvas.fillRect(0, h-25, w, 25, 0xFF000000);
		}

		// decorations
		if (useGradient) {
			canvas.drawGradientLine(0, 41, w, 41, this.shadowGradient);
			canvas.drawLine(0, 42, w, 42, 0x40000000);
			canvas.drawLine(0, h-25, w, h-25, 0xFF000000);
			int angle = 400;
			int delta = 1;
			// With delta 1, x0 runs from -400 up to 9599 and wraps every 10000 clock units; the
			// glint is drawn only while x0 < w + 400.
			int x0 = ((int) (delta * BootController.systemInfo.getTime() % (delta * 10000))) - angle;
			if (x0 < (w+angle)) {
				int a = angle;
				// The eight translucent lines have half-widths that shrink by two thirds each pass
				// (400, 266, 177, 118, 78, 52, 34, 22), so the centre builds up brightest.
				for (int i = 1; i <= 8; i++) {
					canvas.drawLine(x0-a, 41, x0+a, 41, 0x10FFFFFF);
					a = a * 2 / 3;
				}
			}
		}
		// The scenery needs both sheets; without either one, only the bands, border, header and
		// version are drawn.
		if ((this.screen.getState().getClouds() != null) && (this.screen.getState().getMountains() != null)) {
			int dx0 = 250;
			int xW1 = w + dx0;

			// ship
			int shipW = 107;
			int shipH = 98;
			int shipStep = 470;
			canvas.drawRegion(this.screen.getState().getClouds(), w-190, 122, shipW, shipH, shipStep, 0, shipW, shipH);
			
			// clouds
			int cloudY0 = 132;
			// Rows start at 132 and step by 70 while they stay above cloudY1: for h = 700, cloudY1
			// is 453, giving rows at 132, 202, 272, 342 and 412.
			int cloudY1 = h - 25 - 124 - shipH; 
			for (int y = cloudY0, i = 0; y < cloudY1; y += 70, i++) {
				int clipStep = -1;
				int clipW = -1;
				// Shapes cycle every three rows and speeds every four, so a shape and speed pair
				// repeats only every 12 rows.
				switch (i % 3) {
					case 0: {
						clipStep = 0; 
						clipW = 159;
						break;
					}
					case 1: {
						clipStep = 159;
						clipW = 207;
						break;
					}
					case 2: {
						clipStep = 159+207;
						clipW = 104;
						break;
					}
					default: throw new RuntimeException("No cloud defined!");
				}
				int velocity = 0;
				switch (i % 4) {
					case 0: {
						velocity = +20;
						break;
					}
					case 1: {
						velocity = -19;
						break;
					}
					case 2: {
						velocity = +17;
						break;
					}
					case 3: {
						velocity = -22;
						break;
					}
					default: throw new RuntimeException("Cloud speed not implemented.");
				}
				// The row offset i*7*w/9 spreads the rows apart. Taking the result modulo w+250
				// and then subtracting 250 lets a cloud enter fully from the left edge. A negative
				// speed gives a negative remainder, which is wrapped back into the same range.
				int x = (int) ((velocity * canvas.getTime() + i*7*w / 9) % xW1);
				// Example with w = 800, so xW1 = 1050: a sum of -100 stays -100 after %, becomes
				// 950 here, and becomes 700 after subtracting dx0.
				if (x < 0) {
					x += xW1;
				}
				x -= dx0;
				canvas.drawRegion(this.screen.getState().getClouds(), x, y, clipW, shipH, clipStep, 0, clipW, shipH);
			}
			
			// horizon
			int mountainsW = 254; 
			int mountainsH = 84;
			// Mountain tiles repeat every 254 px with their bottom 34 px above the footer; the
			// last tile may run past w.
			for (int i = 0; i < w; i += mountainsW) {
				canvas.drawRegion(this.screen.getState().getMountains(), i, h-25-mountainsH-34, mountainsW, mountainsH, 0, 0, mountainsW, mountainsH);
			}
			int edgeH = this.screen.getState().getMountains().getHeight();
			
			// horizon left corner
			left: {
				int cornerW = 58;
				int cornerH = edgeH;
				// The corners use the sheet's full height rather than 84. They are cut from source
				// x 255 and 315 and drawn flush with the left and right edges.
				canvas.drawRegion(this.screen.getState().getMountains(), 0, h-25-cornerH-34, cornerW, cornerH, 0+255, 0, cornerW, cornerH);
			}
			
			// horizon right corner
			right: {
				int cornerW = 58;
				int cornerH = edgeH;
				canvas.drawRegion(this.screen.getState().getMountains(), w-cornerW, h-25-cornerH-34, cornerW, cornerH, 0+255+60, 0, cornerW, cornerH);
			}
			
			// ground
			int hy = 84;
			int hx = 46;
			int hyoff = 91;
			int hwi = 46;
			int hhe = hy;
			int hstep = 199;
			// A 46 px left cap comes first, then 199 px tiles cut from source x 46 starting at x
			// 46, all resting on the footer's top edge.
			canvas.drawRegion(this.screen.getState().getMountains(), 0, h-25-hy, hwi, hhe, 0, hyoff, hwi, hhe);
			for (int i = hwi; i < w; i += hstep) {
				canvas.drawRegion(this.screen.getState().getMountains(), i, h-25-hy, hstep, hhe, hx, hyoff, hstep, hhe);
			}
		
			// animation on footer
			if (this.animation != null) {
				this.animation.draw(canvas, 30, h-143);
			}
		
			// branding logo, rotated along the right edge
			if (h > 700) {
				int logoW = this.screen.getState().getConfig().getInt("branding_w");
				int logoH = this.screen.getState().getConfig().getInt("branding_h");
				// The logo's size comes from config, and the logo is drawn only when h > 700; its
				// box ends logoW from the right edge and 70 px above the bottom.
				canvas.translate(w-logoW, h-logoH-70);
				canvas.scale(-1, 1);
				canvas.rotate(1.5707964f);
				// Source width and height are swapped because the region is drawn after the
				// rotation; the resets below undo the transforms before the border and header are
				// drawn.
				canvas.drawRegion(this.screen.getState().getLogo(), 0, 0, logoH, logoW, 0, 0, logoH, logoW);
				canvas.resetRotation();
				canvas.resetScale();
				canvas.resetTranslation();
			}
		}
		
		// draw border
		canvas.drawImage(this.screen.getState().getBorder(), 0, 0);
		
		// draw header item page..
		int x = 200;
		int y = 3;
		int headerH = 35;
		int headerItemW = 62;
		int headerBW = 130;
		canvas.drawRegion(this.screen.getState().getHeaderImage(), x, y, headerItemW, headerH, 0, 0, headerItemW, headerH); 
		x += headerItemW - 15;
		for (int i = 0; i < this.screen.getRoot().getLevelCount(); i++) {
			canvas.drawRegion(this.screen.getState().getHeaderImage(), x, y, 19, headerH, 62, 0, 19, headerH);
			x += 19;
			// Only 130/16 = 8 source pixels are stretched to fill the 130 px body.
			canvas.drawRegion(this.screen.getState().getHeaderImage(), x, y, headerBW, headerH, 81, 0, headerBW/16, headerH);
			x += headerBW;
			canvas.drawRegion(this.screen.getState().getHeaderImage(), x, y, 19, headerH, 89, 0, 19, headerH);
			// x advances just 130/24 = 5 px past the right piece's start, so the next level
			// overlaps it. For the first level: left piece at 247, body from 266 to 396, right
			// piece at 396, next level at 401.
			x += headerBW/24;
			
			// title
			String itemTitle = this.screen.getRoot().getLevelTitle(i);
			// The title box starts at x - 130, which is 5 px into the body; the last level gets a
			// different color from the earlier ones.
			int color = (i != this.screen.getRoot().getLevelCount()-1 ? 0xFF000000 : 0xFFB9B9B9);
			this.context.largeFont().drawText(canvas, itemTitle, color, KerningMode.POPULAR, KerningMode.POPULAR, x-headerBW, y+8, headerBW, 30);
		}
		
		// draw version
		this.context.smallFont().drawText(canvas, this.versionText, 0x90FFFFFF, KerningMode.POPULAR, KerningMode.POPULAR, w-this.versionWidth-7, h-18, this.versionWidth, 18);

		// draw components
		super.draw(canvas);
	}
}
