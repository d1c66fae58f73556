package app.telemetry;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips a downloaded map zip into its world folder, as the map install does: every entry is
 * written under destDir with the entry's bytes, folders are created as needed. The map detail
 * screens run it after their own checked pass (which creates each entry's folders and empty files),
 * on the same zip and folder, and it writes the bytes.
 */
public final class ZipPostProcessor {
    private final String zipPath;
    private final String destDir;
    private final int bufferKb;

    /**
     * bufferKb is the copy buffer in KiB; the callers pass 1 (the 1024-byte buffer the download
     * loops use too).
     */
    public ZipPostProcessor(String zipPath, String destDir, int bufferKb) {
        this.zipPath = zipPath;
        this.destDir = destDir;
        this.bufferKb = bufferKb;
    }

    public void process() throws IOException {
        byte[] buffer = new byte[1024 * bufferKb];
        ZipFile zip = new ZipFile(zipPath);
        try {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                ZipEntry entry = e.nextElement();
                File file = new File(destDir, entry.getName());
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                file.getParentFile().mkdirs();
                InputStream in = zip.getInputStream(entry);
                OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
                out.close();
                in.close();
            }
        } finally {
            zip.close();
        }
    }
}
