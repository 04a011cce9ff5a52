package com.elvovex.lib.boot.plaf.impl.gdx2;

import com.elvovex.lib.boot.audio.AbstractHandle;

/**
 * An AbstractHandle with no added members.
 */
public final class PlafStub extends AbstractHandle {

}
