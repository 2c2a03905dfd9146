package edu.drasalor.etti.array;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Checks the window "Array Visualisation" as a caller of
 * {@code ArrayVisualizer} sees it. Each test removes the arrays it adds.
 * Needs a display.
 */
public class ArrayVisualizerTest {
	
	private static final int WHITE = 0xFFFFFF;
	private static final int RED = 0xFF0000;
	private static final int YELLOW = 0xFFFF00;
	
	/**
	 * Keeps the time lag of each {@code update()} short.
	 */
	@BeforeClass
	public static void setUpClass() {
		ArrayVisualizer.setSleep(1);
	}
	
	/**
	 * Finds the view in the showing window "Array Visualisation".
	 * 
	 * @return The view of the window.
	 */
	private static ViewArray findView() {
		for (Frame frame : Frame.getFrames()) {
			if (frame.isShowing() && "Array Visualisation".equals(frame.getTitle())) {
				// The cast holds only while the view is the first component of the content pane.
				return (ViewArray) ((JFrame) frame).getContentPane().getComponent(0);
			}
		}
		fail("no window \"Array Visualisation\" is showing");
		// Not reached, because fail throws; the compiler still needs a return.
		return null;
	}
	
	/**
	 * Paints the view into an image of its preferred size, on the event
	 * dispatch thread so that no repaint of the window runs meanwhile.
	 * 
	 * @return The painted image.
	 * @throws Exception When the painting fails.
	 */
	private static BufferedImage paintView() throws Exception {
		final ViewArray view = findView();
		Dimension size = view.getPreferredSize();
		final BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		SwingUtilities.invokeAndWait(() -> {
			Graphics g = image.getGraphics();
			view.paint(g);
			g.dispose();
		});
		return image;
	}
	
	/**
	 * @param image The painted view.
	 * @param x X-coordinate of the pixel.
	 * @param y Y-coordinate of the pixel.
	 * @return The colour of the pixel as 0xRRGGBB.
	 */
	private static int rgb(BufferedImage image, int x, int y) {
		// Drops the alpha byte that getRGB returns, so pixels compare with the 0xRRGGBB constants.
		return image.getRGB(x, y) & 0xFFFFFF;
	}
	
	/**
	 * @param value The value of a cell or bar.
	 * @param max The largest value in the view.
	 * @return The colour the view gives that value, as 0xRRGGBB.
	 */
	private static int colour(int value, int max) {
		// Red and blue get the same share and green stays 0: value 1 of max 3 gives c = 85, so
		// 0x550055; value 3 of max 3 gives 0xFF00FF.
		int c = value * 255 / max;
		return (c << 16) | c;
	}
	
	/**
	 * Tells whether text stands in the given area: a pixel darker than
	 * mid-grey in all three channels.
	 * 
	 * @param image The painted view.
	 * @param x X-coordinate of the area.
	 * @param y Y-coordinate of the area.
	 * @param width Width of the area.
	 * @param height Height of the area.
	 * @return {@code true} when a dark pixel is found.
	 */
	private static boolean hasText(BufferedImage image, int x, int y, int width, int height) {
		for (int i = x; i < x + width; ++i) {
			for (int j = y; j < y + height; ++j) {
				int c = rgb(image, i, j);
				if ((c >> 16) < 128 && ((c >> 8) & 0xFF) < 128 && (c & 0xFF) < 128) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Each added array is a column zoom * 3 wide, each element a cell
	 * zoom high, the first element at the bottom.
	 * 
	 * @throws Exception When the painting fails.
	 */
	@Test
	public void testOneDimensionalView() throws Exception {
		int[] a = {1, 2, 3};
		int[] b = {3, 1};
		ArrayVisualizer.switchToOneDimensionalVisualization();
		ArrayVisualizer.setZoom(20);
		ArrayVisualizer.add(a);
		ArrayVisualizer.add(b);
		try {
			ArrayVisualizer.update();
			// Two columns of 20 * 3 each; the longest array has 3 cells of 20.
			assertEquals(new Dimension(120, 60), findView().getPreferredSize());
			BufferedImage image = paintView();
			// Column a spans x 0-59 with element 0 in y 40-59. Column b is only two cells tall, so
			// its elements fill y 20-39 and 0-19, and y 40-59 stays white.
			assertEquals(colour(1, 3), rgb(image, 58, 58));
			assertEquals(colour(3, 3), rgb(image, 58, 18));
			assertEquals(colour(3, 3), rgb(image, 118, 38));
			assertEquals(colour(1, 3), rgb(image, 118, 18));
			assertEquals(WHITE, rgb(image, 118, 58));
		}
		finally {
			ArrayVisualizer.remove(a);
			ArrayVisualizer.remove(b);
		}
	}
	
	/**
	 * The last added array is a bar chart that follows the caller's
	 * array as it is sorted in place.
	 * 
	 * @throws Exception When the painting fails.
	 */
	@Test
	public void testTwoDimensionalViewFollowsSorting() throws Exception {
		int[] a = {3, 1, 2};
		ArrayVisualizer.switchToTwoDimensionalVisualization();
		ArrayVisualizer.setZoom(10);
		ArrayVisualizer.add(a);
		try {
			ArrayVisualizer.update();
			// Three bars 10 wide; the height is the largest value 3 times the zoom.
			assertEquals(new Dimension(30, 30), findView().getPreferredSize());
			BufferedImage image = paintView();
			// The bar of 3 fills y 0-29; the bar of 1 covers only y 20-29, so y 18 above it is
			// white.
			assertEquals(colour(3, 3), rgb(image, 5, 1));
			assertEquals(colour(3, 3), rgb(image, 5, 28));
			assertEquals(WHITE, rgb(image, 15, 18));
			assertEquals(colour(1, 3), rgb(image, 15, 21));
			
			// The caller's array changes in place without a new add, and the view shows it at the
			// next update.
			a[0] = 1;
			a[1] = 2;
			a[2] = 3;
			ArrayVisualizer.update();
			image = paintView();
			assertEquals(WHITE, rgb(image, 5, 18));
			assertEquals(colour(1, 3), rgb(image, 5, 21));
			assertEquals(colour(3, 3), rgb(image, 25, 1));
		}
		finally {
			ArrayVisualizer.remove(a);
		}
	}
	
	/**
	 * The five-argument {@code update} draws borders, the pivot mark and
	 * the markers under the index row; the shorter calls draw no markers.
	 * 
	 * @throws Exception When the painting fails.
	 */
	@Test
	public void testExtendedViewDrawsBordersPivotAndMarkers() throws Exception {
		int[] a = {3, 1, 2};
		ArrayVisualizer.switchToTwoDimensionalExtendedVisualization();
		ArrayVisualizer.setZoom(20);
		ArrayVisualizer.add(a);
		try {
			/* Element 0 at x 0-19, left border 20-22, element 1 at 23-42,
			 * element 2 at 43-62, right border 63-65; bars end at y 60,
			 * the index row at 80 and the marker row at 100. */
			ArrayVisualizer.update(1, 2, 3, 1, 2);
			assertEquals(new Dimension(66, 120), findView().getPreferredSize());
			BufferedImage image = paintView();
			assertEquals(colour(3, 3), rgb(image, 10, 5));
			assertEquals(RED, rgb(image, 21, 5));
			assertEquals(colour(1, 3), rgb(image, 33, 50));
			assertEquals(RED, rgb(image, 64, 5));
			// Yellow in the index row marks element 0, which holds the pivot value 3; element 2
			// stays white.
			assertEquals(YELLOW, rgb(image, 1, 83));
			assertEquals(WHITE, rgb(image, 44, 83));
			assertTrue(hasText(image, 0, 61, 20, 19));
			// The marker row is empty under element 0 and has text under elements 1 and 2, the
			// last two arguments.
			assertFalse(hasText(image, 0, 86, 20, 14));
			assertTrue(hasText(image, 23, 86, 20, 14));
			assertTrue(hasText(image, 43, 86, 20, 14));
			
			// The two-argument call keeps the borders but drops the pivot mark and markers. The
			// three-argument call brings back only the pivot mark.
			ArrayVisualizer.update(1, 2);
			image = paintView();
			assertEquals(RED, rgb(image, 21, 5));
			assertEquals(RED, rgb(image, 64, 5));
			assertEquals(WHITE, rgb(image, 1, 83));
			assertFalse(hasText(image, 0, 86, 66, 14));
			
			ArrayVisualizer.update(1, 2, 3);
			image = paintView();
			assertEquals(RED, rgb(image, 21, 5));
			assertEquals(YELLOW, rgb(image, 1, 83));
			assertFalse(hasText(image, 0, 86, 66, 14));
		}
		finally {
			ArrayVisualizer.remove(a);
		}
	}
	
	/**
	 * A removed array leaves the view, which shrinks; {@code null} and
	 * an array never added change nothing.
	 * 
	 * @throws Exception When the painting fails.
	 */
	@Test
	public void testRemove() throws Exception {
		int[] a = {1, 2, 3};
		int[] b = {2};
		ArrayVisualizer.switchToOneDimensionalVisualization();
		ArrayVisualizer.setZoom(10);
		ArrayVisualizer.add(a);
		ArrayVisualizer.add(b);
		try {
			ArrayVisualizer.add(null);
			ArrayVisualizer.remove(null);
			// An array with equal contents but another identity is not removed, so both columns
			// stay: 2 * 30 wide and 3 * 10 high.
			ArrayVisualizer.remove(new int[] {1, 2, 3});
			ArrayVisualizer.update();
			assertEquals(new Dimension(60, 30), findView().getPreferredSize());
			
			ArrayVisualizer.remove(a);
			ArrayVisualizer.update();
			assertEquals(new Dimension(30, 10), findView().getPreferredSize());
			assertEquals(colour(2, 2), rgb(paintView(), 28, 8));
		}
		finally {
			// Removing a again after it left the view changes nothing.
			ArrayVisualizer.remove(a);
			ArrayVisualizer.remove(b);
		}
	}
	
	/**
	 * The zoom sets the cell size; a view larger than 1920x1080 is
	 * shrunk until it fits, and a zoom below 1 counts as 1.
	 */
	@Test
	public void testZoom() {
		int[] a = ArrayGenerator.generateAscendingArray(100);
		ArrayVisualizer.switchToTwoDimensionalVisualization();
		ArrayVisualizer.add(a);
		try {
			ArrayVisualizer.setZoom(5);
			ArrayVisualizer.update();
			assertEquals(new Dimension(500, 500), findView().getPreferredSize());
			
			ArrayVisualizer.setZoom(50);
			ArrayVisualizer.update();
			// At zoom 50 the view would be 5000 x 5000, which is larger than 1920x1080, so it is
			// shrunk to 1000 x 1000.
			assertEquals(new Dimension(1000, 1000), findView().getPreferredSize());
			
			ArrayVisualizer.setZoom(0);
			ArrayVisualizer.update();
			assertEquals(new Dimension(100, 100), findView().getPreferredSize());
		}
		finally {
			ArrayVisualizer.remove(a);
		}
	}
	
	/**
	 * {@code update()} waits at least the time lag, and at least 1 ms
	 * when the lag set is below 1.
	 */
	@Test
	public void testSleep() {
		int[] a = {1};
		ArrayVisualizer.add(a);
		try {
			ArrayVisualizer.setSleep(300);
			long start = System.nanoTime();
			ArrayVisualizer.update();
			// 300 ms in nanoseconds.
			assertTrue(System.nanoTime() - start >= 300000000L);
			
			ArrayVisualizer.setSleep(-5);
			start = System.nanoTime();
			ArrayVisualizer.update();
			assertTrue(System.nanoTime() - start >= 1000000L);
		}
		finally {
			// Restores the 1 ms lag that the other tests rely on.
			ArrayVisualizer.setSleep(1);
			ArrayVisualizer.remove(a);
		}
	}
	
	/**
	 * Switching the view while the window is shown changes the view's
	 * size and drawing at the next {@code update()}.
	 * 
	 * @throws Exception When the painting fails.
	 */
	@Test
	public void testSwitchWhileShown() throws Exception {
		int[] a = {1, 2};
		ArrayVisualizer.switchToOneDimensionalVisualization();
		ArrayVisualizer.setZoom(10);
		ArrayVisualizer.add(a);
		try {
			ArrayVisualizer.update();
			assertEquals(new Dimension(30, 20), findView().getPreferredSize());
			
			ArrayVisualizer.switchToTwoDimensionalVisualization();
			ArrayVisualizer.update();
			// Two bars 10 wide, and a height of the largest value 2 times 10.
			assertEquals(new Dimension(20, 20), findView().getPreferredSize());
			BufferedImage image = paintView();
			assertEquals(WHITE, rgb(image, 5, 5));
			assertEquals(colour(1, 2), rgb(image, 5, 15));
			assertEquals(colour(2, 2), rgb(image, 15, 5));
		}
		finally {
			ArrayVisualizer.remove(a);
		}
	}
}
