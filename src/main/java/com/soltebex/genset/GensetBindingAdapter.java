/*
 * Binds a RadioGroup to a GensetInfo field by position: the button at checkedButtonPos is checked.
 * Each later change calls the public int setter named by methodName, passing the index of the
 * checked child.
 */
package com.soltebex.genset;

import android.databinding.BindingAdapter;
import android.util.Log;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.soltebex.genset.bean.GensetInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GensetBindingAdapter {

    private static final String TAG = "GensetBinding";

    @BindingAdapter({"checkedButtonPos","dataBy","methodName"})
    public static void setCheckButtonPos(RadioGroup group, int pos, GensetInfo gensetInfo, String methodName) {
        Log.i(TAG, "setCheckButtonPos: gensetInfo" + gensetInfo);
        // An out-of-range pos is only logged and leaves the current selection. The check runs
        // before this call's listener is attached, so it does not call this gensetInfo's setter.
        if (group.getChildCount() > pos) {
            group.check(group.getChildAt(pos).getId());
        } else {
            Log.i(TAG, "setCheckButtonPos: pos error");
        }
        group.setOnCheckedChangeListener((group1 , checkedId) -> {
            // The setter is looked up on every change. If methodName does not resolve, findMethod
            // returns null and the change is ignored.
            Method setter = findMethod(methodName, gensetInfo.getClass());
            for (int i = 0; i < group.getChildCount(); i++) {
                if (((RadioButton)group.getChildAt(i)).getId() == checkedId) {
                    invokeSetter(gensetInfo, setter, i);
                }
            }
        });
    }

    private static <T> void invokeSetter(T t, Method setter, int checkedChildPos) {
        if (setter != null) {
            setter.setAccessible(true);
            try {
                // Example: methodName "setMode" with the third button checked calls setMode(2).
                setter.invoke(t, checkedChildPos);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                Log.i(TAG, "onCheckedChanged: 设置值出错");
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    private static Method findMethod(String methodName, Class<?> aClass) {
        try {
            // getMethod finds only public methods, including inherited ones, whose single
            // parameter is exactly int; an Integer parameter does not match.
            return aClass.getMethod(methodName, int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            Log.e(TAG, "setCheckButtonPos: methodName名称错误");
        }
        return null;
    }
}
