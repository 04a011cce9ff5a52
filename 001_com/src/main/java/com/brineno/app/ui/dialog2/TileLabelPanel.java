/*
 * Draws a 24-pixel-high strip for a province type: the type's league look image at the left, a
 * line, then the translated type name right-aligned. setTile caches the label and its measured
 * width for render; with no tile, the world's first league gives both label and image.
 */
package com.brineno.app.ui.dialog2;

import com.brineno.app.world.World;
import com.brineno.app.diplomacy.Province2;
import com.brineno.app.diplomacy.ProvinceType;
import com.brineno.app.manual.Session;
import com.brineno.app.music.Music2;
import com.elvovex.lib.boot.graphics.bitmap.render.Renderer;
import com.elvovex.lib.a.e.text.KerningMode;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.a.b.a.container.AbstractController;

public class TileLabelPanel extends AbstractController {
	private Session game;
	
	private Province2 tile;
	private String label;
	private int labelWidth;
	
	public TileLabelPanel(Session game) {
		this.game = game;
	}

	public Province2 getTile() {
		return tile;
	}

	public void setTile(Province2 tile) {
		// avoid updating the label (and repeat font evaluation) if the same tile
		// is set (!)
		if (tile != this.tile || label == null) {
			// The label == null test matters on a first call with a null tile, where tile equals
			// the initial null field and the update would otherwise be skipped.
			this.tile = tile;
			
			if (tile != null) {
				label = Messages.translate(this.tile.getType().getName());
			} else {
				label = Messages.translate(((World)game.getWorld()).getFirstLeague().getName());
			}
	
			// get text width
			labelWidth = Music2.getInputPlayer().widthOf(label);
		}
	}
	
	@Override
	public int getPreferredWidth() {
		return 0;
	}
	
	@Override
	public int getWidthAt(int size) {
		return 0;
	}

	@Override
	public int getPreferredHeight() {
		return 24;
	}

	@Override
	public int getHeightAt(int size) {
		return getPreferredHeight();
	}

	@Override
	public void render(Renderer g) {
		ProvinceType type;
		if (tile != null) {
			type = tile.getType();
		} else {
			type= ((World)game.getWorld()).getFirstLeague();
		}
	
		int width = getWidth();
		int height = getHeight();
		
		game.getSettings().leagueLook(type).getStart().draw(g, 13, 2, 20, 20);
		// The line runs from x 37 to 6 short of the label; for width 200 and labelWidth 50 it ends
		// at 144 and the text starts at 148.
		g.drawLineColor(37.0F, 12.0F, width-labelWidth-6, 12.0F, 553648127);
		
		// draw text
		Music2.getInputPlayer().draw(g, label, -251658241, width-labelWidth-2, 0, labelWidth, height, KerningMode.POPULAR, KerningMode.CENTRED);
	}
}
