package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * File helpers over utilcodex's FileUtils, each under one name.
 */
public class FileUtil {

    /**
     * The direct children of a folder; empty when the folder does not exist.
     */
    public static List<File> listFilesInDir(String dirPath) {
        return FileUtils.listFilesInDir(dirPath);
    }

    public static File getFileByPath(String path) {
        return FileUtils.getFileByPath(path);
    }

    public static boolean createOrExistsDir(File dir) {
        return FileUtils.createOrExistsDir(dir);
    }

    public static long getFileLastModified(String path) {
        return FileUtils.getFileLastModified(path);
    }

    public static long getFileLastModified(File file) {
        return FileUtils.getFileLastModified(file);
    }

    /**
     * Size as text, e.g. "1.5KB".
     */
    public static String getFileSize(String path) {
        return FileUtils.getSize(path);
    }

    /**
     * Extension without the dot, e.g. "mp4".
     */
    public static String getFileExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static String getFileNameNoExtension(String path) {
        return FileUtils.getFileNameNoExtension(path);
    }

    public static boolean copy(String srcPath, String destPath) {
        return FileUtils.copy(srcPath, destPath);
    }

    public static boolean moveFile(String srcPath, String destPath) {
        return FileUtils.move(srcPath, destPath);
    }

    /**
     * newName is the bare name in the same folder, e.g. "a.png".
     */
    public static boolean rename(String path, String newName) {
        return FileUtils.rename(path, newName);
    }

    /**
     * Deletes a file, or a folder with everything in it.
     */
    public static boolean delete(String path) {
        return FileUtils.delete(path);
    }

    public static boolean delete(File file) {
        return FileUtils.delete(file);
    }
}
