/*
 * Prepares Android library code and resources for plain JVM tests in one pass of main. It reads
 * the main and test AAR lists and empties the four output folders, then explodes each AAR under
 * exploded/ and unpacks its jars into classes/ or test-classes/ through gatherClasses and unzip.
 * The loop over main AARs grows the aapt command and the package list together, so aapt can only
 * start after that loop. The properties file is written last, after aapt has produced the resource
 * APK it points to.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build step run by Maven (exec-maven-plugin) with the JDK's source launcher. It unpacks the AARs
 * that maven-dependency-plugin listed, gathers their classes into classes/ (test-only AARs into
 * test-classes/), compiles src/main/res with the AARs' res/ through aapt into gen/ and
 * resources.ap_, and writes Robolectric's test_config.properties.
 *
 * Arguments: the AAR folder (holding main.txt and test.txt), src/main, aapt's framework-res.apk,
 * the app's package.
 */
public class PrepareResources {

    /**
     * Captures the first package="..." value in a manifest, allowing spaces around the equals
     * sign; for package = "a.b", group 1 is a.b.
     */
    private static final Pattern PACKAGE = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path dir = Path.of(args[0]);
        Path srcMain = Path.of(args[1]);
        String frameworkRes = args[2];
        String appPackage = args[3];

        Set<String> mainAars = readList(dir.resolve("main.txt"));
        Set<String> testAars = readList(dir.resolve("test.txt"));
        // An AAR named in both lists is treated as a main AAR only, so its classes never land in
        // test-classes/.
        testAars.removeAll(mainAars);

        Path classes = dir.resolve("classes");
        Path testClasses = dir.resolve("test-classes");
        Path exploded = dir.resolve("exploded");
        // Clearing first means files from AARs dropped since the last run can't linger.
        for (Path path : Arrays.asList(classes, testClasses, exploded, dir.resolve("gen"))) {
            deleteTree(path);
            Files.createDirectories(path);
        }

        // -m makes package folders for the R sources under gen/, and --auto-add-overlay lets
        // resources found only in the later -S folders be added.
        List<String> command = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m",
                "--auto-add-overlay", "-M", srcMain.resolve("AndroidManifest.xml").toString(),
                "-I", frameworkRes, "-J", dir.resolve("gen").toString(),
                "-F", dir.resolve("resources.ap_").toString(),
                "-S", srcMain.resolve("res").toString()));
        List<String> packages = new ArrayList<>();
        for (String aar : mainAars) {
            Path out = exploded.resolve(new File(aar).getName());
            unzip(Files.newInputStream(Path.of(aar)), out);
            gatherClasses(out, classes);
            Path res = out.resolve("res");
            // Only AARs with a non-empty res folder are passed to aapt and have their package
            // read; a code-only AAR adds neither.
            if (Files.isDirectory(res) && Files.list(res).findAny().isPresent()) {
                command.add("-S");
                command.add(res.toString());
                Matcher matcher = PACKAGE.matcher(
                        Files.readString(out.resolve("AndroidManifest.xml"), StandardCharsets.UTF_8));
                // A manifest with no package attribute still contributes its res folder, just no
                // extra R package.
                if (matcher.find()) {
                    packages.add(matcher.group(1));
                }
            }
        }
        for (String aar : testAars) {
            Path out = exploded.resolve(new File(aar).getName());
            unzip(Files.newInputStream(Path.of(aar)), out);
            gatherClasses(out, testClasses);
        }
        if (!packages.isEmpty()) {
            command.add("--extra-packages");
            // aapt takes the extra packages as one colon-joined value, e.g. a.b:c.d, and writes an
            // R class for each besides the app's.
            command.add(String.join(":", packages));
        }

        // inheritIO sends aapt's output to this build's console; a non-zero exit fails the step
        // and reports the full command line.
        Process aapt = new ProcessBuilder(command).inheritIO().start();
        if (aapt.waitFor() != 0) {
            throw new IllegalStateException("aapt failed: " + String.join(" ", command));
        }

        // Robolectric looks up com/android/tools/test_config.properties on the classpath, so
        // config/ must be a test classpath root; the paths are absolute so tests find them from
        // any working folder.
        Path config = dir.resolve("config/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config,
                "android_resource_apk=" + dir.resolve("resources.ap_").toAbsolutePath() + "\n"
                        + "android_merged_manifest="
                        + srcMain.resolve("AndroidManifest.xml").toAbsolutePath() + "\n"
                        + "android_custom_package=" + appPackage + "\n");
    }

    /**
     * Reads one list written with the platform path separator; e.g. a.aar:b.aar plus a trailing
     * newline gives {a.aar, b.aar} in that order, and duplicates collapse. A missing file gives an
     * empty set, and an empty file splits into one empty entry that is skipped.
     */
    private static Set<String> readList(Path file) throws IOException {
        Set<String> entries = new LinkedHashSet<>();
        if (Files.exists(file)) {
            for (String entry : Files.readString(file).trim().split(File.pathSeparator)) {
                if (!entry.isEmpty()) {
                    entries.add(entry);
                }
            }
        }
        return entries;
    }

    /** Puts the contents of the AAR's classes.jar and libs/*.jar into one classes folder. */
    private static void gatherClasses(Path aar, Path target) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(aar.resolve("classes.jar"))) {
            jars.add(aar.resolve("classes.jar"));
        }
        if (Files.isDirectory(aar.resolve("libs"))) {
            try (var libs = Files.list(aar.resolve("libs"))) {
                // classes.jar is unpacked before the libs jars, so a later jar's same-named file
                // replaces an earlier one.
                libs.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            unzip(Files.newInputStream(jar), target);
        }
    }

    private static void unzip(InputStream input, Path target) throws IOException {
        try (ZipInputStream zip = new ZipInputStream(input)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                // Entries whose normalized path falls outside target, such as ../x, are skipped.
                Path out = target.resolve(entry.getName()).normalize();
                if (!out.startsWith(target)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created for each file because an archive need not list a
                    // directory entry before its files.
                    Files.createDirectories(out.getParent());
                    try (OutputStream stream = Files.newOutputStream(out)) {
                        zip.transferTo(stream);
                    }
                }
            }
        }
    }

    private static void deleteTree(Path path) throws IOException {
        if (Files.exists(path)) {
            try (var walk = Files.walk(path)) {
                // Sorting paths in reverse puts each child before its parent, since a parent path
                // compares lower than any path under it, so every folder is empty when its turn
                // comes.
                walk.sorted((a, b) -> b.compareTo(a)).forEach(p -> p.toFile().delete());
            }
        }
    }
}
