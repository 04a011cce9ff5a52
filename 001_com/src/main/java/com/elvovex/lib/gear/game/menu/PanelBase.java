package com.elvovex.lib.gear.game.menu;

import com.elvovex.lib.base.anim.tween.effect.ShakeTween;
import com.elvovex.lib.base.draw.align.Alignment;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.gui.view.container.TweenView;
import com.elvovex.lib.gear.director.single.LegacyGameSession;

@Deprecated
public abstract class PanelBase {

	private FlowScreen host;
	private TweenView view;
	private Component content;
	
	protected PanelBase() {
	}

	/**
	 * Wraps the panel in a shake tween lasting 500, bounded by FlowScreen.popperLimit, and
	 * attaches it to the host.
	 */
	final TweenView open(FlowScreen host, Alignment alignment) {
		return this.attach(host, new TweenView(ShakeTween.create(500, FlowScreen.popperLimit, alignment)));
	}
	
	/**
	 * Host and view are stored before createContent runs, because subclasses reach getHost() and
	 * getStyle() from inside createContent.
	 */
	final TweenView attach(FlowScreen host, TweenView view) {
		this.host = host;
		this.view = view;
		
		// init
		this.content = createContent();
		this.onAttached();
		return view;
	}
	
	protected abstract Component createContent();

	/**
	 * Only valid for views built by open(), since the cast assumes the tween is a ShakeTween.
	 */
	protected final void setAlignment(Alignment alignment) {
		((ShakeTween)view.getTween()).setAlignment(alignment);
	}
	
	final FlowScreen getHost() {
		return host;
	}
	
	protected LegacyGameSession getStyle() {
		return host.getSession();
	}
	
	protected void onAttached() {
	}

	protected void onAnimate(double delta) {
	}
	
	void showContent() {
		view.show(content);
	}
	
	void hideContent() {
		view.close();
	}

}
