/*
 * Apply handler for EditPlayerDialog that copies the edited values into the session and then
 * closes the dialog. It reads every numeric text field before changing anything, then writes the
 * main province value, each province value, the playable flag, the selected alliance and the
 * building set. Any exception goes to Gui.handleError and the dialog stays open.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.app.ui.dropdown.AbstractImageButtonListener;
import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.Nation;

import java.util.ArrayList;
import java.util.List;

/** Applies the entered player settings and closes the dialog. */
class EditPlayerApplyAction extends AbstractImageButtonListener
{
	final EditPlayerDialog parent;
	
	final MultiLineEditor playableField;
	/**
	 * Holds one MultiLineEditor per province, in the world's province order, so list position
	 * equals province index.
	 */
	final List nationFields;
	final CheckBox2 playableBox;
	final GameSession game;
	/**
	 * One box per world building, indexed like getBuilding; null when the world has no buildings.
	 */
	final CheckBox2[] troopBoxes;
	/**
	 * Null when the world has no alliances, in which case the alliance is left untouched.
	 */
	final ComboBox teamBox;
	final Nation dialog;
	
	EditPlayerApplyAction ( EditPlayerDialog parent, MultiLineEditor playableField, List nationFields, CheckBox2 playableBox, GameSession game, ComboBox teamBox, CheckBox2[] troopBoxes, Nation sessionPlayer )
	{
		this.parent = parent;
	
		this.playableField = playableField;
		this.nationFields = nationFields;
		this.playableBox = playableBox;
		this.game = game;
		this.teamBox = teamBox;
		this.troopBoxes = troopBoxes;
		this.dialog = sessionPlayer;
	}

	@Override
	public void onRelease ( )
	{
		try
		{
			// Every field is parsed before any setter runs, so non-numeric text such as "12a"
			// throws here and leaves the session unchanged.
			final int mainPoints = Integer.parseInt(playableField.getText()); 
	        final List nationPoints = new ArrayList(nationFields.size());
	        for (int pos=0; pos<nationFields.size(); pos++)
				nationPoints.add(Integer.parseInt(((MultiLineEditor)nationFields.get(pos)).getText())); 
			final boolean isPlayable = playableBox.isChecked(); 
			
	        	
			// update province points
	    	game.setMainProvinceValue(mainPoints);
	        for (int pos=0; pos<nationPoints.size(); pos++)
	        	game.setProvinceValue(game.getWorld().getProvince(pos), (Integer)nationPoints.get(pos));
	        game.setPlayable(isPlayable);
	        
	        // update team
	        if (teamBox != null)
				if (teamBox.getSelectedIndex() >= 1)
					game.setAlliance(game.getWorld().getAlliance(teamBox.getSelectedIndex()-1));
				else
					game.setAlliance((Alliance)null);
	        
	        // get which buildings are selected
	        if (troopBoxes != null)
		        for (int pos=0; pos<game.getWorld().getBuildingCount(); pos++)
		        {
		        	final Building building = game.getWorld().getBuilding(pos);
		        	// Assumes troopBoxes has exactly getBuildingCount() entries, as built by the
		        	// dialog; a checked box adds the building to the Nation held in the dialog
		        	// field, and an unchecked one removes it.
		        	boolean state = troopBoxes[pos].isChecked();
		        	if (state)
		        		dialog.addBuilding(building);
		        	else
		        		dialog.removeBuilding(building);
		        }

	        // ok, close parent
			parent.close();
		}
		catch(Exception e)
		{
			Gui.handleError ( e );
		}
	}
}
