// Stand-in for ML Kit's TextRecognizer: ML Kit's recognizer needs Android-only native code, so this
// one hands the picture to Debian's tesseract (package tesseract-ocr) off the main thread, and
// completes the Task with the text it read or with its failure. Like ML Kit's, it is Closeable: close()
// releases its worker, and a closed recognizer fails each Task.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Unlike ML Kit, where TextRecognizer is an interface obtained from TextRecognition.getClient,
 * this is a concrete final class, and process hands tesseract only the image's bytes, so the
 * InputImage's rotation goes unused.
 */
public final class TextRecognizer implements Closeable {
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tesseract");
        thread.setDaemon(true);
        return thread;
    });

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        if (worker.isShutdown()) {
            return Tasks.forException(new IllegalStateException("The recognizer is closed"));
        }
        return Tasks.call(worker, () -> recognize(image.getBytes()));
    }

    @Override
    public void close() {
        worker.shutdown();
    }

    private static Text recognize(byte[] picture) throws IOException, InterruptedException {
        File dir = Files.createTempDirectory("ocr").toFile();
        try {
            File input = new File(dir, "picture");
            Files.write(input.toPath(), picture);
            Process process = new ProcessBuilder("tesseract", input.getPath(), new File(dir, "out").getPath())
                    .redirectErrorStream(true).start();
            String log = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (process.waitFor() != 0) {
                throw new IOException(log.trim());
            }
            return new Text(Files.readString(new File(dir, "out.txt").toPath()).trim());
        } finally {
            for (File file : dir.listFiles()) {
                file.delete();
            }
            dir.delete();
        }
    }
}
