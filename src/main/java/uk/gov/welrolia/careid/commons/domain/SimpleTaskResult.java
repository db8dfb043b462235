/*
 * Holds the outcome of one task as a state, a message and an optional payload, and rolls a list of
 * such outcomes into one summary response. createAndLogResponseFromResult first logs each result
 * with logAllResults. tasksProcessedData then groups the results by state, counts them, turns the
 * counts into a message and picks the worst state. Whether that summary state is valid decides
 * between a success and an error ResponseData.
 */
package uk.gov.welrolia.careid.commons.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;

import uk.gov.welrolia.careid.commons.constants.ResponseCategory;
import uk.gov.welrolia.careid.commons.constants.ResponseSeverity;
import uk.gov.welrolia.careid.commons.constants.ResponseType;
import uk.gov.welrolia.framework.logger.service.impl.CareIdDiagnosticLogger;

public class SimpleTaskResult<T> {

    /**
     * SUCCESS and SKIPPED count as valid; WARNING, FAILURE and EXCEPTION count as invalid. This
     * declaration order is also the order TreeSet sorting gives when summaries are worded.
     */
    public enum TaskResultState {
        SUCCESS(true), SKIPPED(true), WARNING(false), FAILURE(false), EXCEPTION(false);

        private boolean isValidState;

        TaskResultState(boolean isValidState) {
            this.isValidState = isValidState;
        }

        public boolean isValidState() {
            return isValidState;
        }

        public boolean isInvalidState() {
            return !isValidState;
        }
    }

    private TaskResultState state;

    private String message;
    private T payload;

    public SimpleTaskResult(TaskResultState state, String message) {
	this(state, message, null);
    }

    /**
     * true maps to SUCCESS and false to FAILURE, so the boolean constructors never yield SKIPPED,
     * WARNING or EXCEPTION.
     */
    public SimpleTaskResult(boolean isSuccess, String message, T payload) {
	this(isSuccess ? TaskResultState.SUCCESS : TaskResultState.FAILURE, message, payload);
    }

    public SimpleTaskResult(boolean isSuccess, String message) {
	this(isSuccess, message, null);
    }

    /**
     * Every other constructor delegates here, so each of them rejects a null state with
     * IllegalArgumentException. Message and payload may be null.
     */
    public SimpleTaskResult(TaskResultState state, String message, T payload) {
	this.state = state;
	this.message = message;
	this.payload = payload;

	if (null == this.state) {
	    throw new IllegalArgumentException("State must be specified but was '" + state + "'");
	}
    }

    public boolean isValidState() {
	return state.isValidState();
    }

    public boolean isInvalidState() {
	return state.isInvalidState();
    }

    @Override
    public int hashCode() {
	final int prime = 31;
	int result = 1;
	result = prime * result + ((message == null) ? 0 : message.hashCode());
	result = prime * result + ((payload == null) ? 0 : payload.hashCode());
	result = prime * result + ((state == null) ? 0 : state.hashCode());
	return result;
    }

    @Override
    public boolean equals(Object obj) {
	if (this == obj)
	    return true;
	if (obj == null)
	    return false;
	// Comparing exact classes means an instance of a subclass never equals a plain
	// SimpleTaskResult, even when all fields match.
	if (getClass() != obj.getClass())
	    return false;

	SimpleTaskResult<?> other = (SimpleTaskResult<?>) obj;
	if (message == null) {
	    if (other.message != null)
		return false;
	} else if (!message.equals(other.message))
	    return false;
	if (payload == null) {
	    if (other.payload != null)
		return false;
	} else if (!payload.equals(other.payload))
	    return false;
	if (state != other.state)
	    return false;
	return true;
    }

    public final TaskResultState getState() {
	return state;
    }

    public final void setState(TaskResultState state) {
	this.state = state;
    }

    public final String getMessage() {
	return message;
    }

    public final void setMessage(String message) {
	this.message = message;
    }

    public final T getPayload() {
	return payload;
    }

    public final void setPayload(T payload) {
	this.payload = payload;
    }

    @Override
    public String toString() {
	return this.getClass().getSimpleName() + "[state=" + state + ", message=" + message + ", payload=" + payload + "]";
    }

    /**
     * Create a ResponseData based on the top level state of a List of SimpleTaskResults.
     * 
     * @param results
     *            a non-null List<SimpleTaskResult<T>
     * @param methodName
     *            the name of the method being called, for logging purposes.
     * @param descriptionOfTasks
     *            the description of the tasks being performed, for logging purposes.
     * @param careIdDiagnosticLogger
     *            for logging.
     * @return an appropriate ResponseData for the results.
     */
    public static final <T> ResponseData createAndLogResponseFromResult(List<SimpleTaskResult<T>> results, String methodName, String descriptionOfTasks,
	    CareIdDiagnosticLogger careIdDiagnosticLogger) {

	logAllResults(methodName, results, careIdDiagnosticLogger);

	SimpleTaskResult<Map<TaskResultState, Long>> tasksProcessedData = tasksProcessedData(results, descriptionOfTasks);
	String resultsMessage = tasksProcessedData.getMessage();

	careIdDiagnosticLogger.info(resultsMessage);

	ResponseData response;
	// The summary is valid only when no result is WARNING, FAILURE or EXCEPTION, because
	// worstStateOf never returns SKIPPED. Example: three SUCCESS, one SKIPPED and one WARNING give
	// WARNING, so an ERROR response with WARNING severity is returned and logged as an error. An
	// empty list counts zero everywhere and gives SUCCESS.
	if (tasksProcessedData.isValidState()) {
	    response = new ResponseData(ResponseType.SUCCESS, ResponseSeverity.INFO, ResponseCategory.SUCCESS, resultsMessage);
	    careIdDiagnosticLogger.info(taskResponseSummary(methodName, descriptionOfTasks, response));
	} else {
	    response = new ResponseData(ResponseType.ERROR, ResponseSeverity.WARNING, ResponseCategory.ERROR, resultsMessage);
	    careIdDiagnosticLogger.error(taskResponseSummary(methodName, descriptionOfTasks, response));
	}

	return response;
    }

    /**
     * Puts the method name and response type in front of the response's own string form to make a
     * single log line.
     */
    public static final String taskResponseSummary(String methodName, String descriptionOfTasks, ResponseData response) {
	return methodName + ": Returning " + response.getType() + " for " + descriptionOfTasks + " tasks: " + response;
    }

    /**
     * Pre-filling an empty list for every state puts every key in the map, so get returns a list
     * for any real state and callers can read any state without a null check. Input order is kept
     * within each list.
     */
    public static final <T> Map<TaskResultState, List<SimpleTaskResult<T>>> mapOfTaskResultsByState(
	    List<SimpleTaskResult<T>> results) {

	Map<TaskResultState, List<SimpleTaskResult<T>>> mapOfResults = new HashMap<>();
	for (TaskResultState resultState : TaskResultState.values()) {
	    mapOfResults.put(resultState, new ArrayList<SimpleTaskResult<T>>());
	}

	for (SimpleTaskResult<T> result : results) {
	    mapOfResults.get(result.getState()).add(result);
	}

	return mapOfResults;
    }

    public static final <T> SimpleTaskResult<Map<TaskResultState, Long>> tasksProcessedData(List<SimpleTaskResult<T>> listOfTaskResults,
	    String descriptionOfTasks) {

	Map<TaskResultState, List<SimpleTaskResult<T>>> resultsByState = mapOfTaskResultsByState(listOfTaskResults);

	Map<TaskResultState, Long> dataByState = taskResultSummaryCounts(resultsByState);
	String summaryMessage = tasksProcessedMessage(dataByState, descriptionOfTasks, listOfTaskResults.size());
	TaskResultState summaryState = worstStateOf(dataByState);

	return new SimpleTaskResult<>(summaryState, summaryMessage, dataByState);
    }

    /**
     * Sorting the keys with TreeSet only orders the loop; the counts land in a HashMap, so the
     * returned map has no defined order. When fed from mapOfTaskResultsByState, it holds all five
     * states, with zero where none occurred.
     */
    public static final <T> Map<TaskResultState, Long> taskResultSummaryCounts(
	    final Map<TaskResultState, List<SimpleTaskResult<T>>> resultsByState) {

	Map<TaskResultState, Long> dataByState = new HashMap<>();
	for (TaskResultState resultState : new TreeSet<>(resultsByState.keySet())) {
	    dataByState.put(resultState, (long) resultsByState.get(resultState).size());
	}

	return dataByState;
    }

    /**
     * Checks from EXCEPTION down to WARNING and returns the first state with a positive count, so
     * one exception outweighs any number of failures. SKIPPED and SUCCESS both fall through to
     * SUCCESS, and valueOrZero lets a missing key read as zero.
     */
    public static final TaskResultState worstStateOf(Map<TaskResultState, Long> dataByState) {
	if (valueOrZero(dataByState.get(TaskResultState.EXCEPTION)) > 0) {
	    return TaskResultState.EXCEPTION;
	}

	if (valueOrZero(dataByState.get(TaskResultState.FAILURE)) > 0) {
	    return TaskResultState.FAILURE;
	}

	if (valueOrZero(dataByState.get(TaskResultState.WARNING)) > 0) {
	    return TaskResultState.WARNING;
	}

	return TaskResultState.SUCCESS;
    }

    public static final Long valueOrZero(final Long number) {
	return null == number ? 0L : number;
    }

    /**
     * The TreeSet lists states in declaration order whatever the HashMap order, so the text is
     * stable. Example: five import tasks counted by tasksProcessedData, with three SUCCESS, one
     * SKIPPED and one WARNING, give "Processed 5 import tasks, of which SUCCESS=3 SKIPPED=1
     * WARNING=1 FAILURE=0 EXCEPTION=0".
     */
    public static final String tasksProcessedMessage(final Map<TaskResultState, Long> dataByState, String descriptionOfTasks,
	    final int totalTasks) {

	List<String> parts = new ArrayList<String>();
	parts.add("Processed " + totalTasks + " " + descriptionOfTasks + " tasks, of which");

	for (TaskResultState resultState : new TreeSet<>(dataByState.keySet())) {
	    parts.add(resultState.name() + "=" + dataByState.get(resultState));
	}

	return StringUtils.join(parts, " ");
    }

    /**
     * Writes one info line per result, in list order, using toString to show the state, message
     * and payload.
     */
    public static final <T> void logAllResults(String prefix, List<SimpleTaskResult<T>> results, CareIdDiagnosticLogger careIdDiagnosticLogger) {

	for (SimpleTaskResult<T> result : results) {
	    careIdDiagnosticLogger.info(prefix + ": " + result.toString());
	}
    }
}
