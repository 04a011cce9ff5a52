/*
 * Builds a preset particle system from a circle sprite. Its particles fade in colour, keep unit
 * scale and start at random points around the system origin. They fly outward along evenly spaced
 * velocity directions with no forces acting. The class also holds two sprite byte arrays decoded
 * from Base64 when it is initialized.
 */
package com.elvovex.lib.particle;

import com.elvovex.lib.boot.bitmap.ImageText;
import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.boot.tile.ScaleMode;
import com.elvovex.lib.text.charset.Base64;

/**
 * Will create particle systems.
 */
public final class ParticleFactory {

	/**
	 * Arguments map in order to texture, colors, scales, blend (null), angle 0, emitStart 0,
	 * emitEnd 500, minCount 0, capacity 32, emitRate, and lifeMin and lifeMax 1000. The update run
	 * by start has dt 0 and emits nothing. The next update inside the first 500 ms multiplies dt
	 * by Integer.MAX_VALUE, and the capacity check cuts that to the free slots, so all 32
	 * particles launch at once. Each lives exactly 1000 ms, so no particle dies before emission
	 * ends. With radius 10, starts lie within 10 units of the origin and speed is 70 units per
	 * second.
	 */
	public static ParticleSystem createSystem(int radius) {
		return ParticleSystem.create(
			BootController.contentLoader.createTile(ImageText.drawCircle(2 * radius, 2 * radius, 0, 0, 2 * radius, 2 * radius), ScaleMode.SMOOTH, null), 
			FadeColor.create(0xA000AEEF, 0x0000AEEF, 500),
			UnitScale.create(),
			null, 0, 0, 500, 0, 32, 
			Integer.MAX_VALUE, 
			1000, 1000,
			CirclePositionModifier.create(-radius, -radius, 2 * radius, 2 * radius),
			OrbitVelocityModifier.create(7*radius),
			new ForceModifier[0]
		);
	}
	
	/**
	 * Both arrays are decoded once at class initialization; the final fields cannot be reassigned,
	 * but any caller can still write their elements.
	 */
	public final static byte[] spriteDataA = Base64.decode("T3AAAACtAAAAAAAlhIlQTkcNChoKAAAADUlIRFIgBQYBCAYYjW8m5Rx0SURBAGj1jVQIHQFpAJb/AP//GgEaFgNWBC0QdhAuVgWGCEYExgAGAhpfFQA6FUKZTgAAAICrdBqLtAAAAABJRU5ErkJggg==");
	public final static byte[] spriteDataB = Base64.decode("T18JAABkEAAAAAAlgIlQTkcNChoKAAAADUlIRFIgIAYBCAYYc3p69AAAECtJAEBAmERBVAgdASAQ3+8Af39/fwIAfX19AIODg08OAICAgAEGCAYCfn6+ggD2fgYBAxEqABYBA5ESAMdAAAEQAxAEenp6AtUBBXV1dQGKiooAMAYGAoMQLAAGAQOREgCxAgCARiCCgoIGA0YWBBAKEA18fHwNjIyMFqurqyShoaEdm5ubI1AfrICOjo4LFQIJgAUSDG8uAP8+AAYBBQIChoaGBbkDhjwRUBkQIJSUlDLNzQAA1NfNW9PT03m7u7tE4uLifaysrC4FAhqAEBBGKoZEhkwDmUAAAZkDBZkDACAIoBCwsLApmJiYL4+Pjz6FAUl7e3tQuQNsvLy8k7i4uJn9BVsAVT2IqKiobo2NjU3gLxAiEBgQDBAGBhNLMgDrPgDGTwiBgYEQdQEb0tIAQAGA0mPv7++/t7e3lnZ2dqUpBKkQoYWFhbeysrLGtbW1uISAqriAhIS7d3d3mckEVvBHECgQGsZqgICAz0IA2z4Axk0HJQEQubm5OpycBBAAgJxRbQVuxMTEp5mZmbIQ26Ojo+6kpKTkp6en96mpqfrRAIAK/tHR/6qqqvCQkJDekZGRvwEBfgEBPiAqiYmJHckEBoYGkGohW30AhiuCKgCADgUBHc7Ozm+FAXLdBYQtBq9JBNPZ2dn/3Nzc/9bW1v+2trb/EABU7cLCwv/9Bf/V1dX/ra2t+6+vr/99BqjlClvgN50GRRkEBoUIEEY3BwFAgd9AAIYnlrkWgICALY0FVYeHh4aioqLMs7Oz74kD/+UJ/+bm5v/aWFgF/dra/0YbmQT/KQz/np6eSiJRCPmw1AEBdwUCPoiIiCswFFEBRiAGGJrHy0AAqoICwAcQEeQg1EHBB3sQvKampugtBv8lCv/Hx8f/6Ojo/9vb20ohRxX06gYC1QFKH66urkYi9GUC1MkEqPUKaIuLizFBARMSF6rFdiCGJw20GP0FMUUJhrQqgAGDprEH5w0F8LEP/7+/v/+0tLT/zQ0KAfDw8P/u7u6KQcZi5eXl/5YIAPrVlpb62QTWlZWVrbGxsY95eXk3AQErYQGGQC8OAmYfRgZGihnZEzo9DYNlEaACAICJoKCgvcUJ6lEH/kYX3d3d/729vf/e3t7/4ODg/9jY2P/MGBVU38zM/6EHCgbs7OxGo/2lCvTgv5OTk5PtDnHtBisVAg4VAotQAnogxkVGHxTpAwKoMJwuzQSCurq61MbGxs59DdsJBPVVAf/19fXKW00O/+vr6woDBRLKYeTkBhVU3+RKodUK/6Wlpf8RAfQJBMulCsn09PTcAQFXBQIckQEKkQFaopY+xkaGqSB0qsYBsTj5A5GZE7ABELzhD/whB8pdz8/PymAGgQYDxcXF/9TU1Mpi7e3tSiHGYcOoVl+Fw8P/0P4FAt9tBtbZDEYxs1UCPUkFG3kMRrnKYhZ+RgQXECvBDj11AbWAgIDq8ICvpiEH4QEQ/wb5PQVGFf+zs7OKQGkDisPGZd/f3//X19dKJQYGBgNGozEI+x0Hz1V/Qcf9Bcn9DrRlA0dRCC8FAovnAg8WA0YgBv2LlwIL8AIwxQhIkZGRjAUC1Ia2oRfK3MTExMpYx+NB0G0GCn+GwePj44o9xmIGBIZC8fHxCoaFEorGVQL6srKy2/0Fpp+fn4JBCE6SxK3qA/7GfANmIIsgAy7lAVAVApTE1RkD+4Y7Rh5BCEoYRpzn5+f/8vLyShuGQEYoRiEGCAYMHVTVhgYBockMhk2RCP6zs7PsCQTCIMttDnkFAhuxAQ4QBFagxmAVEAveAkiDg4OqcYzicu0FwgEH+NkC/kYUBoHQ0NBKmcZcRh7p6elKIoY/yMjIymDVtQLLy8vKYIbFQdU+iOD9hoaG7HEJpWEBi4EBShAeEAadBkYgiwoCj70CRgaFGTWXl5dx9Qmzqam0DjjGqdRtFfpGGSD/QQf/EQeKvsZf6urq//f390ohRh7GXsrKykoexmDh4eFKK1C/qpyAgIDv2QOHWQVUIAuVA4bDBhxKICsCAhWFCCUNBkYFCnvdBKMlGeuz5Qk1Ao+3AsDAPIzb3cD/dQJKoEYhiRz/8/PzDwwCxmHBwcEKjCEQRiv80ItiAttxAcYAC5EDKRBGvMZ9BZ8IAqvq/8NGA9UBEWUBTSA73QWsvQXEIRfNi8EChj/GX4s4AsZjRiFGo8ZbxmZGp8bghj9GKZ2dnf85BWD1K6jddXV1twUCxl5bEDgQHxCGwY9MA1YfD/IE3QwNRQFM6QJD1dXVijCq8RfI+4eq+hb3RqLcGRxGIQsIApEIymSGRkYeBn6lpaX+0Q/5wQ/gFQPfcKcVAkZSHyMQi0oDisAGH4Mqj7dqIM0FFZqamjglAVklEk7pAlcNBqWmJRpGGsZXRiC+vr6KOMbZhkPFAf+1Ecbs/FX9Va3ZA+XBD9PgkXCJZQp/TQcGfpY+Rh/GfI9IA+ZgAeQcKQOC5RG9OQRUBRELCgJ1cJ5VV1WFXQbdDQ3saQP+YQ/+RiOGQMD8tQL8RQLepQLfuQPONROKyQtb9QGWZQqEk5OTfqiCoGQRAcZciz4Cs0gEyQIaAYCAgAnlAWHdBY0JAyqVAVzJycl3pGGKioqMhQqqFVQBlD0NyxUC5MkD8La2tuxhEP2FCt1VAsZArISEhIV4eHhFKQ04VQJFs+gPCqqzs39RAYk5BcbdZjxOIH0EGgHkAHZ2dgitDAkZAweioqJAEQ8tpDeVAV5VBUHVHQaJpQGyqQSinQauJQKfiQPUkZGRwFUKq7CwsGsdBz6wOQUCJz0fBkkEql9V0B7VAhYFAggQABYBz0AABgHUSgYVAgIVAgS0D2AYGQw6rQ2B5OTkkaEIW2kDqgr625h1AomtBWuAZeUCSvUBLPAeqKioJCALEI+9AwUCWh4Dk0AAUiEGbAUFAYZED5EHKqiq1yzZAzbRBy1NBk+AgICA7QY0bQYkaQxgzQ4SwA4hAQRGMBIRg5tAACIBAhUBAzUB6sH/+gapAwYwDAZ1EIsyBAudBSLn5+dLSQQPfQVSLlYxA6FAAKZEi98Di90Cj7EFaQQGmQsKXQZKKkcaAIOjQADzEQCAMgGLJAIDgFk8FQJGGU+NB/9AAP///wM9AgDvTa82LLRSdgAAAABJRU5ErkIAAACAYII=");
	
}
