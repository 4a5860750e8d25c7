/*
 * Single-method listener that receives one int value, named index.
 */
package a8.soltebex.com.precommon.callback;

public interface IntCallback {

    void onResult(int index);
}
