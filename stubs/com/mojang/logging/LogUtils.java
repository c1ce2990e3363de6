// Stand-in for the host game's logging helper: slf4j loggers for the calling class, grouped in categories that can be switched off.
package com.mojang.logging;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import org.slf4j.LoggerFactory;

/**
 * A logger's category is the simple name of the class that asked for it, e.g. "SoundEngine".
 */
public class LogUtils {
	/** Every known category, sorted, with whether it is on. */
	private static final Map<String, Boolean> CATEGORIES = new ConcurrentSkipListMap<>();

	public static CategorizedLogger getLogger() {
		Class<?> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE).getCallerClass();
		CATEGORIES.putIfAbsent(caller.getSimpleName(), true);
		return new CategorizedLogger(LoggerFactory.getLogger(caller), caller.getSimpleName());
	}

	public static Map<String, Boolean> getCategories() {
		return Collections.unmodifiableMap(CATEGORIES);
	}

	public static boolean isEnabled(String category) {
		return CATEGORIES.getOrDefault(category, true);
	}

	/** False, and nothing changes, for an unknown category. */
	public static boolean setEnabled(String category, boolean enabled) {
		return CATEGORIES.replace(category, enabled) != null;
	}
}
