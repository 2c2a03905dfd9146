package edu.drasalor.etti.array;

import java.awt.Graphics2D;

/**
 * This class is used to provide strategies to represent arrays of data.
 * Further implementations of different visualizations can be implemented.
 * Every visualization class will need reference to the model array,
 * so that is why we need no parameters.
 */
abstract class ViewArrayStrategy {
	
	/**
	 * Strategies read the panel's shared fields directly and keep no data of their own. Switching
	 * strategies therefore loses no models.
	 */
	ViewArray viewArray = null;
	
	/**
	 * Sizes must scale with viewArray.zoom, or the screen-fit loop in ArrayVisualizer could not
	 * shrink the view.
	 */
	ViewArrayStrategy(ViewArray viewArray) {
		this.viewArray = viewArray;
	}

	/**
	 * Gets the overall width of the drawing area.
	 * @return The overall width of the drawing area.
	 * @see getOverallHeight()
	 */
	abstract int getOverallWidth();
	
	/**
	 * Gets the overall height of the drawing area.
	 * @return The overall height of the drawing area.
	 * @see getOverallWidth()
	 */
	abstract int getOverallHeight();

	/**
	 * Draws the given array into the specified {@code Graphics2D}.
	 * Only for internal use
	 * @param g Will be used as background for drawing.
	 */
	abstract void drawArray(Graphics2D g);
	
}
