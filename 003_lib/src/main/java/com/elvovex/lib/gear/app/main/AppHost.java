/*
 * Contract for a host that exposes a DownloadManager, loads installed packs into DownloadState
 * objects with or without Binding options, and keeps a list of PackHandle entries. Entries can be
 * reached by PackId, by int position up to getCount, or through the current selection, which can
 * be set by index or by handle.
 */
package com.elvovex.lib.gear.app.main;

import com.elvovex.lib.a.d.values.KeyList;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.ware.download.DownloadManager;
import com.elvovex.lib.gear.ware.download.DownloadState;
import com.elvovex.lib.gear.ware.download.InstalledPack;
import com.elvovex.lib.gear.ware.download.PackId;
import com.elvovex.lib.gear.ware.download.PartialRange;
import com.elvovex.lib.gear.ware.packinfo.Pack;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;

public interface AppHost extends Disposable {

    PartialRange getSettings();

    DownloadManager getStore();

    DownloadState loadStore(InstalledPack pack);

    DownloadState loadStoreWithOptions(InstalledPack pack, Binding options);

    void refresh();

    Pack getItem(InstalledPack pack);

    boolean handleInput(PackId id, SemanticVersion version, Binding options);

    PackHandle getEntry(PackId pack);

    PackHandle getEntryAt(int index);

    int getCount();

    KeyList getLayout();

    CalendarTime getDisplay();

    boolean hasEntry(PackId id);

    int getSelectedIndex();

    void select(PackHandle entry);

    void setSelectedIndex(int index);

    PackHandle getEntryFor(PackId pack, Binding options);

    PackHandle findEntry(PackId id);

    void removeEntry(PackHandle entry);

}
