package edu.drasalor.etti.array;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;

/**<p>Extended version of the implemented 2nd dimension of visualisation.
 * 
 * </p><p>The picture versions of ViewArrayDimOne and ViewArrayDimTwo are
 * not properly understandable because the information of the border-, pivot-
 * and marker-values get lost with them. With this extended version the index of
 * each element gets pictured and visual border-, pivot- and marker-elements.</p>
 * 
 *
 */
class ViewArrayDimTwoExt extends ViewArrayStrategy {
	
	private static int BORDER_WIDTH = 3;
	private static int LABEL_HEIGHT = 3;
	
	ViewArrayDimTwoExt(ViewArray viewArray) {
		super(viewArray);
	}

	@Override
	int getOverallWidth() {
		if (
				viewArray.arrayModels == null ||
				viewArray.arrayModels.size() < 1 ||
				viewArray.arrayModels.lastElement() == null)
			return 0;
		// Two border widths leave room for both red lines.
		return viewArray.zoom * viewArray.arrayModels.lastElement().length + 2 * BORDER_WIDTH;
	}
	
	@Override
	int getOverallHeight() {
		// Three extra zoom rows below the bars hold the pivot strip, the index and the markers.
		return viewArray.zoom * (viewArray.maxValue + LABEL_HEIGHT);
	}
	
	@Override
	void drawArray(Graphics2D g) {
		if (viewArray.arrayModels.size() <= 0 || viewArray.arrayModels.lastElement() == null)
			return;
		int[] model = viewArray.arrayModels.lastElement();
		for (int i = 0; i < model.length; ++i) {
			// Elements from borderLeft on shift right by one border width, and elements after
			// borderRight by another, leaving gaps for the red lines. At zoom 10 with borders 2
			// and 5, element 6 starts at 60+3+3=66.
			int x, y, width, height;
			if (model[i] < 0) {
				g.setColor(Color.white); // Can be used for markers
			}
			else {
				g.setColor(
						new Color(
								(model[i] * 255) / viewArray.maxValue,
								0,
								(model[i] * 255) / viewArray.maxValue));
			}
			
			/* Draw array model */
			x = viewArray.zoom * i;
			/* BORDER_LEFT relevant for array model displaying */
			if (i >= viewArray.borderLeft && viewArray.borderLeft >= 0)
				x += BORDER_WIDTH;
			/* BORDER_RIGHT relevant for array model displaying */
			if (i > viewArray.borderRight && viewArray.borderRight >= 0)
				x += BORDER_WIDTH;
			y = (viewArray.maxValue - model[i]) * viewArray.zoom;
			width = viewArray.zoom;
			height = viewArray.zoom * model[i];
			g.fillRect(x, y, width, height);
			
			// The pivot is compared with the element's value, not its index, so every equal
			// element gets the strip.
			if (viewArray.pivot == model[i]) {
				g.setColor(Color.yellow);
				g.fillRect(x, (int) ((viewArray.maxValue + 0.25) * viewArray.zoom), width, 1 * viewArray.zoom);
			}
			
			/* Draw element index */
			drawStringCentered(g,
					"" + i,
					x,
					(viewArray.maxValue + 1) * viewArray.zoom,
					width);
			
			// Both markers share one row. If they point at the same index, both glyphs overlap.
			if (viewArray.markerLeft == i) {
				drawStringCentered(g,
						">",
						x,
						(viewArray.maxValue + 2) * viewArray.zoom,
						width);
			}
			
			if (viewArray.markerRight == i) {
				drawStringCentered(g,
						"<",
						x,
						(viewArray.maxValue + 2) * viewArray.zoom,
						width);
			}
		}
		/* Draw border line */
		if (viewArray.borderLeft >= 0) {
			// This line fills the gap in front of element borderLeft, which starts one border
			// width later.
			drawBorderLine(g, viewArray.borderLeft * viewArray.zoom);
		}
		if (viewArray.borderRight >= 0) {
			if (viewArray.borderLeft >= 0) {
				// This line fills the second gap. At zoom 10 with borders 2 and 5, element 5 ends
				// at 63, the line covers 63..66, and element 6 starts at 66.
				drawBorderLine(g, (viewArray.borderRight + 1) * viewArray.zoom + BORDER_WIDTH);
			}
			else {
				drawBorderLine(g, (viewArray.borderRight + 1) * viewArray.zoom);
			}
		}
	}
	
	/**
	 * Draws the border lines in the current graphics given the correct x-coord.
	 * @param g Graphics to be used for drawing.
	 * @param x X-coordinate of the border line to be drawn.
	 */
	private void drawBorderLine(Graphics2D g, int x) {
		g.setColor(Color.red);
		// The line spans the bars and the label rows.
		g.fillRect(x, 0, BORDER_WIDTH, (viewArray.maxValue + LABEL_HEIGHT) * viewArray.zoom);
	}
	
	/**
	 * Draws the element's index of the list and the markers of the current visualization.
	 * @param g Graphics to be used for drawing.
	 * @param str String to be drawn.
	 * @param x X-coordinate of the specific string to be drawn.
	 * @param y Y-coordinate of the specific string to be drawn.
	 * @param width Width of the area the string is centered in.
	 */
	private void drawStringCentered(Graphics2D g, String str, int x, int y, int width) {
		// Draw String
		g.setColor(Color.black);
		int screenRes = Toolkit.getDefaultToolkit().getScreenResolution();
		// The index font is smaller than DimOne's. At zoom 20 and 96 dpi it is 15 points.
		int fontSize = (int) Math.round(viewArray.zoom * screenRes / 130.0);
		Font font = new Font("Arial", Font.PLAIN, fontSize);
		g.setFont(font);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		FontMetrics fm = g.getFontMetrics();
		int stringWidth = fm.stringWidth(str);
		// The string is centered horizontally in the cell, and y is its baseline.
		g.drawString(str, x + ((width - stringWidth) / 2), y);
	}
	
}
