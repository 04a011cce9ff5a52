package com.brineno.app.mapdownload;

import com.brineno.app.main.BrineNoApp;
import com.brineno.app.screen.SlotScreen;
import com.elvovex.lib.core.gui.scene.SceneItem;
import com.elvovex.lib.core.gui.scene.item.container.ComponentItem;
import com.elvovex.lib.core.gui.scene.item.container.Scene;
import com.elvovex.lib.core.gui.scene.item.widget.SectionHeader;
import com.elvovex.lib.text.Messages;
import com.elvovex.lib.gear.document.label.Label;
import com.elvovex.lib.gear.ware.map.dialog.DownloadKind;
import com.elvovex.lib.gear.ware.map.dialog.MapDownloadDialog;

/**
 * Download screen; its kind sets which maps the download dialog lists.
 */
public final class DownloadMenu extends SlotScreen {

    private DownloadKind kind;

    public DownloadMenu() {
        // The default parent chain matches ModdingMenu: home, then maps and modding.
        this(new MapsAndModdingMenu(new HomeMenu()));
    }

    public DownloadMenu(SlotScreen parent) {
        // With no kind given, it falls back to the normal download kind.
        this(parent, DownloadKind.NORMAL);
    }

    public DownloadMenu(SlotScreen parent, DownloadKind kind) {
        super("Download[i18n]: Download", parent);
        this.kind = kind;
    }

    @Override
    public boolean buildScene(Scene scene) {
        scene.addFooter(new SectionHeader(Messages.translate("MapDownload[i18n]: Map Download")));
        // Passes null as the category, unlike the official maps footer, which uses FORMAL.
        scene.add(new MapDownloadDialog(BrineNoApp.getSettings(), null, kind), true);
        scene.add(new SectionHeader(Messages.translate("Information[i18n]: Information")));
        // The two info paragraphs are joined by a blank line.
        scene.add((SceneItem) new ComponentItem(Label.create(Messages.translate("MapDownloadInfoAllMapsETC[i18n]: Get the {BOLD}All Maps & Modding{/BOLD} pack to have access to every single map in the game.") + "\n\n" + Messages.translate("MapDownloadInfoMapsByModdersETC[i18n]: The {BOLD}Modded Maps{/BOLD} pack gives access to every single map in this section except the \"Official\" maps."))));
        return true;
    }

}
