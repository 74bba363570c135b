/*
 * Static helpers that read the current process's ABI, instruction set, bitness and VM type, and
 * that rename the process through reflective Process and DDM calls.
 */
package com.calvitia.sdk.context;

import android.os.Build;

import com.calvitia.sdk.reflect.android.ddm.Ref_DdmHandleAppNameJBMR1;
import com.calvitia.sdk.reflect.android.os.Ref_Process;
import com.calvitia.sdk.reflect.dalvik.system.Ref_VMRuntime;

import java.util.regex.Pattern;

public class RuntimeInfo {

    /**
     * Only ARM ABIs are mapped. "arm64-v8a" gives "arm64", and "armeabi" or "armeabi-v7a" give
     * "arm", because Pattern.matches needs the whole string to match. Anything else, such as
     * "x86_64", throws.
     */
    public static String toAbiDirectory(String abi){
        if("arm64-v8a".equals(abi)){
            return "arm64";
        }else if(Pattern.matches("armeabi|armeabi-v7a",abi)){
            return "arm";
        }
        throw new UnsupportedOperationException("Unsupported abi: "+abi);
    }

    public static String getPrimaryAbi(){
        String[] abis = Build.SUPPORTED_ABIS;
        if(abis != null && abis.length > 0 ){
            return abis[0];
        }
        return null;
    }

    public static String getInstructionSet(){
        return Ref_VMRuntime.getCurrentInstructionSet.invoke();
    }

    public static void setProcessName(String name) {
        Ref_Process.setArgV0.invoke(name);
        Ref_DdmHandleAppNameJBMR1.setAppName.invoke(name,0);
    }

    /**
     * Example: "libpreload" becomes "libpreload64" in a 64-bit process and "libpreload32"
     * otherwise.
     */
    public static String appendBitSuffix(String name) {
        if(is64Bit()) {
            return name + "64";
        }else{
            return name + "32";
        }
    }

    public static boolean is64Bit(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return android.os.Process.is64Bit();
        }else{
            Object runtime = Ref_VMRuntime.getRuntime.invoke();
            return (boolean) Ref_VMRuntime.is64Bit.invoke(runtime);
        }
    }


    /**
     * True when java.vm.version begins with "2", as in "2.1.0". A value such as "1.6.0", or a
     * missing property, gives false.
     */
    public static boolean isArtRuntime(){
        String value = System.getProperty("java.vm.version");
        if(value == null) return false;
        return value.startsWith("2");
    }

}
