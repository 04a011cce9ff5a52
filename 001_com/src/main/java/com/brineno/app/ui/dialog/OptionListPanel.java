package com.brineno.app.ui.dialog;

import java.util.ArrayList;

import com.brineno.app.ai.GameSession;
import com.brineno.app.map.Province;
import com.brineno.app.state.Snapshot;
import com.brineno.app.state.SnapshotData;
import com.brineno.app.world.World;
import com.elvovex.lib.app.ui.dropdown.ButtonGroup;
import com.elvovex.lib.app.ui.dropdown.ChangeListener;
import com.elvovex.lib.scroll.ScrollView;

/**
 * The build dialog's building list: the piece types that can be built by a settlement (those it
 * activates) or on a bare tile (those buildable there), one button each; a pick is passed to the
 * listener (null when cleared). Written from its callers (BuildDialog, TileSelectionHandler).
 */
class OptionListPanel extends ScrollView implements ChangeListener {
	private final GameSession model;
	private final OptionSelectListener listener;
	private final ButtonGroup list;
	private final ArrayList<SnapshotData> types = new ArrayList<SnapshotData>();

	private Snapshot settlement;
	private Province tile;
	private SnapshotData selected;
	/** True while the list is rebuilt, so the rebuild's own selection changes are not reported. */
	private boolean rebuilding;

	OptionListPanel(GameSession model, OptionSelectListener listener) {
		this(model, listener, new ButtonGroup());
	}

	private OptionListPanel(GameSession model, OptionSelectListener listener, ButtonGroup list) {
		super(list);
		this.model = model;
		this.listener = listener;
		this.list = list;
		list.setChangeListener(this);
	}

	/**
	 * As wide as its list: the scroll view alone is only as wide as the skin's scroll bar, so the
	 * dialog's row (its list beside a stretched filler) gave the list no room for its names.
	 */
	@Override
	public int getWidthAt(int height) {
		return Math.max(super.getWidthAt(height), getContent().getStart() + list.getPreferredWidth() + getContent().getEnd());
	}

	/**
	 * Lists what the settlement can build; the list is rebuilt only when the settlement changes.
	 */
	public void setSettlement(Snapshot settlement) {
		if (settlement != this.settlement) {
			this.settlement = settlement;
			rebuild();
		}
	}

	/**
	 * Lists what can be built on the tile; the list is rebuilt only when the tile changes.
	 */
	public void setTile(Province tile) {
		if (tile != this.tile) {
			this.tile = tile;
			rebuild();
		}
	}

	/**
	 * Rebuilds the list for the current settlement or tile and tells the listener the selection
	 * again (the previous pick when it is still listed, else null).
	 */
	public void update() {
		rebuild();
		listener.onEntrySelected(selected);
	}

	private void rebuild() {
		rebuilding = true;
		types.clear();
		list.clearItems();
		World world = (World) model.getWorld();
		if (world != null && (settlement != null || tile != null)) {
			for (int i = 0; i < world.getPieceTotal(); i++) {
				SnapshotData type = world.getPiece(i);
				if (!type.hasGenerator) continue;
				boolean buildable = settlement != null ? type.generator.canActivate(world, settlement) : type.generator.canBuildAt(world, tile);
				if (buildable) {
					types.add(type);
					list.addItem(type.toString());
				}
			}
		}
		int index = types.indexOf(selected);
		if (index >= 0) {
			list.setItemSelected(index, true);
		} else {
			selected = null;
		}
		rebuilding = false;
	}

	@Override
	public void changed() {
		if (rebuilding) return;
		int index = list.getSelectedIndex();
		selected = index >= 0 ? types.get(index) : null;
		listener.onEntrySelected(selected);
	}
}
