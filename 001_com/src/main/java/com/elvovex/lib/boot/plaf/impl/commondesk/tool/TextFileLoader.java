package com.elvovex.lib.boot.plaf.impl.commondesk.tool;

import com.elvovex.lib.boot.logging.Log;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class TextFileLoader {
	
    /**
     * Reads the whole file as UTF-8; returns null on any error, including a missing file.
     */
    public static String readFile(String path) {
        try {
            byte[] encoded = Files.readAllBytes(Paths.get(path));
            return new String(encoded, StandardCharsets.UTF_8);
        }
        catch (Exception e) {
        	Log.warn("Error loading from \"" + path + "\".", e);
            return null;
        }
    }
}
