// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/** A rectangle or ellipse of size sizeX by sizeY centred on (x, y), turned by angle; color fills it, secondaryColor edges it. */
public class InteractiveParticle extends InteractiveElement {
	public static final int ELLIPSE = 0, RECTANGLE = 1;
	public int style = ELLIPSE;
	public double angle;

	private Shape shape(DrawingPanel2D panel) {
		double w = Math.abs(sizeX*panel.getXScale()), h = Math.abs(sizeY*panel.getYScale());
		Shape s = style==RECTANGLE ? new Rectangle2D.Double(-w/2, -h/2, w, h) : new Ellipse2D.Double(-w/2, -h/2, w, h);
		AffineTransform t = AffineTransform.getTranslateInstance(panel.xToPix(x), panel.yToPix(y));
		t.rotate(-angle);
		return t.createTransformedShape(s);
	}

	public void draw(DrawingPanel2D panel, Graphics2D g) {
		Shape s = shape(panel);
		if (color!=null) { g.setColor(color); g.fill(s); }
		if (secondaryColor!=null) { g.setColor(secondaryColor); g.setStroke(new BasicStroke((float) stroke)); g.draw(s); }
	}

	public boolean contains(DrawingPanel2D panel, int px, int py) {
		return enabled && shape(panel).intersects(px-3, py-3, 6, 6);
	}
}
