package lanleren.datafile;

import lanleren.common.CCLogic;
import lanleren.common.CCMessage;
import lanleren.database.CCEntity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/**
 * The library's folders and files: under the system property lanleren.home, or the working
 * folder where it is not set.
 */
public class CCFile {

    private static String _getHomePath() {
        return System.getProperty("lanleren.home", System.getProperty("user.dir"));
    }

    /**
     * The system report folder, where the .jrxml reports stand.
     */
    public static String getFileSystRepoPath() {
        return _getHomePath() + CCSystem.FILE_SEPARATOR + "report";
    }

    /**
     * A file of the given name in a new temporary folder of its own.
     */
    public static File getFileUserTempFile(String name) {
        try {
            return new File(Files.createTempDirectory("lanleren").toFile(), name);
        } catch (IOException e) {
            throw CCMessage.logp(new IllegalStateException(e));
        }
    }

    /**
     * The archive file of a record's field: archive/Entity/id_field under the home folder.
     */
    public static File getFileUserArchFile(CCEntity entity, String fieldName) {
        return new File(_getHomePath() + CCSystem.FILE_SEPARATOR + "archive" + CCSystem.FILE_SEPARATOR
                + entity.getClass().getSimpleName(), entity.getId() + "_" + fieldName);
    }

    /**
     * The file's bytes, or null (logged) when it cannot be read.
     */
    public static byte[] readByteA(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            CCMessage.logp(e);
            return null;
        }
    }

    /**
     * Writes the bytes, creating the folders; false (logged) on failure.
     */
    public static boolean writeByteA(byte[] byteA, File file) {
        try {
            if (CCLogic.isNotNull(file.getParentFile())) {
                file.getParentFile().mkdirs();
            }
            Files.write(file.toPath(), byteA);
            return true;
        } catch (IOException e) {
            CCMessage.logp(e);
            return false;
        }
    }
}
