// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.drawing2d;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A panel that draws elements in the world window minimumX..maximumX by minimumY..maximumY, with
 * equal scales when square. A mouse press grabs the topmost enabled element under it, which then
 * follows the drag; a press that grabs none runs the press action.
 */
public class DrawingPanel2D extends JPanel {
	protected double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	protected boolean square;
	protected int[] gutters = {0, 0, 0, 0}; // left, top, right, bottom, in pixels
	protected double[] pointer; // the world point pressed, while the mouse is down
	private final List<InteractiveElement> elements = new ArrayList<>();
	private double xScale = 1, yScale = 1, xOrigin, yOrigin;
	private InteractiveElement grabbed;
	private Runnable pressAction;

	public DrawingPanel2D() {
		setPreferredSize(new Dimension(300, 300));
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent e) {
				scale();
				for (int i = elements.size()-1; grabbed==null && i>=0; i--)
					if (elements.get(i).contains(DrawingPanel2D.this, e.getX(), e.getY())) grabbed = elements.get(i);
				pointer = new double[] {pixToX(e.getX()), pixToY(e.getY())};
				if (grabbed==null && pressAction!=null) pressAction.run();
				repaint();
			}
			public void mouseDragged(MouseEvent e) {
				pointer = new double[] {pixToX(e.getX()), pixToY(e.getY())};
				if (grabbed!=null) grabbed.dragTo(pointer[0], pointer[1]);
				repaint();
			}
			public void mouseReleased(MouseEvent e) {
				grabbed = null;
				pointer = null;
				repaint();
			}
		};
		addMouseListener(mouse);
		addMouseMotionListener(mouse);
	}

	public void addElement(InteractiveElement element) { elements.add(element); }

	public void setPressAction(Runnable action) { pressAction = action; }

	public void setPreferredMinMax(double minimumX, double maximumX, double minimumY, double maximumY) {
		this.minimumX = minimumX;
		this.maximumX = maximumX;
		this.minimumY = minimumY;
		this.maximumY = maximumY;
	}

	public void setSquareAspect(boolean square) { this.square = square; }

	public void setGutters(int left, int top, int right, int bottom) { gutters = new int[] {left, top, right, bottom}; }

	/** Fits the world window into the panel less its gutters, centred when square. */
	private void scale() {
		double w = getWidth()-gutters[0]-gutters[2], h = getHeight()-gutters[1]-gutters[3];
		xScale = w/(maximumX-minimumX);
		yScale = h/(maximumY-minimumY);
		if (square) xScale = yScale = Math.min(xScale, yScale);
		xOrigin = gutters[0]+(w-xScale*(maximumX-minimumX))/2-xScale*minimumX;
		yOrigin = gutters[1]+(h-yScale*(maximumY-minimumY))/2+yScale*maximumY;
	}

	public double getXScale() { return xScale; }
	public double getYScale() { return yScale; }
	public double xToPix(double x) { return xOrigin+xScale*x; }
	public double yToPix(double y) { return yOrigin-yScale*y; }
	public double pixToX(int px) { return (px-xOrigin)/xScale; }
	public double pixToY(int py) { return (yOrigin-py)/yScale; }

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		scale();
		Graphics2D g2 = (Graphics2D) g.create();
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		drawAxes(g2);
		g2.clipRect((int) xToPix(minimumX), (int) yToPix(maximumY), (int) Math.ceil(xScale*(maximumX-minimumX))+1, (int) Math.ceil(yScale*(maximumY-minimumY))+1);
		for (InteractiveElement element : elements) element.draw(this, (Graphics2D) g2.create());
		g2.dispose();
	}

	/** A plain drawing panel has no axes. */
	protected void drawAxes(Graphics2D g) { }
}
