/*
 * Callback that receives one String value through onResult.
 */
package clans;

public interface StringCallback2 {
	void onResult(String value);
}
