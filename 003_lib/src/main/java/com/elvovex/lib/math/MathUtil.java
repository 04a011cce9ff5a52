package com.elvovex.lib.math;

import java.util.Random;

/**
 * Contains utility methods for the fast computation of commonly needed mathematical operations: rounding,
 * minimum/maximum/clamping, table based sine, cosine and atan2, integer roots and powers, moduli that are
 * never negative, interpolation and random numbers.
 */
@SuppressWarnings({"MagicNumber"})
public final class MathUtil {

	/**
	 * SIN lookup table for a full circle in discrete steps of 0.25 degree. 4 * 360 = 1440.
	 */
	private static final float[] SIN_TABLE = new float[1440];

	// 128: the atan2 table is a square grid of 128 by 128 entries, and 127 is the largest index on
	// each axis.
	private static final int TABLE_ROOT_SIZE = (int) Math.sqrt(16384), TABLE_MAX_INDEX = TABLE_ROOT_SIZE - 1; //NumericCastThatLosesPrecision

	private static final float[] ATAN2_TABLE = new float[16384];

	private static final Random RANDOM = new Random();

	private MathUtil() {
	}

	public static int abs(int a) {
		return a >= 0 ? a : -a;
	}

	public static long abs(long a) {
		return a >= 0 ? a : -a;
	}

	public static float abs(float a) {
		return a >= 0 ? a : -a;
	}

	public static double abs(double a) {
		return a >= 0 ? a : -a;
	}

	public static int min(int a, int b) {
		return a <= b ? a : b;
	}

	public static long min(long a, long b) {
		return a <= b ? a : b;
	}

	public static float min(float a, float b) {
		return a <= b ? a : b;
	}

	public static int min(int a, int b, int c) {
		return min(min(a, b), c);
	}

	public static float min(float a, float b, float c) {
		return min(min(a, b), c);
	}

	public static int max(int a, int b) {
		return a >= b ? a : b;
	}

	public static long max(long a, long b) {
		return a >= b ? a : b;
	}

	public static float max(float a, float b) {
		return a >= b ? a : b;
	}

	public static int max(int a, int b, int c) {
		return max(max(a, b), c);
	}

	public static float max(float a, float b, float c) {
		return max(max(a, b), c);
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

	public static long clamp(long a, long min, long max) {
		if (a < min) {
			return min;
		} else if (a > max) {
			return max;
		} else {
			return a;
		}
	}

	public static float clamp(float a, float min, float max) {
		if (a < min) {
			return min;
		} else if (a > max) {
			return max;
		} else {
			return a;
		}
	}

	/**
	 * Rounds half up to the nearest integer.
	 */
	public static int round(float a) {
		return (int) Math.floor(a + 0.5f);
	}

	public static int roundHalfToInt(float a) {
		// rounds half up (for values above -16384)
		return (int) (a + 16384.5) - 16384;
	}

	public static long roundToLong(double a) {
		return Math.round(a);
	}

	public static int ceil(float a) {
		// rounds up to the next integer (for values above -16384)
		return (int) (a + 16384.999999999996) - 16384;
	}

	public static int floor(float a) {
		return (int) Math.floor(a);
	}

	public static int floorToInt(float a) {
		return floor(a);
	}

	/**
	 * Returns the part of a above its floor, in 0 (inclusive) to 1 (exclusive).
	 */
	public static float fraction(float a) {
		return a - (float) Math.floor(a);
	}

	public static float sign(float a) {
		return signum(a);
	}

	public static float signum(float a) {
		if (a == 0) {
			return 0;
		} else {
			return a > 0 ? 1 : -1;
		}
	}

	// Math.floorMod: the remainder takes the sign of the modulus, so -1 mod 5 is 4.
	public static int floorMod(int value, int modulus) {
		return Math.floorMod(value, modulus);
	}

	public static long floorMod(long value, long modulus) {
		return Math.floorMod(value, modulus);
	}

	public static int positiveModulo(int value, int modulus) {
		// remainder that is not negative for a positive modulus
		return ((value % modulus) + modulus) % modulus;
	}

	public static long positiveModulo(long value, long modulus) {
		// remainder that is not negative for a positive modulus
		return ((value % modulus) + modulus) % modulus;
	}

	public static long mod(long value, long modulus) {
		return positiveModulo(value, modulus);
	}

	/**
	 * Wraps a value into 0 (inclusive) to length (exclusive), for looping timelines.
	 */
	public static long wrap(long value, int length) {
		return positiveModulo(value, (long) length);
	}

	/**
	 * The Java remainder (its sign is the sign of the value).
	 */
	public static int remainder(int value, int divisor) {
		return value % divisor;
	}

	/**
	 * The distance between two positions on a cycle of the given length, going the shorter way round.
	 */
	public static int cyclicDistance(int a, int b, int length) {
		int d = positiveModulo(a - b, length);
		return min(d, length - d);
	}

	public static float sqrt(float a) {
		return (float) Math.sqrt(a);
	}

	public static double sqrt(double a) {
		return Math.sqrt(a);
	}

	public static float pow(float a, float b) {
		return (float) Math.pow(a, b);
	}

	public static float log(float a) {
		return (float) Math.log(a);
	}

	public static float cos(float angle) {
		// Cosine is sine shifted by a quarter circle, so it shares the same 0.25 degree table
		// resolution.
		return sin(angle + ONE_QUARTER_RAD);
	}

	public static float sin(float angle) {
		// Converts radians to quarter-degree steps and truncates toward zero, so negative angles
		// give a negative remainder that is then wrapped; for example an angle of PI gives index
		// 720.
		int index = ((int) ((angle / ONE_RAD) * ANGLES_IN_CIRCLE)) % ANGLES_IN_CIRCLE;
		if (index < 0) {
			index += ANGLES_IN_CIRCLE;
		}

		return SIN_TABLE[index];
	}

	public static float atan2(float y, float x) {
		return (float) Math.atan2(y, x);
	}

	/**
	 * The angle halfway between two angles (radians), along the shorter arc between them.
	 */
	public static float lerpAngle(float from, float to) {
		float delta = (to - from) % ONE_RAD;
		if (delta > PI) {
			delta -= ONE_RAD;
		} else if (delta < -PI) {
			delta += ONE_RAD;
		}
		return from + delta / 2;
	}

	/**
	 * atan2 read from a 128 by 128 table of the first quadrant.
	 */
	public static float atan2Lookup(float y, float x) {
		float sign;
		float scale;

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

		// The table is indexed [y*128 + x] with both coordinates scaled into 0..127, so the result
		// is quantized to a 128x128 grid of the first quadrant before the sign and the PI offset
		// restore the quadrant.
		return sign*(scale + ATAN2_TABLE[((int) (norm*y))*TABLE_ROOT_SIZE + ((int) (norm*x))]);
	}

	// Scales a value from DIVIDE_TABLE by r, with the table picked at position x/r across its 257
	// entries; x must lie in 0..r and r must be positive.
	public static int tableCos(int r, int x) {
		if (x < 0 || x > r) throw new RuntimeException("x is invalid: "+ x);
		if (r <= 0) throw new RuntimeException("r is 0 or negative: "+ r);

		// The long casts keep x*256 and table*r from overflowing int; x == r picks the last entry,
		// which is 0, and x == 0 returns r.
		return (int) (((long) DIVIDE_TABLE[(int) ((((long) x) * (DIVIDE_TABLE.length - 1)) / r)]) * r / Integer.MAX_VALUE);
	}

	/**
	 * Returns integer part of the square root of <code>a</code>.
	 */
	public static int integerSqrt(int a) {
		if (a==0) {
			return 0;
		} else if (a >= 46340*46340) {
			return 46340;
		} else if (a < 0) {
			throw new RuntimeException("Illegal square root value: "+ a +" (cannot be negative).");
		}
		
        int x;
 
        // Newton iteration starting from (a+1)/2; it stops once successive estimates differ by at
        // most 1, which can leave x one too high.
        x = (a + 1) >> 1;
        int lastX = 1; //abs(x - lastX) > 1
        while (abs(x - lastX) > 1) {
            lastX = x;
            x = (x + (a / x)) >> 1; // x = (x+(a/x))/2;
        }

        // the estimate may be too high, so correct it downwards
        while(x*x > a) --x;
        
        return x;
	}

	public static int intSqrt(int a) {
		return integerSqrt(a);
	}

	/**
	 * Returns integer part of the square root of <code>a</code>.
	 */
	public static long longSqrt(long a) {
		if (a < 0) throw new RuntimeException("Illegal square root value: "+ a +" (cannot be negative).");
		long x = (long) Math.sqrt((double) a);
		// the double estimate may be one off either way for large values; dividing instead of
		// squaring keeps the checks from overflowing near Long.MAX_VALUE
		while (x > 0 && x > a / x) --x;
		while ((x + 1) <= a / (x + 1)) ++x;
		return x;
	}

	public static int integerPow(int a, int b) {
		if (b<0) throw new RuntimeException("Negative exponent");
		
		// special cases
		if (a == 0) return 0;
		if (b == 0) return 1;
		if (b == 1) return a;

		// using binary exponentiation
		int result = 1;
		while (b != 0) {
			if ((b & 1) == 1) {
				result *= a;
			}
			// Squaring a after the last bit may overflow, but that value is never used.
			b >>>= 1;
			a *= a;
		}
		
		return result;		
	}

	public static int intPow(int a, int b) {
		return integerPow(a, b);
	}

	/**
	 * Returns <code>a</code> to the power <code>b</code> (b not negative), by binary exponentiation.
	 */
	public static long longPow(long a, int b) {
		if (b<0) throw new RuntimeException("Negative exponent");
		long result = 1;
		while (b != 0) {
			if ((b & 1) == 1) {
				result *= a;
			}
			b >>>= 1;
			a *= a;
		}
		return result;
	}

	/**
	 * Returns integer part of the <code>n</code>-th root of <code>a</code>.
	 */
	public static long longRoot(long a, int n) {
		if (n < 1) throw new RuntimeException("Illegal root: "+ n);
		if (a < 0) throw new RuntimeException("Illegal root value: "+ a +" (cannot be negative).");
		if (n == 1 || a < 2) return a;
		long x = (long) Math.pow((double) a, 1.0 / n);
		// the double estimate may be one off either way
		while (x > 0 && powerExceeds(x, n, a)) --x;
		while (!powerExceeds(x + 1, n, a)) ++x;
		return x;
	}

	/** Whether x to the power n (x positive) is above limit, without overflowing. */
	private static boolean powerExceeds(long x, int n, long limit) {
		long result = 1;
		for (int i = 0; i < n; i++) {
			if (result > limit / x) return true;
			result *= x;
		}
		return result > limit;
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
		// The loop ends when power *= b overflows to zero or a negative value; with b = 2 that
		// happens past 2^30.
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

	/**
	 * The smallest k for which 2^k is at least a (0 for a of 1 or less).
	 */
	public static int ceilLog2(int a) {
		if (a <= 1) return 0;
		return 32 - Integer.numberOfLeadingZeros(a - 1);
	}

	/**
	 * Euclid's algorithm for the greatest common divisor of the absolute values.
	 *
	 */
	public static long gcd(long x, long y) {
		x = abs(x);
		y = abs(y);

		// A zero y returns |x|, so gcd(0, 0) is 0; abs(Long.MIN_VALUE) stays negative, and the
		// loop then skips.
		while (y > 0) {
			long r = x % y;
			x = y;
			y = r;
		}

		return x;
	}

	/**
	 * Linear interpolation from a (at r = 0) to b (at r = 1).
	 */
	public static float lerp(float r, float a, float b) {
		return a + (b - a) * r;
	}

	/**
	 * The point at t (0..1) on the quadratic Bezier curve from p0 over the control point p1 to p2.
	 */
	public static float quadraticBezier(float t, float p0, float p1, float p2) {
		float u = 1 - t;
		return u * u * p0 + 2 * u * t * p1 + t * t * p2;
	}

	/**
	 * The point at t (0..1) on the cubic Bezier curve from p0 over the control points p1 and p2 to p3.
	 */
	public static float cubicBezier(float t, float p0, float p1, float p2, float p3) {
		float u = 1 - t;
		return u * u * u * p0 + 3 * u * u * t * p1 + 3 * u * t * t * p2 + t * t * t * p3;
	}

	/**
	 * Mixes a value measured over count samples with a prior that weighs as much as weight samples.
	 */
	public static float weightedMix(float value, int count, int weight, float prior) {
		if (count + weight == 0) return prior;
		return (value * count + prior * weight) / (count + weight);
	}

	public static int randomInt(int maxExclusive) {
		return RANDOM.nextInt(maxExclusive);
	}

	public static int cachedInt(int maxExclusive) {
		return randomInt(maxExclusive);
	}

	public static long randomLong(long maxExclusive) {
		if (maxExclusive <= 0) throw new IllegalArgumentException("bound must be positive: " + maxExclusive);
		long r = RANDOM.nextLong();
		long m = maxExclusive - 1;
		for (long u = r >>> 1; u + m - (r = u % maxExclusive) < 0L; u = RANDOM.nextLong() >>> 1) {
			// rejects the values of the last, partial range so all results are equally likely
		}
		return r;
	}

	public static long cachedLong(long maxExclusive) {
		return randomLong(maxExclusive);
	}

	public static float randomFloat() {
		return RANDOM.nextFloat();
	}

	/**
	 * Returns a random number in the range of min to max.
	 */
	public static float randomRange(float min, float max) {
		return min + RANDOM.nextFloat() * (max - min);
	}

	// 257 entries falling from Integer.MAX_VALUE to 0, read only by scaledFraction.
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

	private static final float PI = (float) Math.PI;
	private static final float ONE_RAD = 2*PI;
	// 1440 entries, so one degree spans 4 entries and SIN_TABLE must keep this length.
	private static final int ANGLES_IN_CIRCLE = 360*4; // 0.25 degree accuracy -> 1 degree = 4
	private static final float ONE_QUARTER_RAD = ONE_RAD/4;

	static {
		// fill the sine lookup table for a full circle
		for (int i = 0; i < ANGLES_IN_CIRCLE; i++) {
			SIN_TABLE[i] = (float) Math.sin(2 * Math.PI * i / ANGLES_IN_CIRCLE);
		}
	}

	static {
		for (int y = 0; y < TABLE_ROOT_SIZE; y++) {
			for (int x = 0; x < TABLE_ROOT_SIZE; x++) {
				// Entries hold atan2 at grid point (y/128, x/128); only the ratio matters, so any
				// scaling of the inputs gives the same angle.
				float y1 = y / ((float) TABLE_ROOT_SIZE);
				float x1 = x / ((float) TABLE_ROOT_SIZE);

				float atan = (float) Math.atan2(y1, x1);

				ATAN2_TABLE[y*TABLE_ROOT_SIZE + x] = atan;
			}
		}
	}
	
}
