// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** What the drawn elements share: position, size, colors, stroke and whether the mouse may drag it. */
public abstract class InteractiveElement {
	public double x, y, sizeX = 0.1, sizeY = 0.1, stroke = 1;
	public Color color = Color.BLUE, secondaryColor = Color.BLACK;
	public boolean enabled = true;
	private Runnable dragAction;

	public abstract void draw(DrawingPanel2D panel, Graphics2D g);

	/** Whether the pixel (px, py) falls on the element, for the mouse to grab it. */
	public boolean contains(DrawingPanel2D panel, int px, int py) { return false; }

	/** Runs after the mouse has moved the element. */
	public void setDragAction(Runnable action) { dragAction = action; }

	public void dragTo(double x, double y) {
		this.x = x;
		this.y = y;
		if (dragAction!=null) dragAction.run();
	}
}
