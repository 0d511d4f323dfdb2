package app.ui;

import app.http.FormBuilder;
import app.http.HttpClient;

import com.google.a.l;

public class ErrorReporter {

    public static l gson;
    public static String host = "localhost:9000";
    public static String errorServicePath = "errorService";

    /**
     * Converts an error into a string and posts it. Then rethrows the error wrapped in a RuntimeException.
     *
     * @param e The exception to log.
     */
    public static void report(Exception e) {
        e.printStackTrace();
        // Failures while building or posting the report are only printed, so the original
        // exception is always rethrown below.
        try {
            FormBuilder formBuilder = new FormBuilder();
            formBuilder.add("properties", gson.toString());
            formBuilder.add("stackTrace", org.apache.a.a.a.a_2.a(e));

            HttpClient.post("http://" + host + "/" + errorServicePath, formBuilder);
        } catch (Exception innerE) {
            innerE.printStackTrace();
        }

        // report never returns normally.
        throw new RuntimeException(e);
    }
}
