package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.a.d.f.shape.Direction;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.dialog.UiFactory;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.FlipView;
import com.elvovex.lib.gear.director.single.LegacyGameSession;

@Deprecated
public abstract class PanelBase {

	private FlowScreen host;
	private FlipView view;
	private Direction tween;
	private Component content;
	
	protected PanelBase() {
	}

	/**
	 * Wraps the panel in a flip view that slides it in from the given heading over 500 ms, eased
	 * by FlowScreen.POPPER_LIMIT, and attaches it to the host.
	 */
	final FlipView open(FlowScreen host, Heading alignment) {
		this.tween = Direction.create(500, FlowScreen.POPPER_LIMIT, alignment);
		return this.attach(host, UiFactory.newFlipView(this.tween));
	}
	
	/**
	 * Host and view are stored before createContent runs, because subclasses reach getHost() and
	 * getStyle() from inside createContent.
	 */
	final FlipView attach(FlowScreen host, FlipView view) {
		this.host = host;
		this.view = view;
		
		// init
		this.content = createContent();
		this.onAttached();
		return view;
	}
	
	protected abstract Component createContent();

	/**
	 * Only valid for views built by open(), since only open() creates the tween.
	 */
	protected final void setAlignment(Heading alignment) {
		this.tween.setDirection(alignment.getDegrees());
	}
	
	final FlowScreen getHost() {
		return host;
	}
	
	protected LegacyGameSession getStyle() {
		return host.getGameSession();
	}
	
	protected void onAttached() {
	}

	protected void onAnimate(double delta) {
	}

	/**
	 * Stops the host screen's background music (nothing before the panel is attached).
	 */
	protected final void stopHostMusic() {
		if (host != null) {
			host.stopMusic();
		}
	}
	
	/**
	 * The content is put on the hidden back side first, then flipped to the front. The option
	 * menus share one view (FlowScreen.addOptionsMenu): a flip already under way to the front is
	 * not restarted, and hiding flips the view back only while it holds this panel's content.
	 */
	void showContent() {
		if (view.getChildWidget() != content) {
			view.setContent(content, true);
			view.setHideBack(true);
		}
		if (view.isFlipped()) {
			view.startFlipToFront();
		}
	}
	
	void hideContent() {
		if (view.getChildWidget() == content && !view.isFlipped()) {
			view.startFlipToBack();
		}
	}

}
