/*
 * Dialog for editing the session's nation: a value field for the main province and for each
 * province, a playable checkbox, an optional alliance selector and optional building checkboxes.
 * Each control is seeded from the current Nation, and all of them are handed to an
 * EditPlayerApplyAction on the Apply button, which writes them back. When the world has buildings,
 * the dialog widens and puts the building checkboxes in a scrollable column beside the settings.
 */
package com.elrefen.app.dialog;

import com.elvovex.lib.base.ui.toolkit.component.container.layout.VerticalLayout;
import com.elvovex.lib.ui.pan.ScrollBar;
import com.elvovex.lib.ui.control.CheckBox2;
import com.elvovex.lib.ui.control.ComboBox;
import com.elvovex.lib.ui.control.DirectionalPanel;
import com.elvovex.lib.ui.control.IconButton;
import com.elvovex.lib.ui.control.MultiLineEditor;
import com.elvovex.lib.ui.control.TextFieldBase;
import com.elvovex.lib.base.ui.toolkit.component.Element;
import com.elvovex.lib.base.ui.toolkit.style.ButtonMode;
import com.elvovex.lib.base.ui.Gui;
import com.elvovex.lib.base.graphics.geom.axis.Orientation;
import com.elvovex.lib.base.graphics.image.TextPainter;
import com.elvovex.lib.text.Messages;
import com.elrefen.app.game.control.editor.GameSession;
import com.elrefen.app.core.game.board.nation.Alliance;
import com.elrefen.app.core.game.board.nation.Building;
import com.elrefen.app.core.game.board.nation.ImageSlot;
import com.elrefen.app.core.game.board.nation.Nation;
import com.elrefen.app.economy.Province;

import java.util.ArrayList;
import java.util.List;

public class EditPlayerDialog extends BaseDialog
{
	public EditPlayerDialog ( GameSession game )
	{
		super(Messages.getMessage("EditPlayer[i18n]: Edit Player"));
		
		// determine if buildings exist
		boolean hasTroops = game.getWorld().getBuildingCount() > 0;
		
		// container
        VerticalLayout layout = Gui.createVerticalLayout(4);
        // 760 leaves room for the 450-wide settings column plus the building column; without
        // buildings only the 450 settings width is needed.
        setContent(Gui.minSize(layout, hasTroops ? 760 : 450, 280));
        
        // Settings and building layouts are always created, but troopsLayout is placed on screen
        // only when buildings exist.
        VerticalLayout settingsLayout = Gui.createVerticalLayout(16);
        VerticalLayout troopsLayout = Gui.createVerticalLayout(32);
        if (hasTroops)
        	layout.addFilling ( Gui.createRowOf("..-", new Element[] {
        			Gui.fixedWidth(settingsLayout, 450), new DirectionalPanel ( Orientation.VERTICAL ), new ScrollBar ( troopsLayout )}) );
        else
        	layout.addFilling ( settingsLayout );

		final Nation nation = game.getNation();
        final Province mainProvince = game.getWorld().getMainProvince();

        // main province
        MultiLineEditor mainPoints = new MultiLineEditor ( );
        mainPoints.setText(String.valueOf(nation.getMainProvinceValue()));
        settingsLayout.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(mainProvince.toString())), 160), mainPoints) );

        // get other provinces
        final List nationProvinces = new ArrayList(game.getWorld().getProvinceCount());
        // Fields are added to nationProvinces in getProvince order, which the apply action depends
        // on to map each field back to its province.
        for (int pos=0; pos<game.getWorld().getProvinceCount(); pos++)
        {
        	final Province province = game.getWorld().getProvince(pos);
        	
	        MultiLineEditor provincePoints = new MultiLineEditor ( );
	        nationProvinces.add(provincePoints);
	        // Starts each field at the nation's current value for that province, so applying
	        // without edits writes the same values back.
	        provincePoints.setText(String.valueOf(nation.getProvinceValue(province)));
	        settingsLayout.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(province.toString())), 160), provincePoints) );
        }

        // playable
        final CheckBox2 playableBox = new CheckBox2 ( );
        playableBox.setChecked(nation.isPlayable());
        settingsLayout.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("Playable[i18n]: Playable"))), 160), Gui.alignLeft(playableBox)) );

        final ComboBox alliance;
        // The team row appears only if alliances exist; otherwise a null box is passed on and the
        // apply action skips the alliance.
        if (game.getWorld().getAllianceCount() > 0)
        {
	        // team
	        alliance = new ComboBox ( game.getWorld().getAllianceCount()+1 );
	        alliance.addItem(Messages.getMessage("NA[i18n]: N/A"));
	        int active = 0;
	        for (int pos=0; pos<game.getWorld().getAllianceCount(); pos++)
	        {
	        	Alliance team = game.getWorld().getAlliance(pos);
	        	
	        	// get logo
	        	ImageSlot interfaceImages = game.getGraphics().getImageSlot(team);
	        	
	        	alliance.addIconItem(team.toString(), TextPainter.scale(TextPainter.getImage(interfaceImages.getFlag()), 16, 16));
	        	// Items are shifted by one because of "N/A": a nation in alliance 1 yields active
	        	// 2, and a nation in no listed alliance keeps 0, showing "N/A".
	        	if (team.equals(game.getNation().getAlliance())) active = pos+1;
	        }
	        alliance.setSelectedIndex(active);
	        settingsLayout.add ( Gui.createRow(".-", Gui.fixedWidth(Gui.alignLeft(new TextFieldBase(Messages.getMessage("Team[i18n]: Team"))), 160), Gui.alignLeft(Gui.fixedWidth(alliance, 200))) );
        }
        else
        	alliance = null;

	    // buildings
        final CheckBox2[] allianceBoxes;
	    // One checkbox per building, indexed like getBuilding and checked if the nation already
	    // has that building; despite its name, allianceBoxes holds building checkboxes.
	    if (hasTroops)
	    {
			allianceBoxes = new CheckBox2[game.getWorld().getBuildingCount()];
	        for (int pos=0; pos<game.getWorld().getBuildingCount(); pos++)
	        {
	        	final Building building = game.getWorld().getBuilding(pos);
		        allianceBoxes[pos] = new CheckBox2 ( building.toString() );
		        allianceBoxes[pos].setChecked(nation.hasBuilding(building));
		        troopsLayout.add ( Gui.alignLeft(allianceBoxes[pos]) );
	        }
	    }
	    else
	    	allianceBoxes = null;

        // The filler takes the spare height, keeping the Apply button at the bottom of the
        // settings column.
        settingsLayout.addFilling ( Gui.createFiller() );

        // apply
        IconButton applyButton = new IconButton ( Messages.getMessage("Apply[i18n]: Apply") );
        applyButton.setMode ( ButtonMode.ENABLED_HIGHLIGHTED );
        // The listener gets direct references to the controls and reads their values only when
        // Apply is released.
        applyButton.setListener ( new EditPlayerApplyAction(this, mainPoints, nationProvinces, playableBox, game, alliance, allianceBoxes, nation) );
        settingsLayout.add ( Gui.alignRight(Gui.fixedWidth(applyButton, 120)) );
	}
}
