/*
 * Callback that receives a single String value.
 */
package clans;

public interface StringCallback {
    void call(String v);
}
