// Stand-in for ML Kit's TextRecognizer: ML Kit's recognizer needs Android-only native code, so this
// one hands the picture to Debian's tesseract (package tesseract-ocr) off the main thread, and
// completes the Task with the text it read or with its failure.
package com.google.mlkit.vision.text;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class TextRecognizer {
    private static final Executor WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "tesseract");
        thread.setDaemon(true);
        return thread;
    });

    TextRecognizer() {
    }

    public Task<Text> process(InputImage image) {
        return Tasks.call(WORKER, () -> recognize(image.getBytes()));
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
