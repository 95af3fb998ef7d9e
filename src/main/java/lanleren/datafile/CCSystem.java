package lanleren.datafile;

import java.io.File;

/**
 * System values of the file layer.
 */
public class CCSystem {

    public static final String FILE_SEPARATOR = File.separator;
}
