import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/** Caldroid 3.0.1, the only version served, is built on the old support library: this rewrites its AAR
 *  to AndroidX with jetifier-processor's default mapping, as the Android Gradle plugin's jetifier would.
 *  Run by build/prepare.xml as {@code java -cp JETIFIER_JARS build/Jetify.java IN.aar OUT.aar}. */
public class Jetify {
    public static void main(String[] args) {
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
        processor.transform(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), false);
    }
}
