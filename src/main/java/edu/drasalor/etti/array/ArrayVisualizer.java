package edu.drasalor.etti.array;

import javax.swing.JFrame;

/**
 * This class is used to visualize sorting algorithms.
 * It is not necessary to create an object of this class.
 * 
 * To visualize a sorting algorithm safely and fast, just
 * call the static function {@code add(int[] x))}. If
 * needed, you can chose between different display methods.
 * For doing so, just call the static function {@code
 * switchTo***(...)} before {@code add(int[] x)}.
 * 
 * @see update(int borderLeft, int borderRight,
 * 		int pivot, int markerLeft, int markerRight)
 * 
 * 
 */
public class ArrayVisualizer {
	
	/**
	 * Enumeration of the 3 different implemented visualizations.
	 */
	private enum Dimension {
		DIMENSION_ONE,
		DIMENSION_TWO,
		DIMENSION_TWO_EXT
	}
	
	/**
	 * Frame contains the JPanel which will display the pictured array.
	 */
	private static JFrame view = null;
	/**
	 * The JPanel that shows the current array view.
	 */
	private static ViewArray viewArray = null;
	/**
	 * Zoom specifies the size of each element for the visualizations.
	 */
	private static int zoom = 50;
	/**
	 * Specifies the duration of the time lag when updating the array view.
	 */
	private static int sleep = 250;
	/**
	 * Contains the last selected visualization method.
	 */
	private static Dimension dimension = Dimension.DIMENSION_ONE;
	/**
	 * This flag indicates if the {@code view} JFrame has to be initialized before
	 * it will be displayed the next time.
	 */
	private static boolean viewInitialized = false;

	/**
	 * No objects of this class have to be created.
	 */
	private ArrayVisualizer() { }

	/**
	 * Used to change the visualization method to strategy {@code ViewArrayDimOne}.
	 * This is also the default visualization method.
	 * This function can also be called when the visualization method has already
	 * been set to {@code ViewArrayDimOne}.
	 */
	public static void switchToOneDimensionalVisualization() {
		// An unchanged choice returns early, so the strategy is not replaced and no re-layout is
		// forced.
		if (dimension == Dimension.DIMENSION_ONE)
			return;
		// Before the first add there is no panel. add() applies the stored dimension when it
		// creates one.
		if (viewArray != null)
			viewArray.switchToOneDimensionalVisualization();
		
		dimension = Dimension.DIMENSION_ONE;
		// Each strategy computes a different size, so the frame has to be packed again.
		viewInitialized = false;
	}
	
	/**
	 * Used to change the visualization method to strategy {@code ViewArrayDimTwo}.
	 * This function can also be called when the visualization method has already
	 * been set to {@code ViewArrayDimTwo}.
	 */
	public static void switchToTwoDimensionalVisualization() {
		if (dimension == Dimension.DIMENSION_TWO)
			return;
		if (viewArray != null)
			viewArray.switchToTwoDimensionalVisualization();
		
		dimension = Dimension.DIMENSION_TWO;
		viewInitialized = false;
	}
	
	/**
	 * Used to change the visualization method to strategy {@code ViewArrayDimTwoExt}.
	 * This function can also be called when the visualization method has already
	 * been set to {@code ViewArrayDimTwoExt}.
	 */
	public static void switchToTwoDimensionalExtendedVisualization() {
		if (dimension == Dimension.DIMENSION_TWO_EXT) 
			return;
		if (viewArray != null) {
			viewArray.switchToTwoDimensionalExtendedVisualization();
		}
		
		dimension = Dimension.DIMENSION_TWO_EXT;
		viewInitialized = false;
	}
	
	/**
	 * Sets the size of each element for the visualization frame.
	 * 
	 * @param z New size of each element to be used. 
	 */
	public static void setZoom(int z) {
		if (zoom == z) {
			return;
		}
		zoom = z;
		// A zoom below 1 would give zero or negative sizes, so it is clamped to 1.
		if (zoom < 1) {
			zoom = 1;
		}
		if (viewArray != null) {
			// initVisualization may later lower the panel's zoom to fit the screen. This restores
			// it to the configured value.
			viewArray.zoom = zoom;
		}
		viewInitialized = false;
	}
	
	/**
	 * Sets the duration of the time lag when updating the array view.
	 * 
	 * @param s The new time lag in milliseconds. 
	 */
	public static void setSleep(int s) {
		sleep = s;
		// The pause between updates is at least 1 ms.
		if (sleep < 1) {
			sleep = 1;
		}
	}

	/**
	 * This function adds an array to the current view. This will cause
	 * the JFrame to resize when it has to be displayed next time.
	 * 
	 * @param x Array to be listed in the current view.
	 */
	public static synchronized void add(int[] x) {
		if (x == null) {
			return;
		}
		if (viewArray == null) {
			// The panel is created on the first add. ViewArray starts with DimOne and zoom 50, so
			// the stored dimension and zoom are applied here.
			viewArray = new ViewArray();
			if (dimension == Dimension.DIMENSION_TWO) {
				viewArray.switchToTwoDimensionalVisualization();
			}
			else if (dimension == Dimension.DIMENSION_TWO_EXT) {
				viewArray.switchToTwoDimensionalExtendedVisualization();
			}
			else {
				viewArray.switchToOneDimensionalVisualization();
			}
			viewArray.zoom = zoom;
		}
		// The array is kept by reference, so changes a sort makes to it show on the next update.
		viewArray.add(x);
		// Every added model can change the required size.
		viewInitialized = false;
	}
	
	/**
	 * Removes a specific array from the current view.
	 * This will cause the JFrame to resize when it has to be
	 * displayed next time.
	 * 
	 * @param x Model array to be removed from the current view.
	 */
	public static synchronized void remove(int[] x) {
		// Removing before any add, or removing null, does nothing.
		if (x == null || viewArray == null) {
			return ;
		}
		viewArray.remove(x);
		viewInitialized = false;
	}
	
	/**
	 * Updates the current view. If the JFrame hasn't been initialized
	 * yet, it will be done in this function before repainting the view.
	 */
	public static synchronized void update() {
		if (viewArray == null) {
			return;
		}
		// The frame is created or resized only when something changed since it was last shown.
		initVisualization();
		view.repaint();
		// This pause sets the pace between steps. An interrupted sleep just ends the pause early.
		try {
			Thread.sleep(sleep);
		}
		catch (Exception e) { }
	}
	
	/**
	 * This function sets the parameter values in the model array to the
	 * given parameters and then calls {@code update()}.
	 * Only the extended two-dimensional strategy draws these values; the
	 * other two strategies ignore them.
	 * 
	 * @param borderLeft The index of the first element that isn't part of
	 * 		the current operation anymore.
	 * @param borderRight The index of the last element that isn't part
	 * 		of the current operation anymore.
	 * @param pivot The value of the pivot element that is currently used
	 * 		for sorting.
	 * @param markerLeft The index of the element that is currently on the
	 * 		left side of the mark.
	 * @param markerRight The index of the element that is currently on the
	 * 		right side of the mark.
	 * @see borderLeft
	 * @see borderRight
	 */
	public static synchronized void update(
			int borderLeft, int borderRight, int pivot, int markerLeft, int markerRight) {
		if (viewArray == null) {
			return;
		}
		// These values stay in the panel until the next call sets them. A value of -1 turns that
		// element off, because the extended strategy only draws values of 0 or more.
		viewArray.borderLeft = borderLeft;
		viewArray.borderRight = borderRight;
		viewArray.pivot = pivot;
		viewArray.markerLeft = markerLeft;
		viewArray.markerRight = markerRight;
		update();
	}
	
	/**
	 * This function is provided to be easier to use than the original
	 * {@code update}.
	 * 
	 * @param borderLeft The index of the first element that isn't part
	 * 		of the current operation anymore.
	 * @param borderRight The index of the last element that isn't part
	 * 		of the current operation anymore.
	 */
	public static synchronized void update(
			int borderLeft, int borderRight) {
		// Passing -1 hides the pivot and both markers.
		update(borderLeft, borderRight, -1, -1, -1);
	}
	
	/**
	 * This function is provided to be easier to use than the original
	 * {@code update}.
	 * 
	 * @param borderLeft The index of the first element that isn't part
	 * 		of the current operation anymore.
	 * @param borderRight The index of the last element that isn't part
	 * 		of the current operation anymore.
	 * @param pivot The value of the pivot element that is currently
	 * 		used for sorting.
	 */
	public static synchronized void update(
			int borderLeft, int borderRight, int pivot) {
		update(borderLeft, borderRight, pivot, -1, -1);
	}

	/**
	 * This function will initialize the JFrame visualization. If
	 * the window has already been displayed, this function will
	 * resize it.
	 */
	private static synchronized void initVisualization() {
		if (viewInitialized || viewArray == null) {
			return;
		}
		if (view == null) {
			// The frame is created once and reused. Closing it exits the JVM.
			view = new JFrame("Array Visualisation");
			view.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			view.add(viewArray);
		}
		
		// Starting again from the configured zoom keeps an earlier screen-fit reduction from
		// sticking once models shrink.
		viewArray.zoom = zoom;
		/*
		 *  As the array view size constantly increases,
		 *  it may be too large to be visualized completely on the screen.
		 *  For that reason, the {@code zoom} variable of the viewArray
		 *  will be reduced, until the size of the array view panel
		 *  isn't too big to be displayed anymore.
		 *  This reduced {@code zoom} will only be used for the panel
		 *  and won't change the {@code zoom} setting of this class.
		 */
		while (
				viewArray.zoom > 1 &&
				(viewArray.getWidth() > ViewArray.MAX_WIDTH
				|| viewArray.getHeight() > ViewArray.MAX_HEIGHT)) {
			// ViewArray's getWidth and getHeight return the strategy's size, which scales with
			// zoom, so each step shrinks them. One 1000-element model in DimOne at zoom 50 is
			// 50000 px high; zoom falls to 1, giving 1000 px. The loop stops at zoom 1 even if the
			// view is still too big.
			--viewArray.zoom;
		}
		
		// The frame is resizable only while packing, so the user cannot resize it afterwards.
		view.setResizable(true);
		view.pack();
		view.setResizable(false);
		view.setVisible(true);
		viewInitialized = true;
	}

}
