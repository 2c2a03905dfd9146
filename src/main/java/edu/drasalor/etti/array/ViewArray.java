package edu.drasalor.etti.array;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Stack;

import javax.swing.JPanel;

/**
 * Used to store the models and view them.
 */
class ViewArray extends JPanel {
	
	/**
	 * These are the screen-fit limits checked by ArrayVisualizer.initVisualization.
	 */
	static final int MAX_WIDTH = 1920;
	static final int MAX_HEIGHT = 1080;
	static final int MIN_WIDTH = 1;
	static final int MIN_HEIGHT = 1;
	
	BufferedImage bufferedImage = null;
	Stack<int[]> arrayModels = null;
	ViewArrayStrategy viewArrayStrategy = null;
	int maxSize = 0;
	int countModels = 0;
	/**
	 * maxValue starts at 1, so the color and size formulas never divide by zero, even for all-zero
	 * or negative models.
	 */
	protected int maxValue = 1;
	int zoom = 50;
	/**
	 * A value of -1 means no border, pivot or marker is shown.
	 */
	protected int borderLeft = -1;
	protected int borderRight = -1;
	protected int pivot = -1;
	protected int markerLeft = -1;
	protected int markerRight = -1;

	ViewArray() {
		super();
		setBackground(Color.white);
		arrayModels = new Stack<int[]>();
		viewArrayStrategy = new ViewArrayDimOne(this);
	}
	
	/**
	 * The function to store the model.
	 * 
	 * @param m A one-dimensionally sized array to be added.
	 */
	void add(int[] m) {
		// The newest model goes last. The two-dimensional strategies draw only that last element.
		arrayModels.push(m);
		for (int i = 0; i < m.length; ++i) {
			if (m[i] > maxValue)
				maxValue = m[i];
		}
		if (maxSize < m.length)
			maxSize = m.length;
		// countModels mirrors arrayModels.size(), and remove decrements it.
		++countModels;
		setSize(viewArrayStrategy.getOverallWidth(), viewArrayStrategy.getOverallHeight());
	}
	
	/**
	 * Removes a specific model from the models that have been added.
	 * 
	 * @param m Model array to be removed from the stack.
	 */
	void remove(int[] m) {
		// Arrays compare by identity, so only the exact instance that was added is found and
		// removed.
		if (!arrayModels.contains(m)) {
			return;
		}
		arrayModels.remove(m);
		--countModels;
		
		/* Model array will be used from now on for iteration through list */
		maxValue = 1;
		// Both values are recomputed from scratch because the removed array may have held the
		// maximum. maxSize restarts at 1, so with no models left DimOne is still one zoom high.
		maxSize = 1;
		for (int z = 0; z < arrayModels.size(); ++z) {
			m = arrayModels.get(z);
			for (int i = 0; i < m.length; ++i) {
				if (m[i] > maxValue)
					maxValue = m[i];
			}
			if (maxSize < m.length)
				maxSize = m.length;
		}
		setSize(viewArrayStrategy.getOverallWidth(), viewArrayStrategy.getOverallHeight());
	}
	
	/**
	 * Creates the rendering context into which all subsequent drawing operations
	 * will render.
	 * 
	 * @param pWidth The width of the image in pixels.
	 * @param pHeight The height of the image in pixels.
	 * @return A {@code Graphics2D} object with the appropriate size and transformation.
	 */
	Graphics2D createGraphics2D(int pWidth, int pHeight) {
		Graphics2D graphics = null;
		if (bufferedImage == null ||
				bufferedImage.getWidth() != pWidth || bufferedImage.getHeight() != pHeight) {
			// The image is reallocated only when the required size changes.
			bufferedImage = (BufferedImage) createImage(pWidth, pHeight);
		}
		graphics = bufferedImage.createGraphics();
		graphics.setBackground(Color.white);
		// Clearing removes the previous frame's drawing from the reused image.
		graphics.clearRect(0, 0, pWidth, pHeight);
		return graphics;
	}
	
	@Override
	public void paint(Graphics g) {
		// Drawing goes to an offscreen image that is copied in one call, so partial drawing is
		// never visible.
		Graphics2D graphics = createGraphics2D(viewArrayStrategy.getOverallWidth(), viewArrayStrategy.getOverallHeight());
		viewArrayStrategy.drawArray(graphics);
		graphics.dispose();
		g.drawImage(bufferedImage, 0, 0, this);
	}
	
	/**
	 * Used to switch the used {@code viewArrayStrategy} object to
	 * an object of the class {@code ViewArrayDimTwo}.
	 */
	void switchToTwoDimensionalVisualization() {
		viewArrayStrategy = new ViewArrayDimTwo(this);
	}
	
	/**
	 * Used to switch the used {@code viewArrayStrategy} object to
	 * an object of the class {@code ViewArrayDimTwoExt}.
	 */
	void switchToTwoDimensionalExtendedVisualization() {
		viewArrayStrategy = new ViewArrayDimTwoExt(this);
	}
	
	/**
	 * Used to switch the used {@code viewArrayStrategy} object to
	 * an object of the class {@code ViewArrayDimOne}.
	 */
	void switchToOneDimensionalVisualization() {
		viewArrayStrategy = new ViewArrayDimOne(this);
	}
	
	/**
	 * Used to get the current required size of the {@code JPanel}.
	 * 
	 * @return The current required size of the {@code JPanel}.
	 */
	@Override
	public Dimension getPreferredSize() {
		if (viewArrayStrategy != null) {
			return new Dimension(viewArrayStrategy.getOverallWidth(), viewArrayStrategy.getOverallHeight());
		}
		return new Dimension(MIN_WIDTH, MIN_HEIGHT);
	}
	
	/**
	 * Used to get the current required width for that {@code JPanel}.
	 * 
	 * @return The current required width for that {@code JPanel}.
	 * @see getHeight()
	 */
	@Override
	public int getWidth() {
		// This reports the strategy's required size, not the actual bounds. The zoom-fitting loop
		// in ArrayVisualizer relies on that.
		if (viewArrayStrategy != null) {
			return viewArrayStrategy.getOverallWidth();
		}
		return MIN_WIDTH;
	}
	
	/**
	 * Used to get the current required height for that {@code JPanel}.
	 * 
	 * @return The current required height for that {@code JPanel}.
	 * @see getWidth()
	 */
	@Override
	public int getHeight() {
		if (viewArrayStrategy != null) {
			return viewArrayStrategy.getOverallHeight();
		}
		return MIN_HEIGHT;
	}

}
