/*
 * Describes a pack read from a pack file: its identity and download information, its root tier,
 * its settings and optional summary, and an ordered list of entries. Entries can be reached by
 * position, looked up by type octet, or counted and indexed among the visible ones only, with
 * separate counts for all entries and for visible entries.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.base.locale.unit.Speed;
import com.elvovex.lib.base.model.file.FileInfo;
import com.elvovex.lib.ids.Keyed;
import com.elvovex.lib.ids.Octet;
import com.elvovex.lib.ids.Tier;
import com.elvovex.lib.gear.ware.download.DownloadInfo;
import com.elvovex.lib.gear.ware.download.PackProp;

/**
 * A pack with its metadata, an optional summary and a list of entries.
 *
 */
public interface Pack extends Keyed, DownloadInfo {

    public PackProp getId();

    @Override
    public PackProp getPack();

    @Override
    public FileInfo getFile();

    @Override
    public Speed getMinSpeed();

    @Override
    public Speed getMaxSpeed();

    @Override
    public long getSize();

    @Override
    public String getChecksum();

    //

    public Tier getRoot();

    public PackSettings getMetadata();

    public PackItem getEntry(int pos);

    public PackSource getSummary();

    public boolean hasSummary();

    public PackItem findEntry(Octet type);

    public int getEntryCount();

    public PackItem getVisibleEntry(int pos);

    public int getVisibleCount();

}
