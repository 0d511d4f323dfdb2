/*
 * Server host and port joined into every LocationsHelper service URL.
 */
package clans.web;

public class WebStatic {

    public static String host = "localhost:9000";
}
