/*
 * Shows a badge with a tooltip warning when a map's info is below the mod revision of the current
 * session. The constructor nests a badge inside a tooltip inside a flow box. update either hides
 * the box and clears the tooltip, or shows the box with one of two label and text pairs. Every
 * path sets both the visibility and the tooltip text.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.core.control.Badge;
import com.elvovex.lib.core.control.BadgeDelegate;
import com.elvovex.lib.core.control.BadgeMode;
import com.elvovex.lib.core.i18n.Localizer;
import com.elvovex.lib.layout.Components;
import com.elvovex.lib.core.ui.delegate.DefaultContext;
import com.elvovex.lib.core.ui.delegate.DelegateContext;
import com.elvovex.lib.core.ui.widget.Component;
import com.elvovex.lib.core.ui.widget.control.basic.TooltipModel;
import com.elvovex.lib.core.ui.widget.layout.MarginBox;
import com.elvovex.lib.core.ui.widget.state.Visibility;
import com.elvovex.lib.gear.app.access.SessionAccess;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.download.DownloadInfo;
import com.elvovex.lib.gear.ware.download.ModdVersion;

public class MapInfoPanel extends AbstractInfoPanel {

  private final MarginBox container;
  private final TooltipModel description;
  private final Badge title;
  
  public MapInfoPanel() {
    this(DefaultContext.INSTANCE);
  }
  
  public MapInfoPanel(DelegateContext context) {
    super(context);
    // The badge delegate is created through the panel's own create call with BadgeDelegate.TYPE.
    // The tooltip then wraps the badge using the look's tooltip styling.
    title = new Badge((BadgeDelegate)create(BadgeDelegate.TYPE));
    description = new TooltipModel(getLook().getTooltipLook(), title);
    container = Components.createFlow(description , 0, 0, 4 , 4);
  }
    
  @Override
  public Component getComponent() {
    return container;
  } 
  
  @Override
  public void update(DownloadInfo info) { 
    
    // let's check if the version of the map is found
    Session session = SessionAccess.getSession();
    if (session != null) {
    	// The comparison value is the toolbar's mod version for the whole session, not a value
    	// taken from info.
    	ModdVersion version = session.getToolbar().getModVersion();
    	if (version.hasRevision()) {
    		
    		// map uses older/new revision?
    		if (info.getSize() >= version.getRevision()) {
    			// new map version (or same as mod rev) OK
    			this.container.setVisibility(Visibility.INVISIBLE_GONE);
    			// Clearing the text while hidden keeps an earlier warning from remaining in the
    			// tooltip.
    			this.description.setText((CharSequence)null);
    			
    		} else {
    			// older map version
    			this.container.setVisibility(Visibility.VISIBLE);
    			// Size 0 is checked only inside the older branch, so with revision 0 a size of 0
    			// passes the first test and stays hidden. With revision 5: size 7 hides the box,
    			// size 3 shows "old config" in negative mode, and size 0 shows "custom" with no
    			// mode.
    			if (info.getSize() == 0) {
    				// custom map
    				this.title.setMode(BadgeMode.NONE);  			
    				this.title.setText(Localizer.translate("custom[i18n]: custom"));
        			this.description.setText(Localizer.translate("CustomModdedMapETC[i18n]: This is a custom modded map. Balancing might be different than expected."));
    			} else {
    				// old revision map
    				this.title.setMode(BadgeMode.MODE_NEGATIVE);
    				this.title.setText(Localizer.translate("oldConfig[i18n]: old config"));
        			this.description.setText(Localizer.translate("OutdatedMapInformationETC[i18n]: This map is outdated and uses an older and potentially less balanced version of the parameters."));
    			}
    		}
    		
    	} else {
    		// no mod version delivered
    		container.setVisibility(Visibility.INVISIBLE_GONE);
    		description.setText((CharSequence)null);
    	}
    	
    } else {
		// no session
		container.setVisibility(Visibility.INVISIBLE_GONE);
		description.setText((CharSequence)null);
    }
    
  }
  
}
