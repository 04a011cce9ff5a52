/*
 * Supplies the icon picture that IconLink shows for the ALPH market. The embedded Base64 text is
 * decoded into compressed bytes once, when the class is initialised. The first successful getIcon
 * call decompresses those bytes, builds a Picture2 and keeps it in a static field. Later calls
 * return that same instance without decoding again.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.logging.Log;
import com.elvovex.lib.base.util.zip.Decompressor;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.text.charset.Base64;

final class AlphaIcon {

	/**
	 * Stays null until getIcon first succeeds. A build that fails is never stored here, so the
	 * field also stays null after a failure.
	 */
	private static Picture2 cachedIcon = null;
	
	/**
	 * Builds the picture lazily: decompress iconData, parse the result with Picture2.fromBytes,
	 * then store it. An exception from either step is logged and null is returned. Because
	 * cachedIcon is left null, the next call runs the whole build again instead of reusing the
	 * failure.
	 */
	public static Picture2 getIcon() {
		if (cachedIcon == null) {
			try {
				cachedIcon = Picture2.fromBytes(Decompressor.decompress(iconData));
			} catch (Exception e) {
				Log.error(e, "Error obtaining pict.");
				// Returning here skips the cache assignment, so callers such as IconLink.getIcon
				// receive null and must cope with a missing picture.
				return null;
			}
		}
		return cachedIcon;
	}
	
	// ---
	
	public static final byte[] iconData = Base64.decode("TxgIAABYCgAAAABFgIlQTkcNChoKAAAADUlIRFIgIBAUCAYY7JE/TwAACh8AAICRSURBVAgdARQK6/UA////AP3+/v/8/f0QFgL9//sQ+vwAANrX/f/5+/z/+Pn5//b4+P/19/ceAfYiASIG9iIHBgMOBPAaBPgKAfUQLwAW/QYfSh9GGhYB+Uod/f/4+vz/9vn7//VKHl4Q90D3+PkiAvlKKBYBBgRmIWYe98AegA4NHgFGLACGO0odWh/JA/r7//r7+4YoDPpKIIouUh1GFP/98P/49/H/+fkABtPf+v/49vH//vrvShWOOPX/9/b2kKD/+RUC9hIGlkCSRkYgxlqGO0Yd98kDBQBYwEof/DkD+vn/dZrJ/5mx1P/9+vP/94owRh/2ShpfgLn/scHZhQEAagDK8/+jtdL/XoO6pQH1RQLzZQH1Af/8//P2+f9ihr4w9Uoi/fsGB1McUMDicnkEAPq9BfYZA/b4+koN0j0KAwACfv8sYKsSBPKKPfz58P/e5e31BiAKAKB5/0d2tooGLF+ssIEo+v/Q2uj/H0uj/1Z/u/8AP52gdgBQpID/Hlan/z9ts/+Kps0VAvXSZfj/9IZA+frGWPn0+/+ctdf/AgAAAJBAnf8LRKD/E02j/wAlkP8AOZr/GVCk/whEnf8VUO3wIEAAoPT/N2iwYJz/MGqy/xpT9QE2mf8AKJL/Jl2q/2eMv9UBe1AE35L/W4K6ymL22QTn7fNQfv8dVaYKGlqxRiBWg8ZN9iUChkL8MQjy9HQZjAABAID/NWas//b29IrGws3e/wVDn/8AIJD/MHC9///Ts//zxWAABISt/ylqugoFxlfp7fT/ABSH/wdFn8UBp/8WT6T/HAkEMmKu/2gLAICuwNoZBfZSH063AM7OxkP4BQX//3Ki0/8ASK7/A0mp/wFDo/8GAQAAgDkEADqb/wAdjf/J1OH/+ffy/wAmnP8xUpL//2oB//9/AC4AgCb/MV2e/wAhlvgGf4429/kDNmiv/wAXi//x9vr/7Pn+//6sAQCJ//3KXSYBAIaj+IayEOjKu//ttJ7/8ciu//ju5QqC8vkxCEio/xgAAI0AQKHK2UaSACGX/y1XnP//giv//49G/y1epYUCkwUKRpv3/7ZgADSpyN7/EjnVAp0GAC6Y/w8xg/8tN3IKB/AYBgH0947XAPTdBf4xEN8AAACAimH/0kgQ/91UI//qZCT/7mMk//aMWv+8rLL/DUGS/zhgCLWItOUhC+QtBgAZlP8kbsCGAxDx/yluxQkYjf/36Qz0GQ3+hqYMQgQABIl/yGCf///fwf//XgD/8+DX//ppBO21m//6yQz0+HUD9Pj7AMAAgP/as6D/1CMA/8HBz//K+Ab89KyK/+xWEP+9LQD/uiwAAAFGj//kjWb/9MeuDQb1/wAckv8gaREIUhoKbNClAacGylUODgHGAF1xnAAAAMT/ECNu/+yylv/yby3/7IVW/+tKA//sYiP/+9EJ9fr+hsEAoACA+//fuKL/iz86/1SRzHUR7l0O+f94pdj/F06c/352i///AAABgItP//VnJP/tXRv/8GIh/6a1Aro+Fv/5g0f//YdP/6xKAAAAgDH/jjEk/+99Rf/rcjn/7Gov//NoJv/YQAD/0DAA/+0AQDOAKAD/6ysA/+oPAP/sRQD5A/RKK4bIAP1NBQYB1NHU/y9Pk/8BAAAQgEWl/wdKqP8ZVqz/eqPQ/+74/f/wIQj5+Pf/6cS2/+efAFBThXv//41S//tnH//qNFUBJz0ZKhCFAe0ipQElEDYQO80FUAP/+AAA9IFoIf/te0T/7YNT/+6ce//x0sJKbvW5DYtsAkog1lIGb83d6v/Ajaqqqt16yt3yhQryYQfwnQbx1QjuFQjtOQvuEO9VAvJQ85LQ9r0VCygC9GUBCgEpF/RtAbsBAIBGGzYB9Qs0AwskA+ULAEagViD7/Pz/6d3U/+54Pf/rx7f/7dbL/+lsgoCttjLZA33/5KWHSiH7+fj/8Pf8nQ2TJgLw9RQLdwPxAQHzZQL4dQkGgfcG+2EZ9VG9AICNB/n19A8yAvog9VUC9vUCRiCL+wKqQO1lAd97TP/inoL/6HdF//n08gAHAIL/6FYU/+7c1qkDnQ4w6lcU/+l5Rv/rSwH/6zJRB6+U/+tlAoAggCpKHu1pLv/tf03/77qk/+2g7Ww0/+sVC+xNCf/sTAT/7cAHAIFSEP/xw7APDQOL/wIGoFogC38C5tbO/+k5AP/nj2f/6wUJ639P/+dmAAACgCv/5npL/+eUbv/oYib/6Jp6FQIV/+pPGv/scz3/7JlzAAQAwP/tqIr/7q2R/+zQ8dTE/+6rjf/uczz/7oFQ/+oQAMpcILsAgu1LA//yCzQCVhU5EEYg+fkdHQ5WIPo03Lak/+Wbef/tAQfotJ3/5gAAAoCTb//jq5H/47Oe//Dd1//qPdUJcj3/8+ji/+uEa//ssyAAKKCb/+txO9US6v/unXj/77uk/+6Raspc72UC8cCr//Cqicpj8BDfqpatkP/7SQXxuJ5KIAaAC0AESiAGgvwFAkaP6kEW88EG7HEH6RDr5QkGAejU57ao4v/+n//udQLtMO8Q+OUJ8trP9Qk1CkBmmovKAspaBgELLgISA04fTqD7RiBASiGLQASTKAQjVQPj+j+AjxwEnzIE9//udQILnQIb6APzeQzzBQVGIIbARpYaAYUBRhkeARM4BB4BCz0D/wAjwlSQ/PgGAAAAgCIAAAAASUVORK5CYII=");

}
