/*
 * Checks SimpleTaskResult, a state/message/payload value, and the static helpers that turn a list
 * of results into a ResponseData. Construction, equality, hashing and toString are tested
 * directly. The aggregation path is then tested piece by piece: grouping by state, counting per
 * state, choosing the worst state, building the summary message, and logging. Most tests share the
 * fixed DUMMY_RESULTS list, and the log assertions read the StubCareIdDiagnosticLogger, which
 * records each line in call order with an "Info: " or "Error: " prefix.
 */
package uk.gov.welrolia.careid.commons.domain;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Assert;
import org.junit.Test;

import uk.gov.welrolia.careid.commons.constants.ResponseCategory;
import uk.gov.welrolia.careid.commons.constants.ResponseSeverity;
import uk.gov.welrolia.careid.commons.constants.ResponseType;
import uk.gov.welrolia.careid.commons.domain.SimpleTaskResult.TaskResultState;
import uk.gov.welrolia.careid.commons.test.base.BaseTestClass;
import uk.gov.welrolia.careid.commons.test.base.StubCareIdDiagnosticLogger;

public class SimpleTaskResultTest extends BaseTestClass {

    /**
     * Fifteen results with a known spread of states: SUCCESS 3 (01, 04, 09), SKIPPED 1 (02),
     * WARNING 2 (03, 05), FAILURE 4 (07, 10, 11, 14) and EXCEPTION 5 (06, 08, 12, 13, 15). Several
     * tests hard-code these counts and this order, so any edit here must be matched in their
     * expected maps, messages and log lines. The list is unmodifiable so that no test can alter it
     * for the others.
     */
    private static final List<SimpleTaskResult<String>> DUMMY_RESULTS = Collections.unmodifiableList(
            Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.SUCCESS,   "Processed some apples 01", "operation-type-01"),
                new SimpleTaskResult<>(TaskResultState.SKIPPED,   "Processed some apples 02", "operation-type-02"),
                new SimpleTaskResult<>(TaskResultState.WARNING,   "Processed some apples 03", "operation-type-03"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS,   "Processed some apples 04", "operation-type-04"),
                new SimpleTaskResult<>(TaskResultState.WARNING,   "Processed some apples 05", "operation-type-05"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 06", "operation-type-06"),
                new SimpleTaskResult<>(TaskResultState.FAILURE,   "Processed some apples 07", "operation-type-07"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 08", "operation-type-08"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS,   "Processed some apples 09", "operation-type-09"),
                new SimpleTaskResult<>(TaskResultState.FAILURE,   "Processed some apples 10", "operation-type-10"),
                new SimpleTaskResult<>(TaskResultState.FAILURE,   "Processed some apples 11", "operation-type-11"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 12", "operation-type-12"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 13", "operation-type-13"),
                new SimpleTaskResult<>(TaskResultState.FAILURE,   "Processed some apples 14", "operation-type-14"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 15", "operation-type-15")));

    /**
     * An instance field rather than a static one, so JUnit 4's new test-class instance per test
     * method gives each test an empty log. The log assertions compare the whole recorded list and
     * would break if earlier tests' lines leaked in.
     */
    private final StubCareIdDiagnosticLogger stubLogger = new StubCareIdDiagnosticLogger();

    @Test
    public void testResultStateFieldIsMandatory() throws Exception {
        try {
            // The three-argument constructor rejects a null state, and the exact message text is
            // part of the contract asserted below.
            new SimpleTaskResult<>(null, "message", "payload");
            // Reached only if the constructor returns normally, which turns a missing validation
            // into a test failure instead of a silent pass.
            Assert.fail("Expected an " + IllegalArgumentException.class);
        } catch (IllegalArgumentException expected) {
            Assert.assertEquals("State must be specified but was 'null'", expected.getMessage());
        }
        try {
            // The two-argument form (state and message, no payload) must apply the same null-state
            // check and produce the same message.
            new SimpleTaskResult<>(null, "message");
            Assert.fail("Expected an " + IllegalArgumentException.class);
        } catch (IllegalArgumentException expected) {
            Assert.assertEquals("State must be specified but was 'null'", expected.getMessage());
        }
    }

    @Test
    public void testMesageAndPayloadFieldsAreOptional() throws Exception {
        // Only the state is validated. Null, empty and blank message and payload must all be
        // accepted, so each case gets its own try block.
        try {
            new SimpleTaskResult<>(TaskResultState.SUCCESS, null, null);
        } catch (Exception whoopsy) {
            // Catching a generic Exception and failing with its simple class name and message
            // makes an unexpected rejection show which exception was thrown, rather than erroring
            // out the test.
            Assert.fail("Expected no execption but got one: " + whoopsy.getClass().getSimpleName() + ": " + whoopsy.getMessage());
        }
        try {
            new SimpleTaskResult<>(TaskResultState.SUCCESS, "", "");
        } catch (Exception whoopsy) {
            Assert.fail("Expected no execption but got one: " + whoopsy.getClass().getSimpleName() + ": " + whoopsy.getMessage());
        }
        try {
            new SimpleTaskResult<>(TaskResultState.SUCCESS, " ", " ");
        } catch (Exception whoopsy) {
            Assert.fail("Expected no execption but got one: " + whoopsy.getClass().getSimpleName() + ": " + whoopsy.getMessage());
        }
    }

    @Test
    public void testEqualsAndHashcodeSymmetry() {
        // Covers every TaskResultState value, so a state added to the enum is checked
        // automatically. Two separately built instances with equal fields must be equal and hash
        // alike.
        for (TaskResultState state : TaskResultState.values()) {
            assertEqualsAndHashcodeAreSymmetric(
                    "Matching state and message and name should be equivalent",
                    new SimpleTaskResult<>(state, "message-" + state.name(), "payload-" + state.name()),
                    new SimpleTaskResult<>(state, "message-" + state.name(), "payload-" + state.name()));

            // stringValuesToTest is an inherited fixture. Each value is tried once as the message
            // and once as the payload, while the other field is held at a state-derived string.
            for (String possibleStringValue : stringValuesToTest) {
                assertEqualsAndHashcodeAreSymmetric(
                        "Matching state and params should be equivalent",
                        new SimpleTaskResult<>(state, possibleStringValue, "payload-" + state.name()),
                        new SimpleTaskResult<>(state, possibleStringValue, "payload-" + state.name()));
                assertEqualsAndHashcodeAreSymmetric(
                        "Matching state and params shold be equivalent",
                        new SimpleTaskResult<>(state, "message-" + state.name(), possibleStringValue),
                        new SimpleTaskResult<>(state, "message-" + state.name(), possibleStringValue));
            }
        }

        // Null is passed first here and second in the next call, so both argument orders against a
        // real instance are exercised.
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly null safe", null,
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"));
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly null safe",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"), null);

        // From here on, each pair differs in exactly one field (state, then message, then
        // payload), so every field is shown to take part in equality on its own.
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "message-1", "payload-1"));

        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-2", "payload-1"));

        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-2"));

        // Null, empty and a different non-empty message each count as different from "message-1".
        // A null field must be compared without throwing, and an empty string is not treated as
        // equal to null.
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<String>(TaskResultState.SUCCESS, null, "payload-1"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"));
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "", "payload-1"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"));
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "other", "payload-1"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"));
        // The same three variants as above, this time applied to the payload while the message is
        // held equal.
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", null),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"));
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", ""),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"));
        assertNotEqualsAndHashcodesDoNotMatch("should be symmetricaly different",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "other"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "message-1", "payload-1"));
    }

    @Test
    public void testToString_ShowsAllTheFields() throws Exception {
        // The toString format is "SimpleTaskResult[state=X, message=M, payload=P]". A null field
        // prints as the word null, an empty string prints as nothing, and a blank string keeps its
        // space, so no trimming or defaulting happens. The log tests below depend on this exact
        // format.
        Assert.assertEquals("SimpleTaskResult[state=SKIPPED, message=null, payload=null]",
                new SimpleTaskResult<>(TaskResultState.SKIPPED, null, null).toString());
        Assert.assertEquals("SimpleTaskResult[state=EXCEPTION, message=, payload=]",
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "", "").toString());
        Assert.assertEquals("SimpleTaskResult[state=SUCCESS, message= , payload= ]",
                new SimpleTaskResult<>(TaskResultState.SUCCESS, " ", " ").toString());
        Assert.assertEquals("SimpleTaskResult[state=WARNING, message=some-message, payload=some-payload]",
                new SimpleTaskResult<>(TaskResultState.WARNING, "some-message", "some-payload").toString());
    }

    @Test
    public void testTaskResponseSummary() throws Exception {
        // The format is "<method>: Returning <response type> for <task> tasks: <ResponseData
        // toString>". The word after "Returning" comes from the ResponseData type (SUCCESS here),
        // not from its severity (WARNING) or category.
        Assert.assertEquals("summary-method: Returning SUCCESS for sumary-task tasks: ResponseData [type=SUCCESS, severity=WARNING, category=DATE_ERROR, message=response-message]",
                SimpleTaskResult.taskResponseSummary("summary-method", "sumary-task", new ResponseData(
                        ResponseType.SUCCESS, ResponseSeverity.WARNING, ResponseCategory.DATE_ERROR, "response-message")));
    }

    @Test
    public void testCreateAndLogResponseFromResult_ReturnsErrorIfAnythingFailsThatWasNotASkip() throws Exception {
        // With DUMMY_RESULTS the worst state is EXCEPTION. This yields a response of type ERROR
        // with severity WARNING and category ERROR, and the message lists the total of 15 and the
        // count for each of the five states.
        ResponseData actualResponse = SimpleTaskResult.createAndLogResponseFromResult(DUMMY_RESULTS, "applesMethod", "make apples", stubLogger);
        junit.framework.Assert.assertEquals("ResponseData [type=ERROR, severity=WARNING, category=ERROR, message=Processed 15 make apples tasks, of which SUCCESS=3 SKIPPED=1 WARNING=2 FAILURE=4 EXCEPTION=5]",
                actualResponse.toString());
        // The logging order is fixed: one Info line per result in list order with the method name
        // as prefix, then the bare summary message at Info, then the taskResponseSummary line.
        // That last line is at Error level here because the response type is ERROR.
        List<String> expectedLogs = Arrays.asList(
            "Info: applesMethod: SimpleTaskResult[state=SUCCESS, message=Processed some apples 01, payload=operation-type-01]",
            "Info: applesMethod: SimpleTaskResult[state=SKIPPED, message=Processed some apples 02, payload=operation-type-02]",
            "Info: applesMethod: SimpleTaskResult[state=WARNING, message=Processed some apples 03, payload=operation-type-03]",
            "Info: applesMethod: SimpleTaskResult[state=SUCCESS, message=Processed some apples 04, payload=operation-type-04]",
            "Info: applesMethod: SimpleTaskResult[state=WARNING, message=Processed some apples 05, payload=operation-type-05]",
            "Info: applesMethod: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 06, payload=operation-type-06]",
            "Info: applesMethod: SimpleTaskResult[state=FAILURE, message=Processed some apples 07, payload=operation-type-07]",
            "Info: applesMethod: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 08, payload=operation-type-08]",
            "Info: applesMethod: SimpleTaskResult[state=SUCCESS, message=Processed some apples 09, payload=operation-type-09]",
            "Info: applesMethod: SimpleTaskResult[state=FAILURE, message=Processed some apples 10, payload=operation-type-10]",
            "Info: applesMethod: SimpleTaskResult[state=FAILURE, message=Processed some apples 11, payload=operation-type-11]",
            "Info: applesMethod: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 12, payload=operation-type-12]",
            "Info: applesMethod: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 13, payload=operation-type-13]",
            "Info: applesMethod: SimpleTaskResult[state=FAILURE, message=Processed some apples 14, payload=operation-type-14]",
            "Info: applesMethod: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 15, payload=operation-type-15]",
            "Info: Processed 15 make apples tasks, of which SUCCESS=3 SKIPPED=1 WARNING=2 FAILURE=4 EXCEPTION=5",
            "Error: applesMethod: Returning ERROR for make apples tasks: ResponseData [type=ERROR, severity=WARNING, category=ERROR, message=Processed 15 make apples tasks, of which SUCCESS=3 SKIPPED=1 WARNING=2 FAILURE=4 EXCEPTION=5]");
        // List equality checks count, order and text, so an extra, missing or reordered log line
        // fails this test.
        junit.framework.Assert.assertEquals(expectedLogs, stubLogger.allLoggedDataInOrder);
    }

    @Test
    public void testCreateAndLogResponseFromResult_ReturnsSuccessIfEverythingSucceedsOrWasASkip() throws Exception {
        // Only SUCCESS and SKIPPED results, which together must still produce a SUCCESS response,
        // since skips do not worsen the outcome.
        List<SimpleTaskResult<String>> goodResults = Collections.unmodifiableList(
            Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.SUCCESS,   "Processed some apples 01", "operation-type-01"),
                new SimpleTaskResult<>(TaskResultState.SKIPPED,   "Processed some apples 02", "operation-type-02"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS,   "Processed some apples 03", "operation-type-03"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS,   "Processed some apples 04", "operation-type-04"),
                new SimpleTaskResult<>(TaskResultState.SKIPPED,   "Processed some apples 05", "operation-type-05")
        ));
        ResponseData actualResponse = SimpleTaskResult.createAndLogResponseFromResult(goodResults, "applesMethod", "make apples", stubLogger);
        // States with no results still appear in the message as =0, so the message always lists
        // all five states. A success response carries severity INFO and category SUCCESS.
        junit.framework.Assert.assertEquals("ResponseData [type=SUCCESS, severity=INFO, category=SUCCESS, message=Processed 5 make apples tasks, of which SUCCESS=3 SKIPPED=2 WARNING=0 FAILURE=0 EXCEPTION=0]",
                actualResponse.toString());
        List<String> expectedLogs = Arrays.asList(
            "Info: applesMethod: SimpleTaskResult[state=SUCCESS, message=Processed some apples 01, payload=operation-type-01]",
            "Info: applesMethod: SimpleTaskResult[state=SKIPPED, message=Processed some apples 02, payload=operation-type-02]",
            "Info: applesMethod: SimpleTaskResult[state=SUCCESS, message=Processed some apples 03, payload=operation-type-03]",
            "Info: applesMethod: SimpleTaskResult[state=SUCCESS, message=Processed some apples 04, payload=operation-type-04]",
            "Info: applesMethod: SimpleTaskResult[state=SKIPPED, message=Processed some apples 05, payload=operation-type-05]",
            "Info: Processed 5 make apples tasks, of which SUCCESS=3 SKIPPED=2 WARNING=0 FAILURE=0 EXCEPTION=0",
            "Info: applesMethod: Returning SUCCESS for make apples tasks: ResponseData [type=SUCCESS, severity=INFO, category=SUCCESS, message=Processed 5 make apples tasks, of which SUCCESS=3 SKIPPED=2 WARNING=0 FAILURE=0 EXCEPTION=0]");
        junit.framework.Assert.assertEquals(expectedLogs, stubLogger.allLoggedDataInOrder);
    }

    @Test
    public void testMapOfTaskResultsByState_CollatesTheResults() throws Exception {
        // Each state gets a list first so that the expected map has every key, then the lists are
        // filled from DUMMY_RESULTS.
        Map<TaskResultState, List<SimpleTaskResult<String>>> expected = new HashMap<>();
        for (TaskResultState resultState : TaskResultState.values()) {
            expected.put(resultState, new ArrayList<>());
        }

        // Each list keeps the order the results had in DUMMY_RESULTS. List equality is
        // order-sensitive, so the grouping must keep input order within a state. The entries are
        // new instances, so the match also depends on value equality of SimpleTaskResult.
        expected.get(TaskResultState.SUCCESS).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "Processed some apples 01", "operation-type-01"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "Processed some apples 04", "operation-type-04"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "Processed some apples 09", "operation-type-09")));
        expected.get(TaskResultState.SKIPPED).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.SKIPPED, "Processed some apples 02", "operation-type-02")));
        expected.get(TaskResultState.WARNING).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.WARNING, "Processed some apples 03", "operation-type-03"),
                new SimpleTaskResult<>(TaskResultState.WARNING, "Processed some apples 05", "operation-type-05")));
        expected.get(TaskResultState.FAILURE).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 07", "operation-type-07"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 10", "operation-type-10"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 11", "operation-type-11"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 14", "operation-type-14")));
        expected.get(TaskResultState.EXCEPTION).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 06", "operation-type-06"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 08", "operation-type-08"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 12", "operation-type-12"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 13", "operation-type-13"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 15", "operation-type-15")));

        // Map equality compares keys and then each list element by equals, so a result grouped
        // under the wrong state fails here.
        junit.framework.Assert.assertEquals(expected, SimpleTaskResult.mapOfTaskResultsByState(DUMMY_RESULTS));
    }

    @Test
    public void testTasksProcessedData() throws Exception {
        // Combines counting, worst-state selection and message building into a single result. The
        // counts map becomes the payload, which is why the generic type is Map<TaskResultState,
        // Long>.
        SimpleTaskResult<Map<TaskResultState, Long>> actualResult = SimpleTaskResult.tasksProcessedData(DUMMY_RESULTS, "make apples");
        Map<TaskResultState, Long> expectedMap = new HashMap<>();
        // Long literals are needed because a map holding Integer values would not equal one
        // holding Long values.
        expectedMap.put(TaskResultState.SUCCESS, 3L);
        expectedMap.put(TaskResultState.SKIPPED, 1L);
        expectedMap.put(TaskResultState.WARNING, 2L);
        expectedMap.put(TaskResultState.FAILURE, 4L);
        expectedMap.put(TaskResultState.EXCEPTION, 5L);

        // The state is EXCEPTION, the worst state present in DUMMY_RESULTS, and the message is
        // identical to the one used in the ResponseData of the error-path test.
        SimpleTaskResult<Map<TaskResultState, Long>> expectedResult = new SimpleTaskResult<>(
                TaskResultState.EXCEPTION,
                "Processed 15 make apples tasks, of which SUCCESS=3 SKIPPED=1 WARNING=2 FAILURE=4 EXCEPTION=5",
                expectedMap
        );
        junit.framework.Assert.assertEquals(expectedResult, actualResult);
    }

    @Test
    public void testTaskResultSummaryCounts() throws Exception {
        // This input is already grouped by state, the same shape that mapOfTaskResultsByState
        // returns, so counting can be tested without the grouping step.
        Map<TaskResultState, List<SimpleTaskResult<String>>> source = new HashMap<>();
        for (TaskResultState resultState : TaskResultState.values()) {
            source.put(resultState, new ArrayList<>());
        }

        source.get(TaskResultState.SUCCESS).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "Processed some apples 01", "operation-type-01"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "Processed some apples 04", "operation-type-04"),
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "Processed some apples 09", "operation-type-09")));
        source.get(TaskResultState.SKIPPED).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.SKIPPED, "Processed some apples 02", "operation-type-02")));
        source.get(TaskResultState.WARNING).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.WARNING, "Processed some apples 03", "operation-type-03"),
                new SimpleTaskResult<>(TaskResultState.WARNING, "Processed some apples 05", "operation-type-05")));
        source.get(TaskResultState.FAILURE).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 07", "operation-type-07"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 10", "operation-type-10"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 11", "operation-type-11"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "Processed some apples 14", "operation-type-14")));
        source.get(TaskResultState.EXCEPTION).addAll(Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 06", "operation-type-06"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 08", "operation-type-08"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 12", "operation-type-12"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 13", "operation-type-13"),
                new SimpleTaskResult<>(TaskResultState.EXCEPTION, "Processed some apples 15", "operation-type-15")));

        Map<TaskResultState, Long> expectedMap = new HashMap<>();
        expectedMap.put(TaskResultState.SUCCESS, 3L);
        expectedMap.put(TaskResultState.SKIPPED, 1L);
        expectedMap.put(TaskResultState.WARNING, 2L);
        expectedMap.put(TaskResultState.FAILURE, 4L);
        expectedMap.put(TaskResultState.EXCEPTION, 5L);

        // Each count equals the size of that state's list, for example 4 for FAILURE.
        junit.framework.Assert.assertEquals(expectedMap, SimpleTaskResult.taskResultSummaryCounts(source));
    }

    @Test
    public void testWorstStateOf() throws Exception {
        Map<TaskResultState, Long> source = new HashMap<>();
        // An empty map yields SUCCESS, so a missing state is treated as having no results rather
        // than causing an error.
        junit.framework.Assert.assertEquals("no failures means success", TaskResultState.SUCCESS, SimpleTaskResult.worstStateOf(source));
        source.put(TaskResultState.SUCCESS, 1L);
        source.put(TaskResultState.SKIPPED, 0L);
        source.put(TaskResultState.WARNING, 0L);
        source.put(TaskResultState.FAILURE, 0L);
        source.put(TaskResultState.EXCEPTION, 0L);
        // Only SUCCESS is nonzero here. Zero counts for the other states do not raise the result.
        junit.framework.Assert.assertEquals(TaskResultState.SUCCESS, SimpleTaskResult.worstStateOf(source));
        // Each step below keeps the earlier counts and adds one worse state, so the sequence shows
        // the ranking SKIPPED (ignored) and SUCCESS, then WARNING, then FAILURE, then EXCEPTION,
        // with the highest nonzero state winning.
        source.put(TaskResultState.SKIPPED, 1L);
        // With SUCCESS=1 and SKIPPED=1 the answer is still SUCCESS, because skips never outrank
        // success.
        junit.framework.Assert.assertEquals("Skips should be ignored", TaskResultState.SUCCESS, SimpleTaskResult.worstStateOf(source));
        source.put(TaskResultState.WARNING, 1L);
        junit.framework.Assert.assertEquals(TaskResultState.WARNING, SimpleTaskResult.worstStateOf(source));
        source.put(TaskResultState.FAILURE, 1L);
        // WARNING is still 1 at this point, so FAILURE must win over WARNING and not merely be
        // chosen on its own.
        junit.framework.Assert.assertEquals(TaskResultState.FAILURE, SimpleTaskResult.worstStateOf(source));
        source.put(TaskResultState.EXCEPTION, 1L);
        junit.framework.Assert.assertEquals(TaskResultState.EXCEPTION, SimpleTaskResult.worstStateOf(source));
    }

    @Test
    public void testTasksProcessedMessage_ShowsEachTypeAndDoesNotValidateCount() throws Exception {
        // The counts 1 to 5 are all distinct, so a state printed with the wrong count would show
        // up in the assertion.
        Map<TaskResultState, Long> source = new HashMap<>();
        source.put(TaskResultState.SUCCESS,   1L);
        source.put(TaskResultState.SKIPPED,   2L);
        source.put(TaskResultState.WARNING,   3L);
        source.put(TaskResultState.FAILURE,   4L);
        source.put(TaskResultState.EXCEPTION, 5L);
        // The total is taken from the argument (654) and printed as given, even though the counts
        // add up to 15. States appear in the fixed order SUCCESS SKIPPED WARNING FAILURE
        // EXCEPTION, whatever order the HashMap iterates in.
        junit.framework.Assert.assertEquals(
                "Processed 654 make apples tasks, of which SUCCESS=1 SKIPPED=2 WARNING=3 FAILURE=4 EXCEPTION=5",
                SimpleTaskResult.tasksProcessedMessage(source, "make apples", 654));
    }

    @Test
    public void testLogAllResults() throws Exception {
        // The first argument becomes the line prefix, as the method name does in
        // createAndLogResponseFromResult.
        SimpleTaskResult.logAllResults("prefix-A", DUMMY_RESULTS, stubLogger);
        // One Info line per result in input order and nothing else: no summary or response lines,
        // which sets this apart from createAndLogResponseFromResult.
        List<String> expectedLogs = Arrays.asList(
            "Info: prefix-A: SimpleTaskResult[state=SUCCESS, message=Processed some apples 01, payload=operation-type-01]",
            "Info: prefix-A: SimpleTaskResult[state=SKIPPED, message=Processed some apples 02, payload=operation-type-02]",
            "Info: prefix-A: SimpleTaskResult[state=WARNING, message=Processed some apples 03, payload=operation-type-03]",
            "Info: prefix-A: SimpleTaskResult[state=SUCCESS, message=Processed some apples 04, payload=operation-type-04]",
            "Info: prefix-A: SimpleTaskResult[state=WARNING, message=Processed some apples 05, payload=operation-type-05]",
            "Info: prefix-A: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 06, payload=operation-type-06]",
            "Info: prefix-A: SimpleTaskResult[state=FAILURE, message=Processed some apples 07, payload=operation-type-07]",
            "Info: prefix-A: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 08, payload=operation-type-08]",
            "Info: prefix-A: SimpleTaskResult[state=SUCCESS, message=Processed some apples 09, payload=operation-type-09]",
            "Info: prefix-A: SimpleTaskResult[state=FAILURE, message=Processed some apples 10, payload=operation-type-10]",
            "Info: prefix-A: SimpleTaskResult[state=FAILURE, message=Processed some apples 11, payload=operation-type-11]",
            "Info: prefix-A: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 12, payload=operation-type-12]",
            "Info: prefix-A: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 13, payload=operation-type-13]",
            "Info: prefix-A: SimpleTaskResult[state=FAILURE, message=Processed some apples 14, payload=operation-type-14]",
            "Info: prefix-A: SimpleTaskResult[state=EXCEPTION, message=Processed some apples 15, payload=operation-type-15]");
        // The fresh per-test stubLogger means this list holds only the lines from the single call
        // above.
        junit.framework.Assert.assertEquals(expectedLogs, stubLogger.allLoggedDataInOrder);
    }
}
