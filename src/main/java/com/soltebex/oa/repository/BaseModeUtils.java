/*
 * Reads the id or the name of a BaseMode that is either a Contact or a Project. Any other non-null
 * BaseMode fails the cast to Project with ClassCastException, and null fails with
 * NullPointerException.
 */
package com.soltebex.oa.repository;

import com.soltebex.oa.bean.BaseMode;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Project;

public class BaseModeUtils {

    public static long getModeId(BaseMode mode) {
        return mode instanceof Contact ? ((Contact) mode).getID() : ((Project) mode).getID();
    }

    public static String getModeName(BaseMode mode) {
        return mode instanceof Contact ? ((Contact) mode).getName() :
                ((Project) mode).getName();
    }

}
