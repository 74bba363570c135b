package com.calvitia.sdk.utils.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class FileUtils {

    private FileUtils() {
    }

    public static void copyFile(File from, File to) throws IOException {
        try (InputStream in = new FileInputStream(from)) {
            copyToFile(in, to);
        }
    }

    /** Copies the stream into the file, creating its parent directories, and closes the stream. */
    public static void copyToFile(InputStream in, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (InputStream input = in; FileOutputStream out = new FileOutputStream(to)) {
            IOUtils.copy(input, out);
        }
    }

    /** Copies the directory's contents into to, merging with what is there. */
    public static void copyDirectory(File from, File to) throws IOException {
        File[] children = from.listFiles();
        if (children == null) {
            throw new IOException("not a directory: " + from);
        }
        to.mkdirs();
        for (File child : children) {
            File target = new File(to, child.getName());
            if (child.isDirectory()) {
                copyDirectory(child, target);
            } else {
                copyFile(child, target);
            }
        }
    }

    /** Deletes the directory tree; throws when something in it stays. */
    public static void deleteDirectory(File dir) throws IOException {
        deleteRecursively(dir);
        if (dir.exists()) {
            throw new IOException("cannot delete " + dir);
        }
    }

    /** Deletes a file or a directory tree, ignoring what cannot be deleted. */
    public static void deleteRecursively(File file) {
        if (file == null) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    public static String readFileToString(File file) throws IOException {
        try (InputStream in = new FileInputStream(file)) {
            return new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8);
        }
    }

    /** A name with no path separator that is neither empty, "." nor "..". */
    public static boolean isValidFileName(String name) {
        return name != null && !name.isEmpty() && !".".equals(name) && !"..".equals(name)
                && name.indexOf('/') < 0 && name.indexOf('\0') < 0;
    }
}
