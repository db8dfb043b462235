/*
 * Stand-in for the CareID framework's CareIdLogFactory, which can't be had here. See README.
 */
package uk.gov.welrolia.framework.logger.service.impl;

public final class CareIdLogFactory {

    private CareIdLogFactory() {
    }

    /**
     * @return a diagnostic logger named after the class.
     */
    public static CareIdDiagnosticLogger getCareIdDiagnosticLogger(final Class<?> clazz) {
        return new CareIdDiagnosticLogger(clazz.getName());
    }
}
