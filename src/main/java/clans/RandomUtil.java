package clans;

import com.badlogic.gdx.math.e;

import java.util.Random;

/** class to generate more specific random features in the game
 * 
 * for example, this class includes code for exp scale, or other properties you would have to generate on your own that aren't baked into
 * java */
public class RandomUtil
{
	/**
	 * One shared unseeded generator, so sequences differ between runs.
	 */
	private static final Random random =
			new Random();
	
	/** exponentially distributed value: -ln(random) * rate **/
	public static double negativeExpScale(
			float rate)
	{
		return -e.b(
				2.7182818284f, e.a()) * rate;
	}
	
	public static float nextFloat()
	{
		return random.nextFloat();
	}
	
	/** next float from min (inclusive) to max (exclusive) **/
	public static float nextFloatBetween(
			float min, float max)
	{
		return min + random.nextFloat() *
				(max - min);
	}
	
	public static int nextInt(int max)
	{
		return random.nextInt(max);
	}
	
	/** next int from min, to (max-1) **/
	public static int nextIntBetween(
			int min, int max)
	{
		// Random.nextInt throws unless max exceeds min; for example (3, 7) yields 3 to 6.
		return min +
				random.nextInt(max - min);
	}
	
	public static int roundProbabilistic(
			float f)
	{
		/*
		 * Rounds down, then rounds up with a chance equal to the fractional part. So for instance, 3.4 rounds to 4 with a 40% chance
		 * and to 3 otherwise, and 3.7 rounds to 4 with a 70% chance and to 3 otherwise.
		 */
		int val = (int) f;
		// For negative f the remainder is negative, so the roll never succeeds and f is truncated
		// toward zero: -3.4 gives -3.
		return nextFloat() < (f % 1f) ? val + 1 : val;// since we round down, we get the bottom value. If the percentage roll is lower than the
		// decimal value, we round up
	}
	
	public static boolean nextBoolean()
	{
		return random.nextBoolean();
	}
}
