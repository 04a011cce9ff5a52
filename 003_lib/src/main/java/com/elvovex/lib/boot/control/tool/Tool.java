package com.elvovex.lib.boot.control.tool;

/**
 * A tool exposes a name under which it can be looked up and shown.
 */
public interface Tool {
    ToolName getName();
}
