/*
 * Draws every stored model as its own column, placed side by side in the order the models sit in
 * the stack, and fills each element as a colored cell with its value printed on it. Width and
 * height come from the shared ViewArray fields: zoom, number of models and longest model.
 */
package edu.drasalor.etti.array;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;

/**
 * <p>Implements a one-dimensionally visualization of Sorting
 * Algorithms. This can be used to compare different algorithms
 * well.</p>
 * 
 * 
 */
class ViewArrayDimOne extends ViewArrayStrategy {
	
	private static final int multWidth = 3;
	
	ViewArrayDimOne(ViewArray viewArray) {
		super(viewArray);
	}

	@Override
	int getOverallWidth() {
		// Returns 0 when there is no model or the top of the stack is null.
		if (
				viewArray.arrayModels == null ||
				viewArray.arrayModels.size() < 1 ||
				viewArray.arrayModels.lastElement() == null)
			return 0;
		// Each column is three cells wide; with zoom 50 and two models, the width is 50 * 2 * 3 =
		// 300 pixels.
		return viewArray.zoom * viewArray.countModels * multWidth;
	}

	@Override
	int getOverallHeight() {
		return viewArray.zoom * viewArray.maxSize;
	}

	@Override
	void drawArray(Graphics2D g) {
		// Setting the font.
		int screenRes = Toolkit.getDefaultToolkit().getScreenResolution();
		// Font size grows with zoom and with the screen's dots per inch, measured against 72
		// points per inch.
		int fontSize = (int) Math.round(viewArray.zoom * screenRes / 72.0);
		Font font = new Font("Arial", Font.PLAIN, fontSize);
		g.setFont(font);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		for (int m = 0; m < viewArray.arrayModels.size(); ++m) {
			int[] model = viewArray.arrayModels.get(m);
			if (model == null) {
				continue;
			}
			for (int i = 0; i < model.length; ++i) {
				if (model[i] < 0) {
					g.setColor(Color.white); // Can be used for markers 
				}
				else {
					// Red and blue scale with value / maxValue; with maxValue 10, value 5 gives
					// 127 for both.
					g.setColor(
							new Color(
									(model[i] * 255) / viewArray.maxValue,
									0,
									(model[i] * 255) / viewArray.maxValue));
				}
				// Rows are flipped so index 0 sits at the bottom; with length 4, index 0 is drawn
				// at y = 3 * zoom.
				g.fillRect(
						viewArray.zoom * m * multWidth,
						(model.length - i - 1) * viewArray.zoom,
						viewArray.zoom * multWidth,
						viewArray.zoom);
				
				g.setColor(Color.white);
				g.drawString(
						Integer.toString(model[i]),
						viewArray.zoom * m * multWidth + 5 / viewArray.zoom,
						viewArray.zoom * (model.length - i) - 5);
				
			}
		}
	}
}
