package com.elvovex.lib.app.cache.api;

/**
 * A container that adds nothing beyond getStore and the animation context.
 */
public interface Wrapper extends Container {


}
