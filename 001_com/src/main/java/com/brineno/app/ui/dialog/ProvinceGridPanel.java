package com.brineno.app.ui.dialog;

import java.util.ArrayList;

import com.brineno.app.ai.GameSession;
import com.brineno.app.data.Estate;
import com.brineno.app.state.Snapshot;
import com.brineno.app.world.World;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.scroll.ScrollView;

/**
 * The estate build dialog's estate list: the world's estates the selected settlement allows and
 * does not hold yet, one button each; a pick is passed to the listener. Written from its callers
 * (BuildDialog2, SelectionHandler).
 */
class ProvinceGridPanel extends ScrollView implements ChangeListener {
	private final GameSession game;
	private final ProvinceSelectionListener listener;
	private final ButtonGroup list;
	private final ArrayList<Estate> estates = new ArrayList<Estate>();
	/** True while the list is rebuilt, so the rebuild's own selection changes are not reported. */
	private boolean rebuilding;

	ProvinceGridPanel(GameSession game, ProvinceSelectionListener listener) {
		this(game, listener, new ButtonGroup());
	}

	private ProvinceGridPanel(GameSession game, ProvinceSelectionListener listener, ButtonGroup list) {
		super(list);
		this.game = game;
		this.listener = listener;
		this.list = list;
		list.setChangeListener(this);
	}

	/**
	 * As tall as its list at the given width: the scroll view alone is only as tall as the skin's
	 * scroll bar, so the dialog's column gave the list no room for its rows.
	 */
	@Override
	public int getHeightAt(int width) {
		return Math.max(super.getHeightAt(width), getContent().getRow() + list.getHeightAt(width - getContent().getStart() - getContent().getEnd()) + getContent().getColumn());
	}

	/**
	 * Lists the estates for the settlement (none for null); the selection is cleared.
	 */
	public void setSelection(Snapshot settlement) {
		rebuilding = true;
		estates.clear();
		list.clearItems();
		World world = (World) game.getWorld();
		if (world != null && settlement != null && settlement.hasCivilization) {
			for (int i = 0; i < world.getEstateCount(); i++) {
				Estate estate = world.getEstate(i);
				if (settlement.civilization.allows(estate) && !settlement.province.hasUnit(estate)) {
					estates.add(estate);
					list.addItem(estate.toString());
				}
			}
		}
		rebuilding = false;
	}

	@Override
	public void changed() {
		if (rebuilding) return;
		int index = list.getSelectedIndex();
		if (index >= 0) {
			listener.onProvinceSelected(estates.get(index));
		}
	}
}
