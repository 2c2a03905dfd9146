import java.util.Arrays;

import edu.drasalor.etti.array.ArrayGenerator;
import edu.drasalor.etti.array.ArrayVisualizer;

/**
 * Sorts 20 distinct random values with a plain quicksort and shows
 * every swap in the window "Array Visualisation".
 * 
 * Run it against the built classes with
 * {@code java -cp target/classes example/QuickSortExample.java [one|two|ext]}.
 */
public class QuickSortExample {
	
	/**
	 * Makes the array, picks the view and sorts.
	 * 
	 * @param args {@code one}, {@code two} or {@code ext} (the default)
	 * 		picks the view.
	 */
	public static void main(String[] args) {
		int[] numbers = ArrayGenerator.generateRandomArrayWithoutPutBack(20, 20);
		System.out.println(Arrays.toString(numbers));
		
		String view = args.length > 0 ? args[0] : "ext";
		if (view.equals("one")) {
			ArrayVisualizer.switchToOneDimensionalVisualization();
		}
		else if (view.equals("two")) {
			ArrayVisualizer.switchToTwoDimensionalVisualization();
		}
		else {
			ArrayVisualizer.switchToTwoDimensionalExtendedVisualization();
		}
		ArrayVisualizer.setSleep(100);
		ArrayVisualizer.add(numbers);
		
		quickSort(numbers, 0, numbers.length - 1);
		ArrayVisualizer.update();
		System.out.println(Arrays.toString(numbers));
	}
	
	/**
	 * Sorts the elements from {@code left} to {@code right} in place.
	 * 
	 * @param a The array to be sorted.
	 * @param left The index of the first element to be sorted.
	 * @param right The index of the last element to be sorted.
	 */
	private static void quickSort(int[] a, int left, int right) {
		if (left >= right) {
			return;
		}
		// The pivot is the middle value, not its index, so swaps that move that element don't
		// change what the scans compare against.
		int pivot = a[(left + right) / 2];
		int i = left;
		int j = right;
		while (i <= j) {
			// Both scans stop at a value equal to the pivot, so i and j stay between left and
			// right without a bounds check.
			while (a[i] < pivot) {
				++i;
			}
			while (a[j] > pivot) {
				--j;
			}
			// Swapping when i equals j still steps both indices past each other, so the outer loop
			// always ends.
			if (i <= j) {
				int swap = a[i];
				a[i] = a[j];
				a[j] = swap;
				ArrayVisualizer.update(left, right, pivot, i, j);
				++i;
				--j;
			}
		}
		// Here j < i; any element between them equals the pivot and is already in place.
		quickSort(a, left, j);
		quickSort(a, i, right);
	}
}
