/*
 * Single-method callback that passes an untyped result, which the receiver casts.
 */
package ad.report;

public interface ResultCallback {
    void onResult(Object data);
}
