/*
 * Abstract report pane; FACTORY is the shared key that every ReportPanelProvider returns, and
 * setData passes in the game session handle.
 */
package com.elvovex.lib.gear.game.setup2;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.base.ui.part.Factory;
import com.elvovex.lib.base.ui.part.Pane;
import com.elvovex.lib.gear.game.GameSessionHandle;

/**
 * A report panel base component.
 *
 */
public abstract class ReportPanelBase extends Pane {

	public final static Factory FACTORY = new ReportPanelFactory();
	
	protected ReportPanelBase(ViewCache context) {
		super(context);
	}

	public abstract void setData(GameSessionHandle data);
}
