package com.elvovex.lib.advice;

import com.elvovex.lib.boot.input.KeyboardApi;
import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.a.e.text.TextRenderer;
import com.elvovex.lib.dialog.Services;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.a.b.a.container.AppWindow;
import com.elvovex.lib.gui.container.Widget;
import com.elvovex.lib.app.ui.dropdown.TextEditor2;
import com.elvovex.lib.pipeline.ComponentKey;
import com.elvovex.lib.pipeline.ViewFactory;
import com.elvovex.lib.ui.layout3.Bounds;
import com.elvovex.lib.ui.layout3.Insets;
import com.elvovex.lib.ui.layout3.Point2;
import com.elvovex.lib.ui.layout3.Spacing;
import com.elvovex.lib.ui.menu.PanelBase;
import com.elvovex.lib.ui.layout2.StageListener;
import com.elvovex.lib.core.spi.view.Panelled;
import com.elvovex.lib.animation.tween.Animatable;

/**
 * Panel view for a TextEditor2 that runs in and out transitions and takes pointer input away from
 * the current window's pointer listener while it is shown.
 */
public class TransitionPanel implements Panelled {

	public static final ComponentKey KEY = new ComponentKey();

	TextEditor2 model;

	private final Animatable transition;
	private final Animatable transitionOut;

	final Insets padding;
	final Spacing gapping;
	final Point2 minimumSize;
	final Bounds maximumSize;

	final TextRenderer font;
	final int fontColor;
	final KerningMode justifyX;
	final KerningMode justifyY;

	final Surface indication;
	final Surface background;

	private final Surface clock;

	private boolean active = true;

	public TransitionPanel(ViewFactory view) {
		this((TransitionStyle) view.find(KEY));
	}

	public TransitionPanel(TransitionStyle data) {
		this.transition = data.transitionIn;
		this.transitionOut = data.transitionOut;

		this.padding = data.padding;
		this.gapping = data.gapping;
		this.minimumSize = data.minimumSize;
		this.maximumSize = data.maximumSize;

		this.font = data.font;
		this.fontColor = data.fontColor;
		this.justifyX = data.justifyX;
		this.justifyY = data.justifyY;

		this.indication = data.indication;
		this.background = data.background;

		this.clock = data.clock;
	}

	public void setModel(TextEditor2 model) {
		this.model = model;
	}

	@Override
	public Animatable getLeftPane() {
		return this.transition;
	}

	@Override
	public Animatable getRightPane() {
		return this.transitionOut;
	}

	@Override
	public StageListener getStage() {
		// A new painter is made on every call, so callers should keep the one they get.
		return new TextViewPainter(this);
	}

	/**
	 * Once suspended the panel never touches keyboard listeners again; nothing sets active back to
	 * true.
	 */
	public void suspend() {
		this.active = false;
	}

	@Override
	public void start() {
		// The current window's pointer listener stops receiving input while this panel is open;
		// stop adds it back. Both must run in pairs, or input stays detached or is registered twice.
		if (this.active) {
			KeyboardApi keyboard = Services.getCache();
			AppWindow window = UiFactory.getCurrent();
			// No keyboard service or window means there is nothing to detach.
			if ((keyboard != null) && (window != null)) keyboard.removeListener(window.getScrollBarListener());
		}
	}

	@Override
	public void stop() {
		if (this.active) {
			KeyboardApi keyboard = Services.getCache();
			AppWindow window = UiFactory.getCurrent();
			if ((keyboard != null) && (window != null)) keyboard.addListener(window.getScrollBarListener());
		}
	}

	@Override
	public void onItemAction(Renderer renderer) {
		PanelBase.paintPanel(renderer, this.model, this.clock);
	}

	@Override
	public void onLayoutChanged(Widget widget) {
		setModel((TextEditor2) widget);
	}
}
