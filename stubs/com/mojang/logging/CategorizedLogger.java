// Stand-in for the host game's categorized logger: an slf4j logger that stays silent while its category is switched off.
package com.mojang.logging;

import org.slf4j.Logger;
import org.slf4j.Marker;
import org.slf4j.event.Level;
import org.slf4j.helpers.LegacyAbstractLogger;
import org.slf4j.spi.LoggingEventBuilder;

public class CategorizedLogger extends LegacyAbstractLogger {
	private final Logger delegate;
	public final String category;

	CategorizedLogger(Logger delegate, String category) {
		this.delegate = delegate;
		this.category = category;
		this.name = delegate.getName();
	}

	private boolean on(Level level) {
		return LogUtils.isEnabled(category) && delegate.isEnabledForLevel(level);
	}

	@Override
	public boolean isTraceEnabled() {
		return on(Level.TRACE);
	}

	@Override
	public boolean isDebugEnabled() {
		return on(Level.DEBUG);
	}

	@Override
	public boolean isInfoEnabled() {
		return on(Level.INFO);
	}

	@Override
	public boolean isWarnEnabled() {
		return on(Level.WARN);
	}

	@Override
	public boolean isErrorEnabled() {
		return on(Level.ERROR);
	}

	@Override
	protected String getFullyQualifiedCallerName() {
		return CategorizedLogger.class.getName();
	}

	@Override
	protected void handleNormalizedLoggingCall(Level level, Marker marker, String msg, Object[] args, Throwable throwable) {
		LoggingEventBuilder event = delegate.atLevel(level).setMessage(msg).setCause(throwable);
		if (args != null) {
			for (Object arg : args) event.addArgument(arg);
		}
		event.log();
	}
}
