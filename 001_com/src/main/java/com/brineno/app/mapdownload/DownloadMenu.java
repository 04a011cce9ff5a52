/*
 * Map download screen: its scene shows a footer heading, a ware download page filtered by the
 * bundle filter chosen at construction, and an information label about the map packs. The
 * no-argument constructor builds its own back chain of Home, then Maps & Modding, then this
 * screen. The one-argument form uses the NORMAL filter.
 */
package com.brineno.app.mapdownload;

import com.elvovex.lib.ui.view.Environment;
import com.elvovex.lib.gear.ware.bundle.action.WareDownloadPage;
import com.elvovex.lib.gear.ware.bundle.action.MapScreenBase;
import com.elvovex.lib.gear.ware.bundle.action.BundleFilter;
import com.elvovex.lib.base.ui.widget.view.paint.Context;
import com.elvovex.lib.app.ui.dropdown.TextValue;
import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.document.label.Label;

public final class DownloadMenu extends SlotScreen {

    /**
     * Passed unchanged to the download page; FreeMapsListener passes CUSTOM_FREE_MAP and
     * FeaturedMapsListener passes CUSTOM_FEATURED.
     */
    private BundleFilter kind;

    public DownloadMenu() {
        this(new MapsAndModdingMenu(new HomeMenu()));
    }

    public DownloadMenu(SlotScreen parent) {
        this(parent, BundleFilter.NORMAL);
    }

    public DownloadMenu(SlotScreen parent, BundleFilter kind) {
        super("Download[i18n]: Download", parent);
        this.kind = kind;
    }

    @Override
    public boolean accepts(Context scene) {
        scene.addFooter(new TextValue(Messages.translate("MapDownload[i18n]: Map Download")));
        // The map screen base is resolved from the default environment; null goes where
        // MapsAndModdingMenu passes MapMode.FORMAL.
        scene.add(new WareDownloadPage((MapScreenBase) Environment.DEFAULT.resolve(MapScreenBase.FACTORY), BrineNoApp.getSettings(), null, kind), true);
        scene.add(new TextValue(Messages.translate("Information[i18n]: Information")));
        // Two translated paragraphs are joined by a blank line into one label.
        scene.add(Label.create(Messages.translate("MapDownloadInfoAllMapsETC[i18n]: Get the {BOLD}All Maps & Modding{/BOLD} pack to have access to every single map in the game.") + "\n\n" + Messages.translate("MapDownloadInfoMapsByModdersETC[i18n]: The {BOLD}Modded Maps{/BOLD} pack gives access to every single map in this section except the \"Official\" maps.")));
        return true;
    }

}
