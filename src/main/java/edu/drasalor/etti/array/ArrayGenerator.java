package edu.drasalor.etti.array;

import java.util.ArrayList;
import java.util.Random;

/**
 * Generates array with specific values.
 * 
 */
public class ArrayGenerator {
	
	/**
	 * This class has only static members, so no objects should
	 * be created.
	 *
	 */
	private ArrayGenerator() {
		
	}
	
	/**
	 * Generates an array with the length {@code x} and fills it
	 * with distinct random numbers between or equal {@code 1}
	 * and {@code y}.
	 * 
	 * @param x The length of the returning array.
	 * @param y Maximum value that an integer in the returning
	 * 		array can have.
	 * @return Random array.
	 */
	public static int[] generateRandomArrayWithoutPutBack(
			int x, int y) {
		// Asking for more numbers than 1..y holds, or giving a negative size, returns an empty
		// array instead of throwing.
		if (x > y || x < 0 || y < 0) {
			return new int[0];
		}
		
		int[] numbers = new int[x];
		// The box holds the values not drawn yet, so removing each pick keeps the results
		// distinct. With x=2 and y=3 the box starts as [1,2,3]; picking index 1 yields 2 and
		// leaves [1,3].
		ArrayList<Integer> box = new ArrayList<Integer> ();
		for (int i = 0; i < y; i++) {
			box.add(new Integer(i + 1));
		}
		Random randomizer = new Random();
		for (int i = 0; i < x; i++) {
			// The bound is the number of values left in the box, so r is always a valid index.
			int r = randomizer.nextInt(box.size());
			numbers[i] = box.get(r);
			// r is a primitive int, so this removes by index, not by value.
			box.remove(r);
		}
		return numbers;
	}
	
	/**
	 * Generates an array with the length {@code x} and fills it
	 * with random numbers with a linear probability between or
	 * equal {@code 1} and {@code y}.
	 * @param x The length of the returning array.
	 * @param y Maximum value that an integer in the returning
	 * 		array can have.
	 * @return Random array.
	 */
	public static int[] generateRandomArrayWithPutBack(
			int x, int y) {
		// nextInt(y) needs y of at least 1.
		if (x < 0 || y < 1) {
			return new int[0];
		}
		int[] numbers = new int[x];
		Random randomizer = new Random();
		for (int i = 0; i < x; i++) {
			// nextInt(y) yields 0..y-1, which the +1 shifts to 1..y. With y=6 the values are 1 to
			// 6.
			numbers[i] = randomizer.nextInt(y) + 1;
		}
		return numbers;
	}
	
	
	/**
	 * Generates an array with the length {@code x} and fills it
	 * with random double precision numbers between or
	 * equal {@code 0.0} and {@code y}.
	 * @param x The length of the returning array.
	 * @param y Maximum value that a number in the returning
	 * 		array can have.
	 * @return Random array.
	 */
	public static double[] generateRandomArray(int x, double y) {
		if (x < 0 || y < 0) {
			return new double[0];
		}
		double[] numbers = new double[x];
		Random randomizer = new Random();
		for (int i = 0; i < numbers.length; i++) {
			// nextDouble is below 1.0, so each value runs from 0.0 up to y.
			numbers[i] = randomizer.nextDouble() * y;
		}
		return numbers;
	}
	
	/**
	 * Generates an ascending array with the length {@code x}. The
	 * first element of the sorted array will start with the value
	 * {@code 1}.
	 * 
	 * @param x The length of the returning array.
	 * @return Ascending array.
	 */
	public static int[] generateAscendingArray(int x) {
		if (x < 0) {
			return new int[0];
		}
		int[] numbers = new int[x];
		for (int i = 0; i < numbers.length; i++) {
			numbers[i] = i + 1;
		}
		return numbers;
	}
	
	/**
	 * Generates an descending array with the length {@code x}. The
	 * first element of the sorted array will start with the value
	 * {@code x}.
	 * 
	 * @param x The length of the returning array.
	 * @return Descending array.
	 */
	public static int[] generateDescendingArray(int x) {
		if (x < 0) {
			return new int[0];
		}
		int[] numbers = new int[x];
		for (int i = 0; i < numbers.length; i++) {
			// With x=3 this yields 3, 2, 1.
			numbers[i] = x - i;
		}
		return numbers;
	}
	
	
}
