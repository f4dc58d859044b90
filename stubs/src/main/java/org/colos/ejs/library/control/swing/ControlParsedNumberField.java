// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.text.DecimalFormat;

import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

/**
 * A field that shows its double variable in its format (a DecimalFormat pattern). What the user
 * types is an expression; Enter sets the variable and runs the action. While the user types, the
 * variable is blocked; an entry that does not parse leaves it as it was and marks the field.
 */
public class ControlParsedNumberField extends ControlElement {
	private DecimalFormat format = PlottingPanel2D.format("0.###");
	private double value;
	private boolean typing;

	protected Object createObject() {
		JTextField field = new JTextField(6);
		field.addKeyListener(new KeyAdapter() {
			public void keyTyped(KeyEvent e) {
				if (!field.isEditable() || e.getKeyChar()=='\n' || typing) return;
				typing = true;
				field.setBackground(Color.YELLOW);
				if (control instanceof View && getProperty("variable")!=null) ((View) control).blockVariable(getProperty("variable"));
			}
		});
		field.addActionListener(e -> entered());
		return field;
	}

	private JTextField field() { return (JTextField) getObject(); }

	private void entered() {
		String text = field().getText().trim(), prefix = format.getPositivePrefix();
		if (!prefix.isEmpty() && text.startsWith(prefix.trim())) text = text.substring(prefix.trim().length());
		try {
			value = control.expression(text, null).evaluate();
		} catch (RuntimeException exc) {
			field().setBackground(Color.PINK);
			return;
		}
		typing = false;
		field().setBackground(Color.WHITE);
		userChanged("variable", value);
		action("action");
		show();
	}

	private void show() { if (!typing) field().setText(format.format(value)); }

	protected void setValue(String property, Object v) {
		switch (property) {
			case "variable": value = toDouble(v); show(); break;
			case "format": format = PlottingPanel2D.format(v.toString()); show(); break;
			case "editable": field().setEditable(toBoolean(v)); break;
			default: setCommon(field(), property, v);
		}
	}
}
