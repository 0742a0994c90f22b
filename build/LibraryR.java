import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/** Writes the R class of each unpacked AAR that reads its own R at run time (a non-empty R.txt), with
 *  just the names of its R.txt and the ids of the app's R (as the Android Gradle plugin does), instead
 *  of aapt's --extra-packages, which would give every library an R with every resource.
 *  Run by build/prepare.xml as {@code java build/LibraryR.java APP_R.java AAR_DIR OUT_DIR}. */
public class LibraryR {
    public static void main(String[] args) throws Exception {
        Map<String, Map<String, String>> app = new HashMap<>();
        Pattern cls = Pattern.compile("\\s*public static final class (\\w+) \\{");
        Pattern field = Pattern.compile("\\s*public static final int(\\[\\])? (\\w+)\\s*=.*");
        String type = null;
        StringBuilder pending = null;
        String pendingName = null;
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8)) {
            if (pending != null) {
                pending.append(line.trim());
                if (line.contains(";")) { app.get(type).put(pendingName, pending.toString()); pending = null; }
                continue;
            }
            Matcher c = cls.matcher(line);
            if (c.matches()) { type = c.group(1); app.putIfAbsent(type, new LinkedHashMap<>()); continue; }
            Matcher f = field.matcher(line);
            if (f.matches()) {
                if (line.contains(";")) app.get(type).put(f.group(2), line.trim());
                else { pending = new StringBuilder(line.trim()); pendingName = f.group(2); }
            }
        }
        try (DirectoryStream<Path> aars = Files.newDirectoryStream(Paths.get(args[1]))) {
            for (Path aar : aars) {
                Path rtxt = aar.resolve("R.txt");
                if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(aar.resolve("AndroidManifest.xml")));
                if (!m.find()) continue;
                String pkg = m.group(1);
                Map<String, List<String>> byType = new TreeMap<>();
                for (String line : Files.readAllLines(rtxt, StandardCharsets.UTF_8)) {
                    String[] p = line.split(" ");
                    if (p.length < 3) continue;
                    String decl = app.getOrDefault(p[1], Map.of()).get(p[2]);
                    if (decl != null) byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(decl);
                }
                StringBuilder out = new StringBuilder("/* Written by build/LibraryR.java. */\npackage " + pkg + ";\n\npublic final class R {\n");
                for (Map.Entry<String, List<String>> e : byType.entrySet()) {
                    out.append("    public static final class ").append(e.getKey()).append(" {\n");
                    for (String d : e.getValue()) out.append("        ").append(d).append('\n');
                    out.append("    }\n");
                }
                Path dir = Paths.get(args[2], pkg.split("\\."));
                Files.createDirectories(dir);
                Files.writeString(dir.resolve("R.java"), out.append("}\n").toString(), StandardCharsets.UTF_8);
            }
        }
    }
}
