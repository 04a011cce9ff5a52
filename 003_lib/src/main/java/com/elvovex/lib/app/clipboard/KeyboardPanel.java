/*
 * Builds an on-screen keyboard from one icon atlas. The constructor cuts key-cap and icon surfaces
 * from the source image, then creates a KeyboardLayout grid wrapped in a 480 by 240 grid view.
 * attach must run before syncModifiers or any key press, because it creates the modifier tracker
 * and stores the layout that syncModifiers reads. syncModifiers asks the layout for the section
 * matching the current modifiers and fits the button list to it. KeyButton reads the
 * package-private fields directly to draw and to reach the listener.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.clipboard.icon.IconData;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.input.KeyboardSection;
import com.elvovex.lib.boot.input.keys.KeyStateTracker;
import com.elvovex.lib.a.e.text.ScaledTextRenderer;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.display.decor.OffsetPanel;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout.AbsoluteGroup;
import com.elvovex.lib.ui.layout.SizedLayout;
import com.elvovex.lib.ui.view.ViewCache;

public class KeyboardPanel extends KeyboardBase {
	/**
	 * Null until setListener; KeyButton.sendKey ignores all input while it is null.
	 */
	KeyboardListener listener;
	private SizedLayout view;
	private AbsoluteGroup grid;
	private com.elvovex.lib.boot.input.KeyboardLayout display;
	/**
	 * Created in attach and shared by every button, which toggles it on input and reads it to
	 * choose modifier icons.
	 */
	KeyStateTracker mod;
	/**
	 * Key-cap surfaces indexed by KeyState ordinal; KeyButton.render picks among the four sets by
	 * focus and repeatability.
	 */
	Surface[] keyImages;
	Surface[] pushKeyImages;
	Surface[] altKeyImages;
	Surface[] altPushKeyImages;
	TextRenderer font;
	Surface enterKey;
	Surface electKey;
	Surface closeKey;
	Surface backspaceKey;
	Surface spaceKey;
	Surface arrowLeftKey;
	Surface arrowRightKey;
	Surface shiftKey;
	Surface shiftLockedKey;
	Surface capsLockKey;
	Surface altKey;
	Surface altLockedKey;

	public KeyboardPanel(ViewCache id, IconData resource) {
		super(id);
		int numImages = KeyState.getValues().length;
		keyImages = new Surface[numImages];
		pushKeyImages = new Surface[numImages];
		altKeyImages = new Surface[numImages];
		altPushKeyImages = new Surface[numImages];
		// Caps are 44 by 44 on the top row. Each state steps 88 so normal and push caps alternate,
		// e.g. PUSH (2) normal at 176 and push at 220. The alt block starts at 264 = 3 * 88, right
		// after the three pairs, and ends at 528.
		for (int i = 0; i < numImages; i++) {
			keyImages[i] = new OffsetPanel(resource.getSource(), 0 + (i * 88), 0, 44, 44);
			pushKeyImages[i] = new OffsetPanel(resource.getSource(), 44 + (i * 88), 0, 44, 44);
			altKeyImages[i] = new OffsetPanel(resource.getSource(), 264 + (i * 88), 0, 44, 44);
			altPushKeyImages[i] = new OffsetPanel(resource.getSource(), 308 + (i * 88), 0, 44, 44);
		}

		font = ScaledTextRenderer.fitWidth(ViewFactory.getInstance().getLargeFont(), 20.0F);

		// Icons start where the cap block ends and sit in 64-wide cells, e.g. altLockedKey at 528
		// + 704 = 1232, ending at 1296.
		int offset = 528;
		enterKey = new OffsetPanel(resource.getSource(), offset + 0, 0, 64, 44);
		electKey = new OffsetPanel(resource.getSource(), offset + 64, 0, 64, 44);
		closeKey = new OffsetPanel(resource.getSource(), offset + 128, 0, 64, 44);
		backspaceKey = new OffsetPanel(resource.getSource(), offset + 192, 0, 64, 44);
		spaceKey = new OffsetPanel(resource.getSource(), offset + 256, 0, 64, 44);
		arrowLeftKey = new OffsetPanel(resource.getSource(), offset + 320, 0, 64, 44);
		arrowRightKey = new OffsetPanel(resource.getSource(), offset + 384, 0, 64, 44);
		shiftKey = new OffsetPanel(resource.getSource(), offset + 448, 0, 64, 44);
		shiftLockedKey = new OffsetPanel(resource.getSource(), offset + 512, 0, 64, 44);
		capsLockKey = new OffsetPanel(resource.getSource(), offset + 576, 0, 64, 44);
		altKey = new OffsetPanel(resource.getSource(), offset + 640, 0, 64, 44);
		altLockedKey = new OffsetPanel(resource.getSource(), offset + 704, 0, 64, 44);

		grid = new KeyboardLayout(this, 64);
		view = UiFactory.newGrid(grid, 480, 240);
	}


	@Override
	public Component getView() {
		return view;
	}


	@Override
	public void setListener(KeyboardListener listener) {
    	this.listener = listener;
	}


	/**
	 * Stores the layout, creates a fresh tracker with every modifier off, and loads the matching
	 * section; calling it again resets all modifiers.
	 */
	@Override
	public void attach(com.elvovex.lib.boot.input.KeyboardLayout display) {
		this.display = display;
		mod = new KeyStateTracker();
		mod.setAltDown(false);
		mod.setShiftDown(false);
		mod.setCapsLock(false);

		syncModifiers();
	}


	/**
	 * Trims or grows the button list from its end to match the knob count, then rebinds knobs in
	 * order and reuses existing buttons. For example, 30 buttons and 28 knobs removes the last two
	 * and rebinds 0 to 27.
	 */
	final void syncModifiers() {
		KeyboardSection section = display.getSectionFor(mod);
		while (grid.getChildCount() > section.getKnobCount()) {
			grid.removeChildAt(grid.getChildCount() - 1);
		}
		while (grid.getChildCount() < section.getKnobCount()) {
			grid.addChild(new KeyButton(this));
		}
		for (int i = 0; i < section.getKnobCount(); i++) {
			((KeyButton) grid.getChild(i)).knob = section.getKnob(i);
		}
		grid.requestRepaint();
	}

}
