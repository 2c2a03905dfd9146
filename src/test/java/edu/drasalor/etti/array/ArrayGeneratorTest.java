package edu.drasalor.etti.array;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

/**
 * Checks the arrays that {@code ArrayGenerator} hands to its callers.
 */
public class ArrayGeneratorTest {
	
	/**
	 * Distinct values fill 1 to y when the length equals the maximum,
	 * values with put back stay within 1 to y, and the sorted arrays
	 * count up from 1 or down from x.
	 */
	@Test
	public void testIntegerArrays() {
		int[] permutation = ArrayGenerator.generateRandomArrayWithoutPutBack(20, 20);
		// Sorting and matching 1 to 20 shows that each value occurs exactly once.
		Arrays.sort(permutation);
		assertArrayEquals(ArrayGenerator.generateAscendingArray(20), permutation);
		
		int[] repeats = ArrayGenerator.generateRandomArrayWithPutBack(1000, 3);
		assertEquals(1000, repeats.length);
		// Index 0 stays unused, so each value indexes its own flag.
		boolean[] seen = new boolean[4];
		for (int value : repeats) {
			assertTrue(value >= 1 && value <= 3);
			seen[value] = true;
		}
		// With 1000 draws from three values, the chance that one value is missing is about 3 *
		// (2/3)^1000.
		assertTrue(seen[1] && seen[2] && seen[3]);
		
		assertArrayEquals(new int[] {1, 2, 3, 4}, ArrayGenerator.generateAscendingArray(4));
		assertArrayEquals(new int[] {4, 3, 2, 1}, ArrayGenerator.generateDescendingArray(4));
	}
	
	/**
	 * Random doubles lie between 0 and the maximum, which is left out.
	 */
	@Test
	public void testRandomDoubles() {
		double[] numbers = ArrayGenerator.generateRandomArray(1000, 2.5);
		assertEquals(1000, numbers.length);
		for (double number : numbers) {
			assertTrue(number >= 0.0 && number < 2.5);
		}
	}
	
	/**
	 * More distinct values than the maximum, a negative length, or a
	 * maximum of zero with put back, give an empty array.
	 */
	@Test
	public void testSenselessSizesGiveEmptyArrays() {
		// 21 distinct values cannot fit in 1 to 20.
		assertEquals(0, ArrayGenerator.generateRandomArrayWithoutPutBack(21, 20).length);
		assertEquals(0, ArrayGenerator.generateRandomArrayWithoutPutBack(-1, 20).length);
		assertEquals(0, ArrayGenerator.generateRandomArrayWithPutBack(-1, 20).length);
		assertEquals(0, ArrayGenerator.generateRandomArrayWithPutBack(5, 0).length);
		assertEquals(0, ArrayGenerator.generateRandomArray(-1, 2.5).length);
		assertEquals(0, ArrayGenerator.generateAscendingArray(-1).length);
		assertEquals(0, ArrayGenerator.generateDescendingArray(-1).length);
	}
}
