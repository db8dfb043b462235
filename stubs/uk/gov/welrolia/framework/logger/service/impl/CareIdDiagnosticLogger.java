/*
 * Stand-in for the CareID framework's CareIdDiagnosticLogger, which can't be had here.
 * It writes through java.util.logging and looks message ids up in the resource bundle
 * careid-messages, where there is one on the class path. See README.
 */
package uk.gov.welrolia.framework.logger.service.impl;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import uk.gov.welrolia.framework.context.ContextInfo;

public class CareIdDiagnosticLogger {

    private static final String MESSAGES_BUNDLE = "careid-messages";

    private final Logger logger;
    private ResourceBundle messages;

    public CareIdDiagnosticLogger(final String name) {
        logger = name == null ? Logger.getAnonymousLogger() : Logger.getLogger(name);
        loadResourceBundle();
    }

    public void loadResourceBundle() {
        try {
            messages = ResourceBundle.getBundle(MESSAGES_BUNDLE);
        } catch (final MissingResourceException noBundle) {
            messages = null;
        }
    }

    public String getMessageDesc(final String messageId, final ContextInfo contextInfo, final Object[] params) {
        String text = messages != null && messages.containsKey(messageId) ? messages.getString(messageId) : messageId;
        return params == null ? text : MessageFormat.format(text, params);
    }

    public void debug(final String message) {
        logger.fine(message);
    }

    public void info(final String message) {
        logger.info(message);
    }

    public void warn(final String message) {
        logger.warning(message);
    }

    public void error(final String message) {
        logger.severe(message);
    }

    public void fatal(final String message) {
        logger.severe(message);
    }

    public void warn(final String message, final Throwable trace) {
        logger.log(Level.WARNING, message, trace);
    }

    public void error(final String message, final Throwable trace) {
        logger.log(Level.SEVERE, message, trace);
    }

    public void fatal(final String message, final Throwable trace) {
        logger.log(Level.SEVERE, message, trace);
    }

    public boolean isDebugEnabled() {
        return logger.isLoggable(Level.FINE);
    }

    public boolean isInfoEnabled() {
        return logger.isLoggable(Level.INFO);
    }

    public boolean isWarnEnabled() {
        return logger.isLoggable(Level.WARNING);
    }

    public boolean isErrorEnabled() {
        return logger.isLoggable(Level.SEVERE);
    }

    public void debug(final String messageId, final ContextInfo contextInfo, final Object[] param) {
        debug(getMessageDesc(messageId, contextInfo, param));
    }

    public void info(final String messageId, final ContextInfo contextInfo, final Object[] param) {
        info(getMessageDesc(messageId, contextInfo, param));
    }

    public void warn(final String messageId, final ContextInfo contextInfo, final Object[] param) {
        warn(getMessageDesc(messageId, contextInfo, param));
    }

    public void error(final String messageId, final ContextInfo contextInfo, final Object[] param) {
        error(getMessageDesc(messageId, contextInfo, param));
    }

    public void debug(final String messageId, final ContextInfo contextInfo) {
        debug(messageId, contextInfo, null);
    }

    public void info(final String messageId, final ContextInfo contextInfo) {
        info(messageId, contextInfo, null);
    }

    public void warn(final String messageId, final ContextInfo contextInfo) {
        warn(messageId, contextInfo, null);
    }

    public void error(final String messageId, final ContextInfo contextInfo) {
        error(messageId, contextInfo, null);
    }
}
