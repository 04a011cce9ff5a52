/*
 * Abstract subclass of PlatformLibGDX that adds no members of its own.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

public abstract class PlainApplication extends PlatformLibGDX {
}
