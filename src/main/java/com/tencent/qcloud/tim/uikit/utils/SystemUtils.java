/*
 * Reports whether the process runs in 64-bit mode by calling VMRuntime.getRuntime().is64Bit()
 * through reflection on API 21 and above.
 */
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Build;

import java.lang.reflect.Method;

public class SystemUtils {

    /**
     * 判断当前程序是否处于64位模式
     */
    public static boolean is64Bit() {
        boolean ret = false;
        try {
            // Below API 21 the check is skipped and false is returned. Any reflection failure is
            // caught and also gives false, so the method never throws.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // 21               
                Class VMRuntimeClass = Class.forName("dalvik.system.VMRuntime");

                Method getRuntimeMethod = VMRuntimeClass.getDeclaredMethod("getRuntime");
                if (getRuntimeMethod == null)
                    return false;

                Object runtimeObj = getRuntimeMethod.invoke(null);
                if (runtimeObj == null)
                    return false;

                Method is64BitMethod = VMRuntimeClass.getDeclaredMethod("is64Bit");
                if(is64BitMethod == null)
                    return false;

                Object resultObj = is64BitMethod.invoke(runtimeObj);
                // A result that is not a Boolean, including null, gives false rather than causing
                // an unboxing error.
                if (!(resultObj instanceof Boolean))
                    return false;

                return (boolean) resultObj;
            }
        } catch (Throwable throwable) {

        }
        return ret;
    }

}
