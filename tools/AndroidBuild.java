/*
 * Turns the Maven-fetched AARs into what the JVM tests need, in one fixed order run by main. First
 * it unpacks the AARs and copies their jars into the class output. Then it reads the ids from the
 * two shipped R.java files and passes them to aapt2 link as stable ids. It compiles and links
 * library and app resources, reads the resulting R.txt, and fails if any shipped id moved. Last it
 * writes library R sources and the Robolectric config. The static base and target must be set by
 * main before shippedIds or writeLibraryR run.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven in generate-sources (java tools/AndroidBuild.java BASEDIR).
 * Unpacks the AAR dependencies onto the class paths, links all resources with aapt2 into the
 * resource package that Robolectric reads, pinning the ids of the shipped R.java files, and
 * writes an R class for each library package.
 */
public class AndroidBuild {
    /**
     * The app package: prefix of every stable-id line, an R class never generated here, and the
     * android_custom_package written for Robolectric.
     */
    static final String APP = "talnetix.secure.authenticator.authy";
    static Path base, target;

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        Path aarDir = target.resolve("aar");
        // A test-scope AAR also present in main is skipped, so its classes go only into
        // target/classes.
        Set<String> mainAars = names(aarDir.resolve("main"));
        List<Lib> libs = new ArrayList<>();
        for (String kind : List.of("main", "test")) {
            Path dir = aarDir.resolve(kind);
            for (String name : names(dir)) {
                if (kind.equals("test") && mainAars.contains(name)) continue;
                // An AAR whose directory already exists under aar-x is not unpacked again, so
                // later runs reuse the extracted tree, including files inlineMacros has edited.
                Path out = target.resolve("aar-x").resolve(name.replace(".aar", ""));
                if (!Files.exists(out)) unzip(dir.resolve(name), out, null);
                Path classes = target.resolve(kind.equals("main") ? "classes" : "test-classes");
                if (Files.exists(out.resolve("classes.jar"))) unzip(out.resolve("classes.jar"), classes, "module-info.class");
                Path jars = out.resolve("libs");
                if (Files.isDirectory(jars)) for (String j : names(jars)) unzip(jars.resolve(j), classes, "module-info.class");
                // Only main-scope AARs take part in resource linking and R generation.
                if (kind.equals("main")) libs.add(new Lib(out));
            }
        }
        Map<String, Integer> shipped = shippedIds();
        Path work = target.resolve("res-work");
        Files.createDirectories(work);
        // android-all-14.jar is the platform passed as -I. R.txt is read back after linking. The
        // stable-ids file is what keeps shipped ids fixed.
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
                "-I", target.resolve("android-all-14.jar").toString(),
                "--manifest", base.resolve("src/main/AndroidManifest.xml").toString(),
                "--auto-add-overlay", "--no-version-vectors",
                "--output-text-symbols", work.resolve("R.txt").toString(),
                "--stable-ids", writeStableIds(work, shipped).toString()));
        for (Lib lib : libs) {
            Path res = lib.dir.resolve("res");
            // Libraries with no res folder, or an empty one, add no -R.
            if (!Files.isDirectory(res) || names(res).isEmpty()) continue;
            Path zip = work.resolve(lib.dir.getFileName() + ".zip");
            // Compiled library zips are cached, so macros are inlined only once, just before the
            // first compile.
            if (!Files.exists(zip)) {
                inlineMacros(res);
                run("aapt2", "compile", "--dir", res.toString(), "-o", zip.toString());
            }
            link.add("-R");
            link.add(zip.toString());
        }
        Path appZip = work.resolve("app.zip");
        // App resources are recompiled on every run, unlike the cached library zips.
        Files.deleteIfExists(appZip);
        run("aapt2", "compile", "--dir", base.resolve("src/main/res").toString(), "-o", appZip.toString());
        // -R inputs use overlay semantics where the last conflicting resource wins, so the app,
        // added after all libraries, overrides them.
        link.add("-R");
        link.add(appZip.toString());
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            link.add("-A");
            link.add(base.resolve("src/main/assets").toString());
        }
        run(link.toArray(new String[0]));
        // Keys look like "string app_name" and values like "int 0x7f120001". These keys drive both
        // the id check and the library R classes.
        Map<String, String> linked = readSymbols(work.resolve("R.txt"));
        checkShippedIds(shipped, linked);
        writeLibraryR(libs, linked);
        // Robolectric looks for this properties file on the test class path to find the linked
        // resources, manifest and package.
        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP + "\n");
    }

    record Lib(Path dir) {
        /**
         * Takes the first package="..." in the library manifest, or null when there is none;
         * writeLibraryR skips a null package.
         */
        String pkg() throws IOException {
            Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(dir.resolve("AndroidManifest.xml")));
            return m.find() ? m.group(1) : null;
        }
    }

    /**
     * A missing directory gives an empty set, so an absent aar/test folder is not an error.
     * TreeSet sorting makes the unpack order the same on every run.
     */
    static Set<String> names(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return new TreeSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            return s.map(p -> p.getFileName().toString()).collect(Collectors.toCollection(TreeSet::new));
        }
    }

    static void unzip(Path zip, Path out, String skip) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // skip is compared to the whole entry name, so only a top-level module-info.class
                // is dropped. Multi-release entries are always dropped.
                if (e.isDirectory() || e.getName().equals(skip) || e.getName().startsWith("META-INF/versions/")) continue;
                Path p = out.resolve(e.getName()).normalize();
                // An entry whose normalized path leaves out, such as "../x", is not written.
                if (!p.startsWith(out)) continue;
                Files.createDirectories(p.getParent());
                // REPLACE_EXISTING lets a later jar, in name order, overwrite a class that an
                // earlier one wrote.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** aapt2 of Debian does not know {@code <macro>}: each @macro/x takes the macro's value. */
    static void inlineMacros(Path res) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) {
            files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
        }
        Map<String, String> macros = new HashMap<>();
        // A definition must fit on one line with no markup in its value. Values from all files go
        // into one map, and a later duplicate name wins.
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = def.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2));
        }
        if (macros.isEmpty()) return;
        for (Path f : files) {
            String t = Files.readString(f);
            String u = def.matcher(t).replaceAll("");
            // A reference is replaced only when followed by '<' or '"', i.e. as element text or a
            // whole attribute value, so @macro/a does not touch @macro/ab.
            for (Map.Entry<String, String> e : macros.entrySet()) u = u.replace("@macro/" + e.getKey() + "<", e.getValue() + "<").replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"");
            if (!u.equals(t)) Files.writeString(f, u);
        }
    }

    /** Fields of the shipped R.java files as "type/name" to id. */
    static Map<String, Integer> shippedIds() throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        Pattern cls = Pattern.compile("static final class (\\w+)");
        // Only plain int fields match, so int[] fields never enter the map.
        Pattern field = Pattern.compile("public static (?:final )?int (\\w+) = (\\d+);");
        for (String r : List.of("src/main/java/talnetix/secure/authenticator/authy/R.java", "src/main/java/androidx/cardview/R.java")) {
            String type = null;
            for (String line : Files.readAllLines(base.resolve(r))) {
                Matcher c = cls.matcher(line);
                if (c.find()) type = c.group(1);
                Matcher f = field.matcher(line);
                if (f.find() && !"styleable".equals(type)) {
                    String name = type.equals("style") ? f.group(1).replace('_', '.') : f.group(1);
                    ids.put(type + "/" + name, Integer.parseInt(f.group(2)));
                }
            }
        }
        return ids;
    }

    static Path writeStableIds(Path work, Map<String, Integer> shipped) throws IOException {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Integer> e : shipped.entrySet())
            sb.append(APP).append(':').append(e.getKey()).append(" = 0x").append(Integer.toHexString(e.getValue())).append('\n');
        Path p = work.resolve("ids.txt");
        Files.writeString(p, sb);
        return p;
    }

    /** "type name" to the rest of the R.txt line (value or array). */
    static Map<String, String> readSymbols(Path rtxt) throws IOException {
        Map<String, String> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // The limit of 4 keeps an int[] array such as "{ 0x1, 0x2 }" whole in p[3]. Lines with
            // fewer than four parts are dropped.
            String[] p = line.split(" ", 4);
            if (p.length == 4) m.put(p[1] + " " + p[2], p[0] + " " + p[3]);
        }
        return m;
    }

    static void checkShippedIds(Map<String, Integer> shipped, Map<String, String> linked) {
        List<String> wrong = new ArrayList<>();
        for (Map.Entry<String, Integer> e : shipped.entrySet()) {
            String[] tn = e.getKey().split("/", 2);
            // R.txt uses '_' in style names, so the dots added by shippedIds are turned back
            // before lookup.
            String v = linked.get(tn[0] + " " + tn[1].replace('.', '_'));
            // Integer.decode reads the "0x" hex id. A shipped id missing from the linked symbols
            // is not reported; only a different value fails the build.
            if (v != null && Integer.decode(v.split(" ")[1]).intValue() != e.getValue())
                wrong.add(e.getKey() + " linked " + v + ", shipped 0x" + Integer.toHexString(e.getValue()));
        }
        if (!wrong.isEmpty()) throw new IllegalStateException("linked ids differ from R.java:\n" + String.join("\n", wrong));
    }

    static void writeLibraryR(List<Lib> libs, Map<String, String> linked) throws IOException {
        Path gen = target.resolve("generated-sources/library-r");
        // Packages whose R.java is shipped in src/main/java are seeded here. done.add also stops a
        // second library with the same package from writing a second R.java.
        Set<String> done = new HashSet<>(List.of(APP, "androidx.cardview"));
        for (Lib lib : libs) {
            String pkg = lib.pkg();
            Path rtxt = lib.dir.resolve("R.txt");
            if (pkg == null || !Files.exists(rtxt) || !done.add(pkg)) continue;
            Map<String, StringBuilder> types = new TreeMap<>();
            // The library's own R.txt gives only the names. Each value is taken from the app's
            // linked R.txt, so ids match resources.ap_, and names the link did not produce are
            // left out.
            for (String key : readSymbols(rtxt).keySet()) {
                String v = linked.get(key);
                if (v == null) continue;
                String[] tn = key.split(" ");
                String[] kv = v.split(" ", 2);
                // Turns "{ 0x7f040001, 0x7f040002 }" into a Java array initializer of the same
                // ids. Plain ints are copied as they are.
                String value = kv[0].equals("int[]") ? "{ " + kv[1].replaceAll("[{}]", "").trim() + " }" : kv[1];
                // TreeMap keys give the nested type classes in sorted order. Fields are generated
                // as public static without final.
                types.computeIfAbsent(tn[0], k -> new StringBuilder())
                        .append("    public static ").append(kv[0]).append(' ').append(tn[1]).append(" = ").append(value).append(";\n");
            }
            StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
            for (Map.Entry<String, StringBuilder> t : types.entrySet())
                src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, src.append("}\n"));
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // stderr is merged into stdout and read fully before waitFor, so a chatty aapt2 cannot
        // block on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException(String.join(" ", cmd).substring(0, 200) + "\n" + out);
        // Output is echoed only when not blank, cut to its first 4000 characters.
        if (!out.isBlank()) System.out.println(out.length() > 4000 ? out.substring(0, 4000) : out);
    }
}
