package com.elvovex.lib.boot.core.device.input;

/**
 * A mouse cursor made by the platform (possibly animated), to be set, pushed and undone on the
 * platform's cursor stack.
 */
public interface MouseCursor {

}
