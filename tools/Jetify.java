/*
 * Sorts the archives of each input and output directory pair into two groups. Those whose classes
 * never name the old support package are copied unchanged. The rest are queued for the Jetifier
 * processor, which rewrites all of them into their output directories in one batch after every
 * directory is scanned. Detection is a plain byte search for the package path inside class files,
 * going one level down into jars nested in an archive.
 */
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * What Gradle's android.enableJetifier=true does: rewrites android.support.* references of libraries built
 * against the pre-AndroidX support library (e.g. SmartRefreshLayout 2.1.0, ARouter 1.5.2) to androidx.*.
 * Usage (JDK 11+ single-file launch): java -cp JETIFIER_CP Jetify.java IN_DIR OUT_DIR [IN_DIR2 OUT_DIR2 ...]
 * Every .aar/.jar of IN_DIR lands in OUT_DIR: jetified if its classes name android/support/..., else copied.
 */
public class Jetify {
    @SuppressWarnings("deprecation")
    public static void main(String[] args) throws Exception {
        Set<FileMapping> todo = new LinkedHashSet<>();
        List<String> names = new ArrayList<>();
        // Arguments are taken in pairs, so an odd trailing one is ignored: with three arguments
        // only args[0] and args[1] are used.
        for (int i = 0; i + 1 < args.length; i += 2) {
            File in = new File(args[i]);
            File out = new File(args[i + 1]);
            File[] files = in.listFiles((d, n) -> n.endsWith(".aar") || n.endsWith(".jar"));
            // listFiles gives null when the input path is not a readable directory; that pair is
            // skipped and its output directory is not created.
            if (files == null) continue;
            out.mkdirs();
            for (File f : files) {
                File target = new File(out, f.getName());
                // file names are <groupId>.<artifactId>-<version>.aar (copy-dependencies prependGroupId=true);
                // AndroidX itself is never jetified (androidx.core keeps a few android.support.v4.* AIDL classes)
                boolean androidX = f.getName().startsWith("androidx.") || f.getName().startsWith("com.google.android.material.");
                // The name test runs first, so AndroidX archives are copied without being opened.
                if (!androidX && refersToSupportLibrary(f)) {
                    // The LinkedHashSet keeps discovery order, so the batch and the printed list
                    // match the scan order.
                    todo.add(new FileMapping(f, target));
                    names.add(f.getName());
                } else {
                    Files.copy(f.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        // When nothing needs rewriting, every file has already been copied, so no processor is
        // built and nothing is printed.
        if (todo.isEmpty()) return;
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                /* reversedMode */ false,
                /* rewritingSupportLib */ false,
                /* useFallbackIfTypeIsMissing */ true,
                /* allowAmbiguousPackages */ false,
                /* stripSignatures */ true,
                /* dataBindingVersion */ null);
        // like AGP: copy unmodified libraries too, skip libraries that already refer to androidx
        processor.transform2(todo, true, true);
        System.out.println("jetifier: rewrote android.support references in " + names);
    }

    /** true if a class file of the archive (or of an AAR's classes.jar / libs/*.jar) names android/support/. */
    static boolean refersToSupportLibrary(File archive) throws IOException {
        try (ZipFile zip = new ZipFile(archive)) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                String n = e.getName();
                try (InputStream s = zip.getInputStream(e)) {
                    // Classes under android/support/ are skipped, so an archive that bundles
                    // support classes is judged only by its own code.
                    if (n.endsWith(".class") && !n.startsWith("android/support/")) {
                        if (contains(s.readAllBytes())) return true;
                    } else if (n.endsWith(".jar") && scanJar(s)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Jars nested inside this jar are not opened; only its own .class entries are searched.
     */
    static boolean scanJar(InputStream jar) throws IOException {
        ZipInputStream z = new ZipInputStream(jar);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            if (n.endsWith(".class") && !n.startsWith("android/support/")) {
                ByteArrayOutputStream b = new ByteArrayOutputStream();
                // transferTo stops at the end of the current entry, so each buffer holds exactly
                // one class file.
                z.transferTo(b);
                if (contains(b.toByteArray())) return true;
            }
        }
        return false;
    }

    /**
     * Class files store names in modified UTF-8, which is the same as plain ASCII for these
     * characters. That makes a raw byte match find references such as
     * android/support/v4/app/Fragment.
     */
    private static final byte[] NEEDLE = "android/support/".getBytes(StandardCharsets.US_ASCII);

    static boolean contains(byte[] hay) {
        outer:
        for (int i = 0; i + NEEDLE.length <= hay.length; i++) {
            // The first mismatched byte moves the search to the next start position.
            for (int j = 0; j < NEEDLE.length; j++) if (hay[i + j] != NEEDLE[j]) continue outer;
            return true;
        }
        return false;
    }
}
