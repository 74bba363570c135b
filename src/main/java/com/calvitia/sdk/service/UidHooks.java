/*
 * Provides MethodHandler result transformers that swap the host app's uid for the virtual client's
 * uid in the results of hooked calls. Each handler targets one place a uid can appear: st_uid of a
 * stat result, a uid field, pw_uid of a passwd entry, or the plain Integer from a getuid-style
 * call. Except for GetUid, only values equal to HostContext.getUid() are changed; others pass
 * through. StatFieldUid and StructStatUid extend StatUid, so loading them also runs its static
 * field lookup.
 */
package com.calvitia.sdk.service;

import android.os.Build;
import android.system.StructStat;

import com.calvitia.sdk.client.VirtualClient;
import com.calvitia.sdk.context.HostContext;
import com.calvitia.sdk.reflect.RefHelper;
import com.calvitia.sdk.reflect.libcore.io.Ref_Os;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import com.calvitia.sdk.servicehook.MethodHandler;

class UidHooks {

    static class StatUid extends MethodHandler {
        /**
         * Resolved once at class load and shared by every StatUid instance.
         */
        private static Field uidField;

        static {
            try {
                // st_uid of the type returned by Os.stat(String)
                uidField = Ref_Os.TYPE.getMethod("stat", String.class).getReturnType().getDeclaredField("st_uid");
                // Lets set write st_uid even where the normal access checks would refuse it.
                uidField.setAccessible(true);
            }catch (Throwable e){
                // A failure here makes class initialization fail, so StatUid and both of its
                // subclasses become unusable.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public Object transformResult(Object proxy, Method method, Object[] args, Object obj) throws Throwable {
            // obj must be non-null, since Field.get on an instance field throws
            // NullPointerException for null. For example, with a host uid of 10123, only a result
            // whose st_uid is 10123 is rewritten.
            if (((int) uidField.get(obj)) == HostContext.getUid()){
                uidField.set(obj,VirtualClient.getInst().getVirtualClientUid());
            }
            return obj;
        }
    }

    static class StatFieldUid extends StatUid {
        @Override
        public Object transformResult(Object proxy, Method method, Object[] args, Object result) throws Throwable {
            // Looks the field up by name through RefHelper instead of the cached Field, and skips
            // null results.
            if (result != null && ((int) RefHelper.getIntField(result, "st_uid") == HostContext.getUid())) {
                RefHelper.setIntField(result, "st_uid", VirtualClient.getInst().getVirtualClientUid());
            }
            return result;
        }
    }

    static class ObjectUid extends MethodHandler {
        @Override
        public Object transformResult(Object proxy, Method method, Object[] args, Object result) throws Throwable {
            // Applies to any result object that has an int field named "uid".
            if (result != null && ((int) RefHelper.getIntField(result, "uid") == HostContext.getUid())) {
                RefHelper.setIntField(result, "uid", VirtualClient.getInst().getVirtualClientUid());
            }
            return result;
        }
    }

    static class PasswdUid extends MethodHandler {
        @Override
        public Object transformResult(Object proxy, Method method, Object[] args, Object result) throws Throwable {
            if (result != null ){
                // Rewrites the owner uid of a passwd entry only when it is the host's uid.
                if ((RefHelper.getIntField(result,"pw_uid") == HostContext.getUid())){
                    RefHelper.setIntField(result,"pw_uid",VirtualClient.getInst().getVirtualClientUid());
                }
            }
            return result;
        }
    }

    static class GetUid extends MethodHandler {
        @Override
        public Object transformResult(Object proxy, Method method, Object[] args, Object result) throws Throwable {
            // Unboxing assumes a non-null Integer result.
            int vuid = (Integer) result;
            if (!VirtualClient.getInst().hasInit()) {
                return vuid;
            }
            // After init, the virtual uid is returned whatever the real result was, not only when
            // it equals the host uid.
            return VirtualClient.getInst().getVirtualClientUid();
        }
    }

    static class StructStatUid extends StatUid{
        @Override
        public Object transformResult(Object proxy, Method method, Object[] args, Object result) throws Throwable {
            if (result != null){
                try {
                    // The in-place write is tried first; if any Throwable occurs, the fallback
                    // below builds a copy, but only when the result is a StructStat owned by the
                    // host uid.
                    if ((int) RefHelper.getIntField(result,"st_uid") == HostContext.getUid() ){
                        RefHelper.setIntField(result,"st_uid",VirtualClient.getInst().getVirtualClientUid());
                    }
                }catch (Throwable e){
                    // the field could not be rewritten, so build a new StructStat instead
                    if (result instanceof StructStat){
                        StructStat stat = (StructStat) result;
                        if (stat.st_uid == HostContext.getUid()){
                            return createNewStat((StructStat) result);
                        }
                    }
                }
            }
            return result;
        }

        private Object createNewStat(StructStat stat) {
            // API 27 and later use the constructor that takes timespec times (st_atim and so on);
            // older versions pass whole-second times. Every other field is copied unchanged and
            // only the uid is replaced.
            if (Build.VERSION.SDK_INT >= 27) {
                return new StructStat(stat.st_dev, stat.st_ino, stat.st_mode, stat.st_nlink, VirtualClient.getInst().getVirtualClientUid(), stat.st_gid, stat.st_rdev, stat.st_size,
                        stat.st_atim, stat.st_mtim, stat.st_ctim, stat.st_blksize, stat.st_blocks);
            } else {
                return new StructStat(stat.st_dev, stat.st_ino, stat.st_mode, stat.st_nlink, VirtualClient.getInst().getVirtualClientUid(), stat.st_gid, stat.st_rdev, stat.st_size,
                        stat.st_atime, stat.st_mtime, stat.st_ctime, stat.st_blksize, stat.st_blocks);
            }
        }
    }
}
