/*
 * Builds a raw path; for example, ("user", "a") gives "/raw/user-db/io-a/rw".
 */
package com.elvovex.lib.gear.api.userdb;

public final class RawPathBuilder {
    public static String buildPath(String type, String name) {
        return "/raw/" + type + "-db/io-" + name + "/rw";
    }
}
