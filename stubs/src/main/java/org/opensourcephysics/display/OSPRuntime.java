// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/** Run-time settings. This stand-in loads none of the tools, and never runs under a launcher. */
public class OSPRuntime {
	public static boolean loadTranslatorTool = true, loadVideoTool = true, loadDataTool = true, loadFourierTool = true, loadExportTool = true;

	public static boolean isLauncherMode() { return false; }

	/** Sets the look and feel named by a class name or an installed name (Metal, Nimbus...); false when none matches. */
	public static boolean setLookAndFeel(boolean decorateWindows, String name) {
		JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
		JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
		String className = name;
		for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
			if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
		try {
			UIManager.setLookAndFeel(className);
			return true;
		} catch (Exception exc) {
			System.err.println("Unknown look and feel: "+name);
			return false;
		}
	}
}
