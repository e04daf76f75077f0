/* Stand-in for the Fragmentation navigation library (renamed, not served): receives the exceptions
 * the library reports instead of throwing them. */
package com.renlaria.fragmentation.helper;

public interface ExceptionHandler {
    void onException(Exception e);
}
