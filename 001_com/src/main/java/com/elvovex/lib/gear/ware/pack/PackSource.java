/*
 * Declares the summary entry: its owner pack ID, name, location, label, and a picture source whose
 * sink PackHandle sets. SUMMARY is the ID PackHandle passes when it attaches that digest source.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.base.media.Picture;
import com.elvovex.lib.base.media.PictureSource;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.base.model.ids.entry.Entry;
import com.elvovex.lib.gear.ware.download.PackId;

/**
 * The summary entry of a pack.
 *
 */
public interface PackSource extends Entry {

    public final static Octet SUMMARY = Octet.of(0x00);

    public PackId getOwner();

    public String getName();

    public String getLocation();

    public Picture getSource();

    public void setSink(PictureSource sink);

    public String getLabel();

}
