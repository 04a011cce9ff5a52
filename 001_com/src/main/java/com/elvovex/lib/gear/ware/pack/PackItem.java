/*
 * Declares an entry of a pack: file name, folder, a picture source with a settable sink, flags for
 * deleted, visible and locked state, a kind string, and a constant type octet.
 */
package com.elvovex.lib.gear.ware.pack;

import com.elvovex.lib.base.media.Picture;
import com.elvovex.lib.base.media.PictureSource;
import com.elvovex.lib.a.d.values.Octet;
import com.elvovex.lib.base.model.ids.entry.Entry;

/**
 * An entry within a pack.
 *
 */
public interface PackItem extends Entry {

    public final static Octet ITEM = Octet.of(0x01);

    public String getFileName();

    public String getFolder();

    public Picture getSource();

    public void setSink(PictureSource sink);

    public boolean isDeleted();

    public boolean isVisible();

    public boolean isLocked();

    public String getKind();

}
