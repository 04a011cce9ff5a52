/*
 * Supplies the icon picture that IconLink shows for the WEPH market. The Base64 text is decoded
 * into compressed bytes at class initialisation. The first successful getIcon call decompresses
 * them into a Picture2 and caches it in a static field for every later call.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.charset.Base64;

final class WephIcon {

	private static Picture2 cachedIcon = null;
	
	/**
	 * Decompresses iconData and parses it with Picture2.fromBytes. Any exception is logged and
	 * null is returned without caching, so the next call retries the full build.
	 */
	public static Picture2 getIcon() {
		if (cachedIcon == null) {
			try {
				cachedIcon = Picture2.fromBytes(Decompressor.decompress(iconData));
			} catch (Exception e) {
				Log.error(e, "Error obtaining pict.");
				return null;
			}
		}
		return cachedIcon;
	}
	
	// ---
	
	public static final byte[] iconData = Base64.decode("T4EDAADYBwAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAIYY/OoGAAAB58AAECASURBVAgdAZQHa/gAJcQGIMMAIsMCIeIAJ8QCGMECA7QAAADAAgW6AzDHEVvTQ23XV1nTQi/HEQW7AwO2ARXAAiXE6gwPg0CA8gBFAV0BdQEAIcMBKOYAJsUAALjGAKvol/////4AruqeALoAALd/MDiAhgoyD/IAdQEQxhqqF7YAJ8UHPhbyADnKGgC1dzIAdQFqGCTEAAC5ACbGBuNgAIH+E88BADvLIaUD2AORMAAhwwAZwYZGGhDM8sMAqABi1UmaBGzXVQCmAPiCAIG/77aaBEUC2PCDjzAAI/0CuAB622daD6DliwCaAB/E3hwyyBEAmAAIMBiLk+J8mgSF3nQAsgAkxcYPA5AwALUAx/C7Wg8M2vbM5gPKAPUQuOutAFrBgJ7lj6rnnmrYU4aEtAZXCQEi5zAAIoUBtgDe9ta6FOoAve6zVdA7sAABMIbrp/T98/f8904F6/nnWNI5ALAAE8FtCm9hAMbwum4U6gBt11mQjAwisOF/PgbOAN731AkBEr8GK9cwALgAgdxuvg7///8MiuB6oOWQDgPbAQDngMHI4PniALEAIMLSfbaRFMEAArredPIAa9hWGgMAo0YODgOW4YIAlPUG0j74YCCQc9pdpQIOfWoYDAbCtwBS0DlaEtoAqOidueyv2gM2yRZ+3W0OA87ygDsYmMcRvgDp+ufOA0EGMQcgzzAADIbysgBm1ksaE84AjuGE2/bXcgXbAQADvBcEbpBSx8cwAAwnkQGoAKbomSYNt+yr0PLJpgTnAQDNChzbMABYFcAAE8CGYsnwAADjgb4bwgBZ0z6w6aCE3m2266z6EscBALbtqzEJEyAC0zAAeQFCzSZKzSkREMHBQQgDuwCLnAK1AACzABzDXwAB////2gALvgAQvpKq05EAcBbAAAW8xswPxt+BNQgMPQIGTrUAUdA1JhP+AEnPLIkHGtvTMAAOMlrL2gAGgLUGBj4WzgBGzCkArwAeBAaAKKfgAk4YuzgD5wEAJsQAAbzGmUHMIZLjfnEG9Rl/3Gktxwvf9tjf9tdfAAqECQymJos4A8+ZA+cBACSpHMICCLwCA7cCA7jSAAQ8tgI4yhggv5kDZ5NAcgAAAIB4qi7DAAAAAElFTkSuQmCC");
	
}
