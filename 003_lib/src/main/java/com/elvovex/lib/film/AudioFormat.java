/*
 * Lists the two audio encodings a tune can be given as.
 */
package com.elvovex.lib.film;

public enum AudioFormat {

    MP3,
    WAV
    ;

    private final static AudioFormat[] allValues = AudioFormat.values();
    
}
