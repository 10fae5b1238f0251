package gameplay.casinomobile.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads files bundled in the app's assets. initialize must run before getInstance is used.
 */
public class FileManager {
    private static FileManager instance;

    private final Context context;

    private FileManager(Context context) {
        this.context = context;
    }

    public static void initialize(Context context) {
        instance = new FileManager(context.getApplicationContext());
    }

    public static FileManager getInstance() {
        return instance;
    }

    /**
     * The whole asset as bytes. A missing asset throws IOException.
     */
    public byte[] allBytes(String assetName) throws IOException {
        InputStream in = context.getAssets().open(assetName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
