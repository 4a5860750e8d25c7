/*
 * Generic single-method listener that receives one result of type T.
 */
package a8.soltebex.com.precommon.callback;

public interface Callback<T> {

    void onResult(T result);
}
