// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/** What the drawn elements share. A drag by the mouse sets x and y and runs "dragaction". */
public abstract class ControlDrawable extends ControlElement {
	protected InteractiveElement element() { return (InteractiveElement) getObject(); }

	protected Object createObject() {
		InteractiveElement element = createElement();
		element.setDragAction(() -> {
			userChanged("x", element.x);
			userChanged("y", element.y);
			action("dragaction");
		});
		return element;
	}

	protected abstract InteractiveElement createElement();

	protected void setValue(String property, Object value) {
		InteractiveElement e = element();
		switch (property) {
			case "x": e.x = toDouble(value); break;
			case "y": e.y = toDouble(value); break;
			case "sizex": e.sizeX = toDouble(value); break;
			case "sizey": e.sizeY = toDouble(value); break;
			case "color": e.color = toColor(value); break;
			case "secondaryColor": e.secondaryColor = toColor(value); break;
			case "stroke": e.stroke = toDouble(value); break;
			case "enabled": e.enabled = toBoolean(value); break;
			default:
		}
	}
}
