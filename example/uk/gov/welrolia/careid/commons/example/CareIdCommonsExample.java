/*
 * Example of careid-commons in use, as a CareID service would use it; not part of the library's jar.
 * Run it with the README's example command.
 */
package uk.gov.welrolia.careid.commons.example;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import uk.gov.welrolia.careid.commons.domain.ResponseData;
import uk.gov.welrolia.careid.commons.domain.ServiceResponse;
import uk.gov.welrolia.careid.commons.domain.SimpleTaskResult;
import uk.gov.welrolia.careid.commons.domain.SimpleTaskResult.TaskResultState;
import uk.gov.welrolia.careid.commons.util.JSONUtil;
import uk.gov.welrolia.careid.commons.util.PropertyFileUtil;
import uk.gov.welrolia.framework.logger.service.impl.CareIdLogFactory;

public final class CareIdCommonsExample {

    private CareIdCommonsExample() {
    }

    /**
     * Expects a properties file path as the first argument; with no arguments, args[0] throws
     * ArrayIndexOutOfBoundsException before anything prints.
     */
    public static void main(final String[] args) throws IOException {
        PropertyFileUtil.loadPropertyFile(args[0]);
        System.out.println("careid.service.name = " + PropertyFileUtil.getProperty("careid.service.name"));

        // Builds one result in each of the three states, each with a message and a string value.
        List<SimpleTaskResult<String>> results = Arrays.asList(
                new SimpleTaskResult<>(TaskResultState.SUCCESS, "Created user", "user-1"),
                new SimpleTaskResult<>(TaskResultState.SKIPPED, "User already exists", "user-2"),
                new SimpleTaskResult<>(TaskResultState.FAILURE, "User has no surname", "user-3"));
        // The logger is named after this class.
        ResponseData responseData = SimpleTaskResult.createAndLogResponseFromResult(results, "createUsers", "create user",
                CareIdLogFactory.getCareIdDiagnosticLogger(CareIdCommonsExample.class));
        System.out.println(responseData);

        // Besides the ResponseData, the response carries the value 1 under "createdUsers", which
        // Jackson writes out through the annotated values field.
        String json = JSONUtil.createJSON(new ServiceResponse(responseData, "createdUsers", 1));
        System.out.println(json);
        // Reading the JSON back depends on the @JsonCreator constructors, because type and message
        // in ResponseData have no setters.
        ServiceResponse readBack = (ServiceResponse) JSONUtil.fromJSON(json, ServiceResponse.class);
        // Jackson reads an untyped small whole number as an Integer, so this prints
        // createdUsers=1.
        System.out.println("read back: " + readBack.getResponseData() + ", createdUsers=" + readBack.get("createdUsers"));
    }
}
