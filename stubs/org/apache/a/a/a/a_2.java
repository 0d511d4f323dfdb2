// Stand-in for commons-lang3's ExceptionUtils (org.apache.a.a.a.a_2): hands on to the real one.
package org.apache.a.a.a;

import org.apache.commons.lang3.exception.ExceptionUtils;

public class a_2 {
    /** The throwable's stack trace as text. */
    public static String a(Throwable throwable) {
        return ExceptionUtils.getStackTrace(throwable);
    }
}
