import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/** Debian's aapt (v1) knows no {@code <macro>} resources: this puts each macro's value in place of its
 *  {@code @macro/NAME} uses in an unpacked AAR's res folders and drops the definitions.
 *  Run by build/prepare.xml as {@code java build/InlineMacros.java DIR...}. */
public class InlineMacros {
    public static void main(String[] args) throws Exception {
        Pattern def = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*\\n?");
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (String dir : args) {
            List<Path> files;
            try (Stream<Path> s = Files.walk(Paths.get(dir))) {
                files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
            }
            Map<String, String> macros = new HashMap<>();
            for (Path f : files) {
                Matcher m = def.matcher(Files.readString(f, StandardCharsets.UTF_8));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
            if (macros.isEmpty()) continue;
            for (Path f : files) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                String out = def.matcher(text).replaceAll("\n");
                Matcher m = use.matcher(out);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                out = sb.toString();
                if (!out.equals(text)) Files.writeString(f, out, StandardCharsets.UTF_8);
            }
        }
    }
}
