/*
 * Gives static access to a single lazily built StateListAnimator made with its no-argument
 * constructor, unlike EnvironmentLayouts.forPackage, which roots one at a package's data
 * directory. Callers such as PreloadLibInstaller use it to locate files and directories without
 * holding a layout themselves.
 */
package com.calvitia.sdk.context;

import java.io.File;

/**
 * Static facade over one shared StateListAnimator; each getter forwards to the layout method named
 * in its body, which may differ from its own name.
 */
public final class HostEnvironment {

    private  static StateListAnimator store;

    /**
     * Creates the layout on first use and returns the same instance afterwards. Every getter below
     * goes through here, so none needs a separate setup call.
     */
    public static StateListAnimator getStore(){
        if(store == null){
            store = new StateListAnimator();
        }
        return store;
    }

    public static File getFilesDir(){
        return getStore().getRootDir();
    }

    public static File getCacheDir() {
        return getStore().getDataDir();
    }

    public static File getLibDir() {
        return getStore().getDataDataDir();
    }

    public static File getNativeDir() {
        return getStore().getDataUserDir();
    }


    /**
     * subName is passed on unchanged; how it maps to a path is decided entirely by the layout.
     */
    public static File getFilesSubdir(String subName){
        return getStore().getUserPackageDir(subName);
    }

    public static File getCacheSubdir(String subName){
        return getStore().getPackageCacheDir(subName);
    }

    public static File getLibSubdir(String subName){
        return getStore().getPackageLibDir(subName);
    }

    public static File getTempDir() {
        return getStore().getDataUserDeDir();
    }


    public static File getPluginDir() {
        return getStore().getSystemDir();
    }

    public static File getDataDir() {
        return getStore().getSystemUsersDir();
    }


    public static File getOdexDir() {
        return getStore().getSystemDeDir();
    }

    public static File getOatDir() {
        return getStore().getSystemCeDir();
    }


    public static File getNativeSubdir(String subName) {
        return getStore().getUserDeFile(subName);
    }


    public static File getCodeDir() {
        return getStore().getInternalAppDir();
    }

    public static File getBaseDir() {
        return getStore().getSelfAppDir();
    }

    public static File getOdexSubdir(String subName){
        return getStore().getLegacySelfAppFile(subName);
    }


    public static File getSdcardDir(){
        return getStore().getSdcardAndroidDir();
    }

    public static File getExternalDir(){
        return getStore().getAndroidDataDir();
    }

    public static File getRootDir(){
        return getStore().getAndroidObbDir();
    }

    public static File getUserSubdir(String subName){
        return getStore().getAndroidDataFile(subName);
    }

    public static File getNamedSubdir(String subName){
        return getStore().getAndroidObbFile(subName);
    }



    /**
     * getDirUnder and the five methods after it take caller-supplied inputs, such as a parent
     * File, a child name or a code path. What they return depends on those arguments as well as on
     * the layout.
     */
    public static File getDirUnder(File parent) {
        return getStore().getBaseApkFile(parent);
    }

    /**
     * isSplit is forwarded unchanged along with the code path. Among the getters this is the only
     * one that returns a String rather than a File.
     */
    public static String getPathString(String packageCodePath, boolean isSplit) {
        return getStore().getApkName(packageCodePath,isSplit);
    }

    public static File getChildFile(File parent,String child){
        return getStore().getSplitApkFile(parent,child);
    }

    public static File getParentDirOf(File codeFile){
        return getStore().getOdexFile(codeFile);
    }

    public static File getCanonicalDir(File parent) {
        return getStore().getLibDir(parent);
    }

    public static File getChildOf(File parent,String name){
        return getStore().getNativeLibFile(parent,name);
    }

    public static File getPrivateDir() {
        return getStore().getTempDir();
    }

    /**
     * PreloadLibInstaller copies its bundled libraries into the directory returned here.
     */
    public static File getLibCacheDir() {
        return getStore().getVmbDir();
    }

    public static File getDexDir() {
        return getStore().getJobConfFile();
    }

    public static File getProfileDir() {
        return getStore().getSyncConfFile();
    }

    public static File getReferenceDir() {
        return getStore().getTmpDir();
    }

    /**
     * The id is forwarded unchanged to getSessionDir, so each id selects its own result.
     */
    public static File getDirForId(int id) {
        return getStore().getSessionDir(id);
    }

}
