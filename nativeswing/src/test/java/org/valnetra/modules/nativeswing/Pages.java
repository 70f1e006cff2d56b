package org.valnetra.modules.nativeswing;

import java.awt.EventQueue;
import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.Callable;

/** Local pages for the native browser, and a wait on the event thread for what it shows. */
final class Pages {

    static URL page(String title) throws Exception {
        File file = File.createTempFile("page", ".html");
        // The page stays on disk until the JVM exits.
        file.deleteOnExit();
        Files.writeString(file.toPath(), "<html><head><title>" + title + "</title></head><body>" + title + "</body></html>");
        return file.toURI().toURL();
    }

    /** Polls the value on the event thread for up to 30 seconds until it equals the expected one. */
    static <T> T await(T expected, Callable<T> value) throws Exception {
        Object[] last = new Object[1];
        // 300 tries at 100 ms each gives the 30-second limit. The first read happens only after
        // one sleep.
        for (int i = 0; i < 300 && !expected.equals(last[0]); i++) {
            Thread.sleep(100);
            EventQueue.invokeAndWait(() -> {
                try {
                    last[0] = value.call();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex);
                }
            });
        }
        @SuppressWarnings("unchecked")
        T result = (T) last[0];
        // Returns the last value read even if it never matched, so the caller's assertion reports
        // it.
        return result;
    }
}
