// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.control.swing;

import javax.swing.JDialog;
import javax.swing.JPanel;

/** A dialog. Closing it sets the variable its visibility is bound to false. */
public class ControlDialog extends ControlWindow {
	protected Object createObject() {
		JDialog dialog = new JDialog(null, null, java.awt.Dialog.ModalityType.MODELESS, screen());
		dialog.setContentPane(new JPanel());
		listen(dialog);
		return dialog;
	}

	protected void setTitle(String title) { ((JDialog) getObject()).setTitle(title); }

	protected void closed() {
		userChanged("visible", false);
		action("action");
	}
}
