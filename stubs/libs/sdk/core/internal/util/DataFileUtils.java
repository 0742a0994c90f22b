// Stand-in for the Qingniu scale SDK, which no registry here serves: reads and writes the SDK's config file.
package sdk.core.internal.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public abstract class DataFileUtils {
    private static final String ASSET = "file:///android_asset/";

    public static String getDataFilePath(Context context) {
        return new File(context.getFilesDir(), "qn_data_file.qn").getAbsolutePath();
    }

    public static boolean writeDataFile(Context context, String data) {
        try {
            Files.write(new File(getDataFilePath(context)).toPath(), data.getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean hasDataFile(Context context) {
        return new File(getDataFilePath(context)).isFile();
    }

    public static boolean isFileExist(Context context, String path) {
        return readFile(context, path) != null;
    }

    /** A path under file:///android_asset/ is read from the assets; null when it cannot be read. */
    public static String readFile(Context context, String path) {
        if (path == null) {
            return null;
        }
        try (InputStream in = path.startsWith(ASSET)
                ? context.getAssets().open(path.substring(ASSET.length()))
                : new FileInputStream(path)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }
}
