/*
 * Provides fast approximations and integer arithmetic helpers. Sine and cosine read a 1440-entry
 * table filled once in a static initializer. atan2 folds its arguments into the first quadrant and
 * reads a 128 by 128 table of precomputed angles, and scaledFraction reads the constant
 * DIVIDE_TABLE. The tables are built during class initialization, after the fields they depend on,
 * and are only read afterwards. The rest are integer roots, powers, rounding, clamping and three
 * random methods sharing one Randomizer created at class load.
 */
package com.elvovex.lib.util;

import com.elvovex.lib.core.util.random.Randomizer;

/**
 * Contains utility methods for the fast computation of commonly needed mathematical operations.
 * 
 */
@SuppressWarnings({"MagicNumber"})
public final class MathUtil {

	/**
	 * SIN lookup table for a full circle in discrete steps of 0.25 degree. 4 * 360 = 1440.
	 */
	private static final float[] SIN_TABLE = new float[1440];

	/**
	 * SIN lookup table for a full circle in discrete steps of 1 degree, scaled to the int range.
	 */
	@SuppressWarnings({"MagicNumber", "NumericCastThatLosesPrecision"})
	private static final int[] SIN_INT_TABLE = {0, 37478757, 74946098, 112390610, 149800886, 187165532, 224473165, 261712422,
			298871958, 335940455, 372906621, 409759197, 446486956, 483078710, 519523314, 555809666, 591926714,
			627863454, 663608942, 699152287, 734482664, 769589311, 804461533, 839088708, 873460289, 907565806,
			941394869, 974937174, 1008182503, 1041120731, 1073741823, 1106035843, 1137992954, 1169603421, 1200857615,
			1231746017, 1262259217, 1292387920, 1322122950, 1351455248, 1380375880, 1408876036, 1436947034, 1464580325,
			1491767490, 1518500249, 1544770457, 1570570114, 1595891360, 1620726481, 1645067914, 1668908243, 1692240207,
			1715056697, 1737350765, 1759115619, 1780344629, 1801031329, 1821169418, 1840752761, 1859775392, 1878231518,
			1896115516, 1913421940, 1930145516, 1946281151, 1961823931, 1976769119, 1991112165, 2004848699, 2017974536,
			2030485679, 2042378316, 2053648824, 2064293772, 2074309916, 2083694204, 2092443780, 2100555976, 2108028323,
			2114858545, 2121044559, 2126584483, 2131476629, 2135719506, 2139311823, 2142252484, 2144540595, 2146175457,
			2147156574, 2147483647, 2147156574, 2146175457, 2144540595, 2142252484, 2139311823, 2135719506,
			2131476629, 2126584483, 2121044559, 2114858545, 2108028323, 2100555976, 2092443780, 2083694204, 2074309916,
			2064293772, 2053648824, 2042378316, 2030485679, 2017974536, 2004848699, 1991112165, 1976769119, 1961823931,
			1946281151, 1930145516, 1913421940, 1896115516, 1878231518, 1859775392, 1840752761, 1821169418, 1801031329,
			1780344629, 1759115619, 1737350765, 1715056697, 1692240207, 1668908243, 1645067914, 1620726481, 1595891360,
			1570570114, 1544770457, 1518500249, 1491767490, 1464580325, 1436947034, 1408876036, 1380375880, 1351455248,
			1322122950, 1292387920, 1262259217, 1231746017, 1200857615, 1169603421, 1137992954, 1106035843, 1073741823,
			1041120731, 1008182503, 974937174, 941394869, 907565806, 873460289, 839088708, 804461533, 769589311,
			734482664, 699152287, 663608942, 627863454, 591926714, 555809666, 519523314, 483078710, 446486956,
			409759197, 372906621, 335940455, 298871958, 261712422, 224473165, 187165532, 149800886, 112390610, 74946098,
			37478757, 0, -37478757, -74946098, -112390610, -149800886, -187165532, -224473165, -261712422, -298871958,
			-335940455, -372906621, -409759197, -446486956, -483078710, -519523314, -555809666, -591926714, -627863454,
			-663608942, -699152287, -734482664, -769589311, -804461533, -839088708, -873460289, -907565806, -941394869,
			-974937174, -1008182503, -1041120731, -1073741823, -1106035843, -1137992954, -1169603421, -1200857615,
			-1231746017, -1262259217, -1292387920, -1322122950, -1351455248, -1380375880, -1408876036, -1436947034,
			-1464580325, -1491767490, -1518500249, -1544770457, -1570570114, -1595891360, -1620726481, -1645067914,
			-1668908243, -1692240207, -1715056697, -1737350765, -1759115619, -1780344629, -1801031329, -1821169418,
			-1840752761, -1859775392, -1878231518, -1896115516, -1913421940, -1930145516, -1946281151, -1961823931,
			-1976769119, -1991112165, -2004848699, -2017974536, -2030485679, -2042378316, -2053648824, -2064293772,
			-2074309916, -2083694204, -2092443780, -2100555976, -2108028323, -2114858545, -2121044559, -2126584483,
			-2131476629, -2135719506, -2139311823, -2142252484, -2144540595, -2146175457, -2147156574, -2147483647,
			-2147156574, -2146175457, -2144540595, -2142252484, -2139311823, -2135719506, -2131476629, -2126584483,
			-2121044559, -2114858545, -2108028323, -2100555976, -2092443780, -2083694204, -2074309916, -2064293772,
			-2053648824, -2042378316, -2030485679, -2017974536, -2004848699, -1991112165, -1976769119, -1961823931,
			-1946281151, -1930145516, -1913421940, -1896115516, -1878231518, -1859775392, -1840752761, -1821169418,
			-1801031329, -1780344629, -1759115619, -1737350765, -1715056697, -1692240207, -1668908243, -1645067914,
			-1620726481, -1595891360, -1570570114, -1544770457, -1518500249, -1491767490, -1464580325, -1436947034,
			-1408876036, -1380375880, -1351455248, -1322122950, -1292387920, -1262259217, -1231746017, -1200857615,
			-1169603421, -1137992954, -1106035843, -1073741823, -1041120731, -1008182503, -974937174, -941394869,
			-907565806, -873460289, -839088708, -804461533, -769589311, -734482664, -699152287, -663608942, -627863454,
			-591926714, -555809666, -519523314, -483078710, -446486956, -409759197, -372906621, -335940455, -298871958,
			-261712422, -224473165, -187165532, -149800886, -112390610, -74946098, -37478757};

	// 16384 is 128 squared, so ATAN2_TABLE is a 128 by 128 grid stored row by row with y as the
	// row; TABLE_MAX_INDEX, 127, is the largest coordinate atan2 may index.
	private static final int TABLE_ROOT_SIZE = (int) Math.sqrt(16384), TABLE_MAX_INDEX = TABLE_ROOT_SIZE - 1; //NumericCastThatLosesPrecision

	private static final float[] ATAN2_TABLE = new float[16384];

	public static float absFloat(float a) {
		return a >= 0 ? a : -a;
	}

	// Uses cos(a) = sin(a + π/2), so cosine has the same quarter-degree resolution as sin.
	public static float cos(float angle) {
		return sin(angle + ONE_QUARTER_RAD);
	}

	public static float sin(float angle) {
		// Converts the angle to quarter-degree steps and truncates toward zero; π/2 gives 0.25 *
		// 1440 = 360, whose entry is sin(π/2) = 1, and angles past one turn wrap through the
		// remainder.
		int index = ((int) ((angle / ONE_RAD) * ANGLES_IN_CIRCLE)) % ANGLES_IN_CIRCLE;
		// Java's remainder keeps the dividend's sign, so negative angles are lifted by one turn:
		// -π/2 gives -360, then 1080, whose entry is -1.
		if (index < 0) {
			index += ANGLES_IN_CIRCLE;
		}

		return SIN_TABLE[index];
	}

	public static float atan2(float y, float x) {
		float sign;
		float scale;

		// The branches reflect (x, y) into the first quadrant and record how to map the table
		// angle t of (|x|, |y|) back: the result is t, -t, π - t or t - π for x ≥ 0 and y ≥ 0, x ≥
		// 0 and y < 0, x < 0 and y ≥ 0, and x < 0 and y < 0.
		if (y < 0) {
			// atan2(y,x) = -atan2(-y, x)
			if (x < 0) {
				// x < 0, y < 0
				sign = 1;

				y = -y;
				x = -x;

				scale = -PI;
			} else {
				// x >= 0, y < 0
				sign = -1;

				y = -y;

				scale = -0;
			}
		} else {
			// y >= 0
			if (x < 0) {
				// x < 0, y >= 0
				sign = -1;

				x = -x;

				scale = -PI;
			} else {
				// x >= 0, y >= 0
				sign = 1;

				scale = 0;
			}
		}

		// 0 <= x and 0 <= y: scale the larger one to the last table index
		float norm = TABLE_MAX_INDEX / ((y >= x) ? y : x);

		// The larger coordinate lands on index 127 and the other on 0 to 127, so only their ratio
		// selects the entry; y = x = 1 reads atan2(127/128, 127/128) = π/4. With both 0, norm is
		// infinite and each product is NaN, which casts to 0, so entry 0, which is 0, is returned.
		return sign*(scale + ATAN2_TABLE[((int) (norm*y))*TABLE_ROOT_SIZE + ((int) (norm*x))]);
	}

	// Requires 0 ≤ x ≤ r and r > 0; x is checked first, so r = 0 with x = 0 fails the second
	// check.
	public static int scaledFraction(int r, int x) {
		if (x < 0 || x > r) throw new RuntimeException("x is invalid: "+ x);
		if (r <= 0) throw new RuntimeException("r is 0 or negative: "+ r);

		// x * (length - 1) / r is computed in long to pick the table index, and the entry is then
		// scaled by r / Integer.MAX_VALUE, also in long. x = 0 reads the first entry and returns
		// r, and x = r reads the last entry, 0, and returns 0.
		return (int) (((long) DIVIDE_TABLE[(int) ((((long) x) * (DIVIDE_TABLE.length - 1)) / r)]) * r / Integer.MAX_VALUE);
	}

	/**
	 * Euclid's algorithm for the greatest common divisor of the absolute values.
	 *
	 */
	public static long gcd(long x, long y) {
		// With absolute values the result is never negative; gcd(12, 18) steps through the pairs
		// (12, 18), (18, 12), (12, 6), (6, 0) and returns 6, and gcd(0, y) returns |y|.
		x = absLong(x);
		y = absLong(y);

		while (y > 0) {
			long r = x % y;
			x = y;
			y = r;
		}

		return x;
	}

	public static float signum(float a) {
		if (a == 0) {
			return 0;
		} else {
			return a > 0 ? 1 : -1;
		}
	}

	public static double absDouble(double a) {
		return a >= 0 ? a : -a;
	}

	public static int absInt(int a) {
		return a >= 0 ? a : -a;
	}

	public static long absLong(long a) {
		return a >= 0 ? a : -a;
	}

	public static float minFloat(float a, float b) {
		return a <= b ? a : b;
	}
	
	public static int minInt(int a, int b) {
		return a <= b ? a : b;
	}

	public static long minLong(long a, long b) {
		return a <= b ? a : b;
	}

	public static float maxFloat(float a, float b) {
		return a >= b ? a : b;
	}
	
	public static int maxInt(int a, int b) {
		return a >= b ? a : b;
	}
	
	public static float sqrt(float a) {
	    return (float) Math.sqrt(a);
	}

	/**
	 * Returns integer part of the square root of <code>a</code>.
	 */
	public static int isqrt(int a) {
		if (a==0) {
			return 0;
		} else if (a >= 46340*46340) {
			// 46340 squared is the largest square an int can hold, so every larger input gets this
			// root without iterating.
			return 46340;
		} else if (a < 0) {
			throw new RuntimeException("Illegal square root value: "+ a +" (cannot be negative).");
		}
		
        int x;
 
        // Newton's iteration starts at (a + 1) / 2 and stops once two estimates differ by at most
        // 1; a = 10 runs 5, 3, 3. The final loop steps down while x * x exceeds a, so a = 3 starts
        // at 2 and returns 1.
        x = (a + 1) >> 1;
        int lastX = 1; //abs(x - lastX) > 1
        while (absInt(x - lastX) > 1) {
            lastX = x;
            x = (x + (a / x)) >> 1; // x = (x+(a/x))/2;
        }

        // the estimate may be too high, so correct it downwards
        while(x*x > a) --x;
        
        return x;
	}
	
	/**
	 * Returns integer part of the cube root of <code>a</code>.
	 */
	public static int cubeRoot(long a) {
		// Long.MIN_VALUE is caught before negation, because negating it overflows back to itself;
		// both extremes return fixed values instead of computing a root.
		if (a==0) {
			return 0;
		} else if (a <= Long.MIN_VALUE) {
			return Integer.MIN_VALUE / 1024;
		} else if (a >= 9223358842721533951L) {
			// 2097151^3
			return Integer.MAX_VALUE / 1024;
		}
		
		// initialize values
		boolean isNegative = a < 0;
		if (isNegative) {
			a = -a;
		}
		
		// Builds the root one bit per step, consuming a three bits at a time from the top.
		// Doubling answer opens the next bit, and 3 * answer * (answer + 1) + 1 is how much the
		// cube grows if that bit is set, compared with the matching high bits of a. For 27, shift
		// 3 gives 3 ≥ 1, leaving a = 19 and answer 1; at shift 0 the term is 19, so answer becomes
		// 3.
		int answer = 0;

		// Find each answer bit by refining each place from high to low...
		for (int shift = 63; shift >= 0; shift -= 3){
			answer += answer;
			
			// Check to see if answer^3 would be inside the cube with the newest place..
			final long x = 3 * (long) answer * (answer + 1) + 1;
			if ((a >> shift) >= x){
				a -= x << shift;
				answer++;
			}
		}
		
		// The root of a negative input is the negated root of its magnitude, so -27 gives -3.
		if (isNegative) {
			answer = -answer;
		} 
		
		return answer;
	}
	
	public static float ln(float a) {
		return (float) Math.log(a);
	}
	
	public static float pow(float a, float b) {
		return (float) Math.pow(a, b);
	}
	
	public static int intPow(int a, int b) {
		if (b<0) throw new RuntimeException("Negative exponent");
		
		// special cases
		if (a == 0) return 0;
		// Reached only with a nonzero a, so intPow(0, 0) has already returned 0.
		if (b == 0) return 1;
		if (b == 1) return a;

		// using binary exponentiation
		int result = 1;
		// Squares a while consuming b from its low bit, multiplying the current square in for each
		// set bit; 3^5, with b = 101 in binary, multiplies 3 and 81 to get 243. Products wrap
		// modulo 2^32 as Java int arithmetic does.
		while (b != 0) {
			if ((b & 1) == 1) {
				result *= a;
			}
			b >>>= 1;
			a *= a;
		}
		
		return result;		
	}
	
	public static int nextPowerOfTwo(int a) {
		return nextPower(a, 2);
	}
	
	// Smallest power of b that is >= a; a of 0 or 1 returns 1, b of 0 or 1 never grows past 1 and
	// ends in the exception.
	public static int nextPower(int a, int b) {
		if (a < 0) throw new RuntimeException("Input \"a\" cannot be negative "+ a +".");
		if (b < 0) throw new RuntimeException("Input \"b\" cannot be negative "+ b +".");
		
		int power = 1;
		// The loop ends when power * b wraps to zero or a negative value, which leads to the
		// exception; nextPowerOfTwo(5) walks 1, 2, 4, 8 and returns 8, while an a above 2^30
		// throws.
		while (power > 0) {
			if (a <= power) {
				return power;
			} else {
				// check next
				if (b == 1) break;
				power *= b;
			}
		}
		throw new RuntimeException("Cannot determine power of "+ b +" value for "+ a +".");
	}

	public static int floor(float a) {
		return (int) Math.floor(a);
	}

	// The offset keeps the sum positive, so truncation by the cast acts as floor: 2.5 gives
	// 16387.0 and returns 3, and -2.5 gives 16382.0 and returns -2.
	public static int round(float a) {
		// rounds half up (for values above -16384)
		return (int) (a + 16384.5) - 16384;
	}

	public static long roundToLong(double a) {
		return Math.round(a);
	}

	public static int clamp(int a, int min, int max) {
		if (a < min) {
			return min;
		} else if (a > max) {
			return max;
		} else {
			return a;
		}
	}

	// One shared instance serves nextRandomInt, nextRandomFloat and randomInRange.
	private static final Randomizer RANDOM = Randomizer.create();

	
	public static int nextRandomInt(int maxExclusive) {
		return RANDOM.nextInt(maxExclusive);
	}

	public static float nextRandomFloat() {
		return RANDOM.nextFloat();
	}

	/**
	 * Returns a random number in the range of min to max.
	 */
	public static float randomInRange(float min, float max) {
		return RANDOM.nextFloatBetween(min, max);
	}
	
	// For -7 and 3: -7 % 3 is -1, adding 3 gives 2, and 2 % 3 is 2; the added modulus lifts a
	// negative remainder, and the final % strips it again from a positive one.
	public static int positiveMod(int value, int modulus) {
		// remainder that is not negative for a positive modulus
		return ((value % modulus) + modulus) % modulus;
	}

	public static long positiveModLong(long value, long modulus) {
		// remainder that is not negative for a positive modulus
		return ((value % modulus) + modulus) % modulus;
	}

	// Read only by scaledFraction; its first entry equals Integer.MAX_VALUE and its last is 0,
	// which fixes the results at x = 0 and x = r.
	private static final int DIVIDE_TABLE[] = {2147483647, 2147418070, 2147221346, 2146893486, 2146434510, 2145844445,
			2145123329, 2144271205, 2143288124, 2142174148, 2140929344, 2139553788, 2138047565, 2136410765, 2134643490,
			2132745847, 2130717951, 2128559928, 2126271908, 2123854031, 2121306446, 2118629307, 2115822778, 2112887031,
			2109822244, 2106628605, 2103306310, 2099855560, 2096276567, 2092569549, 2088734733, 2084772353, 2080682650,
			2076465875, 2072122285, 2067652146, 2063055730, 2058333318, 2053485198, 2048511667, 2043413029, 2038189594,
			2032841682, 2027369620, 2021773740, 2016054387, 2010211907, 2004246660, 1998159007, 1991949323, 1985617985,
			1979165381, 1972591904, 1965897956, 1959083946, 1952150289, 1945097410, 1937925740, 1930635715, 1923227782,
			1915702392, 1908060006, 1900301089, 1892426117, 1884435570, 1876329935, 1868109709, 1859775392, 1851327494,
			1842766531, 1834093026, 1825307509, 1816410515, 1807402588, 1798284280, 1789056145, 1779718748, 1770272660,
			1760718457, 1751056722, 1741288046, 1731413025, 1721432262, 1711346368, 1701155957, 1690861652, 1680464083,
			1669963883, 1659361695, 1648658165, 1637853947, 1626949702, 1615946095, 1604843798, 1593643490, 1582345853,
			1570951579, 1559461363, 1547875907, 1536195918, 1524422111, 1512555202, 1500595919, 1488544990, 1476403152,
			1464171147, 1451849721, 1439439627, 1426941623, 1414356472, 1401684942, 1388927809, 1376085850, 1363159850,
			1350150599, 1337058891, 1323885525, 1310631306, 1297297044, 1283883553, 1270391652, 1256822164, 1243175920,
			1229453752, 1215656498, 1201785001, 1187840108, 1173822670, 1159733545, 1145573591, 1131343675, 1117044664,
			1102677433, 1088242859, 1073741823, 1059175211, 1044543913, 1029848821, 1015090835, 1000270854, 985389784,
			970448534, 955448016, 940389147, 925272846, 910100036, 894871644, 879588600, 864251838, 848862293,
			833420907, 817928621, 802386382, 786795140, 771155846, 755469456, 739736927, 723959221, 708137301,
			692272133, 676364687, 660415933, 644426846, 628398402, 612331580, 596227362, 580086731, 563910672,
			547700174, 531456227, 515179822, 498871954, 482533619, 466165814, 449769539, 433345795, 416895587,
			400419917, 383919793, 367396221, 350850212, 334282776, 317694924, 301087670, 284462028, 267819012,
			251159641, 234484930, 217795899, 201093567, 184378953, 167653079, 150916966, 134171636, 117418112,
			100657417, 83890574, 67118608, 50342543, 33563403, 16782214, 0};

	// ONE_RAD is a full turn in radians and ONE_QUARTER_RAD a quarter turn; sin and cos measure
	// angles against them.
	private static final float PI = (float) Math.PI;
	private static final float ONE_RAD = 2*PI;
	private static final int ANGLES_IN_CIRCLE = 360*4; // 0.25 degree accuracy -> 1 degree = 4
	private static final float ONE_QUARTER_RAD = ONE_RAD/4;

	static {
		// fill the sine lookup table for a full circle
		for (int i = 0; i < ANGLES_IN_CIRCLE; i++) {
			// Entry i holds the sine of i quarter degrees, computed in double and stored as float.
			SIN_TABLE[i] = (float) Math.sin(2 * Math.PI * i / ANGLES_IN_CIRCLE);
		}
	}

	static {
		// Entry (y, x) holds the angle of the point (x/128, y/128), so row 0 is all 0 and the
		// diagonal is π/4; TABLE_ROOT_SIZE is declared earlier in the class, so it is already 128
		// here.
		for (int y = 0; y < TABLE_ROOT_SIZE; y++) {
			for (int x = 0; x < TABLE_ROOT_SIZE; x++) {
				float y1 = y / ((float) TABLE_ROOT_SIZE);
				float x1 = x / ((float) TABLE_ROOT_SIZE);

				float atan = (float) Math.atan2(y1, x1);

				ATAN2_TABLE[y*TABLE_ROOT_SIZE + x] = atan;
			}
		}
	}
	
}
