package uk.gov.welrolia.careid.commons.test.base;

import java.util.ArrayList;
import java.util.List;

import uk.gov.welrolia.framework.context.ContextInfo;
import uk.gov.welrolia.framework.logger.service.impl.CareIdDiagnosticLogger;

/**
* Replaces the logger for tests.
* <p>
* Every logged message is kept, in order, in {@link #allLoggedDataInOrder}, prefixed with its level.
* {@linkplain StubCareIdDiagnosticLogger#clearData()} empties the buffer.
*/
public class StubCareIdDiagnosticLogger extends CareIdDiagnosticLogger {
	public static final String DEBUG_PREFIX = "Debug";
	public static final String INFO_PREFIX = "Info";
	public static final String WARN_PREFIX = "Warn";
	public static final String FATAL_PREFIX = "Fatal";
	public static final String ERROR_PREFIX = "Error";

	/**
	 * Public so tests read it directly; final fixes only the reference, while the list itself is
	 * cleared and appended to.
	 */
	public final List<String> allLoggedDataInOrder = new ArrayList<>();

	public StubCareIdDiagnosticLogger() {
		super(null);
		// clearData runs after the field initializer, so a new stub starts with an empty list.
		clearData();
	}

	/**
	 * Purge all data so far in log
	 *
	 * @return the now empty log buffer
	 */
	public final List<String> clearData() {
		allLoggedDataInOrder.clear();

		// Returning the same list lets a caller keep one reference that later log calls go on
		// filling.
		return allLoggedDataInOrder;
	}

	/**
	 * local buffer action for all data being logged
	 *
	 * @param typePrefix
	 *            <code>Debug, Info, etc</code> type prefix so log loses nothing about what action was associated with the call
	 * @param message
	 *            data being logged
	 */
	public final void addLog(final String typePrefix, final String message) {
		// String.valueOf turns a null message into the text null, so no null element ever enters
		// the list; e.g. prefix Info and message hello give Info: hello.
		allLoggedDataInOrder.add(typePrefix + ": " + String.valueOf(message));
	}

	/**
	 * With a Throwable, its simple class name and message are appended to the text. For example,
	 * prefix Error, message failed and an IllegalStateException with message bad give Error:
	 * failed: Throwable: IllegalStateException=bad. A null Throwable logs as the two-argument
	 * form.
	 */
	public final void addLog(final String typePrefix, final String message, final Throwable whoopsy) {
		if (whoopsy != null) {
			String extendedMessage = String.valueOf(message) + ": Throwable: " + whoopsy.getClass().getSimpleName() + "=" + whoopsy.getMessage();
			addLog(typePrefix, extendedMessage);
		} else {
			addLog(typePrefix, message);
		}
	}

	@Override
	public void loadResourceBundle() {
		// Intentionally empty: no resource bundle is loaded
	}

	@Override
	public void debug(final String message) {
		addLog(DEBUG_PREFIX, message);
	}

	@Override
	public void warn(final String message) {
		addLog(WARN_PREFIX, message);
	}

	@Override
	public void fatal(final String message) {
		addLog(FATAL_PREFIX, message);
	}

	@Override
	public void info(final String message) {
		addLog(INFO_PREFIX, message);
	}

	@Override
	public void error(final String message) {
		addLog(ERROR_PREFIX, message);
	}

	@Override
	public void warn(final String message, final Throwable trace) {
		addLog(WARN_PREFIX, message, trace);
	}

	@Override
	public void error(final String message, final Throwable trace) {
		addLog(ERROR_PREFIX, message, trace);
	}

	@Override
	public void fatal(final String message, final Throwable trace) {
		addLog(FATAL_PREFIX, message, trace);
	}

	/**
	 * All four isXxxEnabled methods return true, so code that guards on debug, info, warn or error
	 * before logging reaches the recording methods.
	 */
	@Override
	public boolean isDebugEnabled() {
		return true;
	}

	@Override
	public boolean isInfoEnabled() {
		return true;
	}

	@Override
	public boolean isWarnEnabled() {
		return true;
	}

	@Override
	public boolean isErrorEnabled() {
		return true;
	}

	/**
	 * Message-id overloads turn id, context and parameters into text with the parent's
	 * getMessageDesc, then log it under the same level as a plain message.
	 */
	@Override
	public void debug(final String messageId, final ContextInfo contextInfo, final Object[] param) {
		debug(getMessageDesc(messageId, contextInfo, param));
	}

	@Override
	public void warn(final String messageId, final ContextInfo contextInfo, final Object[] param) {
		warn(getMessageDesc(messageId, contextInfo, param));
	}

	@Override
	public void info(final String messageId, final ContextInfo contextInfo, final Object[] param) {
		info(getMessageDesc(messageId, contextInfo, param));
	}

	@Override
	public void error(final String messageId, final ContextInfo contextInfo, final Object[] param) {
		error(getMessageDesc(messageId, contextInfo, param));
	}

	/**
	 * The two-argument message-id forms pass null as the parameter array.
	 */
	@Override
	public void debug(final String messageId, final ContextInfo contextInfo) {
		debug(getMessageDesc(messageId, contextInfo, null));
	}

	@Override
	public void warn(final String messageId, final ContextInfo contextInfo) {
		warn(getMessageDesc(messageId, contextInfo, null));
	}

	@Override
	public void info(final String messageId, final ContextInfo contextInfo) {
		info(getMessageDesc(messageId, contextInfo, null));
	}

	@Override
	public void error(final String messageId, final ContextInfo contextInfo) {
		error(getMessageDesc(messageId, contextInfo, null));
	}
}
