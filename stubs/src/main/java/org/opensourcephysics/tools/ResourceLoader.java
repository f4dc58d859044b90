// Stand-in for the Open Source Physics library (org.opensourcephysics), written for this project.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

/** Finds resources on the class path and then on the search paths (folders or URLs). */
public class ResourceLoader {
	private static final List<String> searchPaths = new ArrayList<>();

	public static void addSearchPath(String path) {
		if (path!=null && !searchPaths.contains(path)) searchPaths.add(path);
	}

	/** An applet's paths are on its class path. */
	public static void addAppletSearchPath(String path) {
		addSearchPath(path.startsWith("/") ? path.substring(1) : path);
	}

	public static ImageIcon getIcon(String name) {
		URL url = ResourceLoader.class.getResource(name);
		String relative = name.startsWith("/") ? name.substring(1) : name;
		for (int i = 0; url==null && i<searchPaths.size(); i++) {
			String path = searchPaths.get(i)+relative;
			url = ResourceLoader.class.getClassLoader().getResource(path);
			try {
				if (url==null && new File(path).isFile()) url = new File(path).toURI().toURL();
				if (url==null && path.contains(":/")) url = new URL(path);
			} catch (Exception exc) { }
		}
		return url==null ? null : new ImageIcon(url);
	}
}
