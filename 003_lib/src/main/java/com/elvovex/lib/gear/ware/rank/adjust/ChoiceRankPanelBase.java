/*
 * Abstract view host for picking an optional rating threshold. FACTORY is the key under which
 * ChoiceRankPanelFactory supplies the ChoiceRankPanel implementation, where initChoices must come
 * before the other calls.
 */
package com.elvovex.lib.gear.ware.rank.adjust;

import com.elvovex.lib.a.d.numeric.Permille;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.app.ui.dropdown.SelectionListener;

public abstract class ChoiceRankPanelBase extends ViewHost {

	public static final ViewKey FACTORY = new ChoiceRankPanelFactory();

	protected ChoiceRankPanelBase(ViewCache environment) {
		super(environment);
	}
	
	public abstract void setListener(SelectionListener listener);
	
	public abstract void initChoices(boolean atLeast);
	
	public abstract Permille getRank();
	
	public abstract void setRank(Permille rank);
	
}
