package com.brineno.app.ui.dialog;

import java.util.ArrayList;

import com.brineno.app.ai.GameSession;
import com.brineno.app.diplomacy.BuildingType;
import com.brineno.app.diplomacy.Player;
import com.brineno.app.world.World;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.scroll.ScrollView;

/**
 * The research dialog's invention list: the inventions the selected nation can research now (not
 * yet researched, requirements met), one button each; a pick is passed to the listener. Written
 * from its callers (ResearchDialog, InventionSelectHandler).
 */
class ItemGridPanel extends ScrollView implements ChangeListener {
	private final GameSession game;
	private final ItemSelectListener listener;
	private final ButtonGroup list;
	private final ArrayList<BuildingType> inventions = new ArrayList<BuildingType>();
	/** True while the list is rebuilt, so the rebuild's own selection changes are not reported. */
	private boolean rebuilding;

	ItemGridPanel(GameSession game, ItemSelectListener listener) {
		this(game, listener, new ButtonGroup());
	}

	private ItemGridPanel(GameSession game, ItemSelectListener listener, ButtonGroup list) {
		super(list);
		this.game = game;
		this.listener = listener;
		this.list = list;
		list.setChangeListener(this);
	}

	/**
	 * Lists the inventions the nation can research (none for null); the selection is cleared.
	 */
	public void setSelection(Player nation) {
		rebuilding = true;
		inventions.clear();
		list.clearItems();
		World world = (World) game.getWorld();
		if (world != null && nation != null) {
			for (int i = 0; i < world.getInventCount(); i++) {
				BuildingType invention = world.getInvent(i);
				if (nation.canResearch(world, invention)) {
					inventions.add(invention);
					list.addItem(invention.toString());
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
			listener.onItemSelected(inventions.get(index));
		}
	}
}
