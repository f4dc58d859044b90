// Stand-in for the Easy Java Simulations library (org.colos.ejs.library), written for this project.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A locale a page is written for: "_default_" or a language tag such as "es". One item a name. */
public class LocaleItem {
	private static final Map<String,LocaleItem> items = new HashMap<>();
	private final String name;

	private LocaleItem(String name) { this.name = name; }

	/** The item of that name; null for a tag of no available locale. */
	public static synchronized LocaleItem getLocaleItem(String name) {
		if (!"_default_".equals(name) && !Arrays.asList(Locale.getAvailableLocales()).contains(Locale.forLanguageTag(name))) return null;
		return items.computeIfAbsent(name, LocaleItem::new);
	}

	public boolean isDefaultItem() { return "_default_".equals(name); }
}
