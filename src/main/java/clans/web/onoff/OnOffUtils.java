/*
 * Tells the web host that this instance is going on or off. It posts the instanceId from
 * KeyValueStore to /on or /off, and drops any exception.
 */
package clans.web.onoff;

import app.http.FormBuilder;
import app.http.HttpClient;

import clans.store.KeyValueStore;
import clans.web.WebStatic;

public class OnOffUtils {
    public static void off() {
        try {
            FormBuilder b = new FormBuilder();
            // The stored instanceId is the only value sent.
            b.add("instanceId", KeyValueStore.lookupKey("instanceId"));
            HttpClient.post("http://" + WebStatic.host + "/off", b);
        } catch (Exception e) {
            // failures are ignored
        }
    }

    public static void on() {
        try {
            FormBuilder b = new FormBuilder();
            b.add("instanceId", KeyValueStore.lookupKey("instanceId"));
            HttpClient.post("http://" + WebStatic.host + "/on", b);
        } catch (Exception e) {
            // failures are ignored
        }
    }
}
