/*
 * Orders Contact or Project items by the upper-cased pinyin of their names. Names that parse as an
 * int sort after all other names and are ordered by numeric value among themselves; the remaining
 * names use plain string order. The class of the first argument decides the cast for both
 * arguments.
 */
package com.soltebex.oa.util;

import com.soltebex.common.utils.PinyinUtils;
import com.soltebex.oa.bean.BaseMode;
import com.soltebex.oa.bean.Contact;
import com.soltebex.oa.bean.Project;

import java.util.Comparator;

public class NameComparator  implements Comparator{
        @Override
        public int compare(Object o1, Object o2) {
            // An argument that is not a BaseMode throws ClassCastException.
            int result = compareByName((BaseMode)o1, (BaseMode)o2);
            return result;
        }

        public int compareByName(BaseMode baseMode1, BaseMode baseMode2) {
            String pinyin1;
            String pinyin2;
            // Comparing a Contact with a Project throws ClassCastException on the second cast.
            if(baseMode1 instanceof Contact){
                Contact Contact1 = (Contact) baseMode1;
                Contact Contact2 = (Contact) baseMode2;
                pinyin1 = PinyinUtils.toPinyin(Contact1.getName()).toUpperCase();
                pinyin2 = PinyinUtils.toPinyin(Contact2.getName()).toUpperCase();
            }else{
                Project Project1 = (Project) baseMode1;
                Project Project2 = (Project) baseMode2;
                pinyin1 = PinyinUtils.toPinyin(Project1.getName()).toUpperCase();
                pinyin2 = PinyinUtils.toPinyin(Project2.getName()).toUpperCase();
            }
            // Numeric names sort before non-numeric ones
            Integer result1, result2 = -1;
            try {
                // parseInt accepts a sign such as "-5". A number too large for an int fails to
                // parse and is then compared as text.
                result1 = Integer.parseInt(pinyin1);
                try {
                    result2 = Integer.parseInt(pinyin2);
                    // For example, "12" against "9" compares 12 with 9 and puts "9" first, while
                    // string order would put "12" first.
                    return result1.compareTo(result2);
                } catch (Exception e) {
                    // A numeric first name against a text second name returns 1. For example, "7"
                    // against "A" puts "A" first.
                    return 1;
                }
            } catch (Exception e) {
                try {
                    result2 = Integer.parseInt(pinyin2);
                    return -1;
                } catch (Exception e1) {
                    return pinyin1.compareTo(pinyin2);
                }
            }
        }
    };
