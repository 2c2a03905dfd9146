/*
 * Draws only the model on top of the stack as bars standing on one baseline, each bar as tall as
 * its value times zoom.
 */
package edu.drasalor.etti.array;

import java.awt.Color;
import java.awt.Graphics2D;

/**
 * Two-dimensional visualization of the last added model as a bar chart.
 */
class ViewArrayDimTwo extends ViewArrayStrategy {

	ViewArrayDimTwo(ViewArray viewArray) {
		super(viewArray);
	}
	
	@Override
	int getOverallWidth() {
		if (
				viewArray.arrayModels == null ||
				viewArray.arrayModels.size() < 1 ||
				viewArray.arrayModels.lastElement() == null)
			return 0;
		// Width follows only the top model, but height uses maxValue taken over all stored models.
		return viewArray.zoom * viewArray.arrayModels.lastElement().length;
	}
	
	@Override
	int getOverallHeight() {
		return viewArray.zoom * viewArray.maxValue;
	}
	
	@Override
	void drawArray(Graphics2D g) {
		if (viewArray.arrayModels.size() <= 0 || viewArray.arrayModels.lastElement() == null)
			return;
		int[] model = viewArray.arrayModels.lastElement();
		for (int i = 0; i < model.length; ++i) {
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
			// The top y is (maxValue - value) * zoom, so every bar ends at maxValue * zoom; with
			// maxValue 8, value 3 and zoom 10, this gives y 50 and height 30.
			g.fillRect(
					viewArray.zoom * i,
					(viewArray.maxValue - model[i]) * viewArray.zoom,
					viewArray.zoom,
					viewArray.zoom * model[i]);
		}
	}
}
