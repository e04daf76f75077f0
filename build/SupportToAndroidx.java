/*
 * Run by build/android-prepare.sh (java single-file program; class path: asm + asm-commons):
 *   java -cp asm.jar:asm-commons.jar SupportToAndroidx.java classes.jar
 * Rewrites, in place, the class references of a jar built on the old Android support library to their
 * AndroidX names (as the Android Gradle plugin's "jetifier" does). Used for the served SmartRefreshLayout
 * 2.x kernel, whose classes.jar still names android.support.*.
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Each argument is a jar path. Every jar is rewritten into a temporary file beside it, and that
 * file then replaces the original. If an exception is thrown before the move, the jar stays as it
 * was and the .tmp file is left behind.
 */
public class SupportToAndroidx {

    // old prefix, new prefix: the first that matches wins (ViewPager before the rest of v4/view)
    private static final String[][] PREFIXES = {
            {"android/support/annotation/", "androidx/annotation/"},
            {"android/support/design/widget/AppBarLayout", "com/google/android/material/appbar/AppBarLayout"},
            {"android/support/design/widget/CoordinatorLayout", "androidx/coordinatorlayout/widget/CoordinatorLayout"},
            {"android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager"},
            {"android/support/v4/view/", "androidx/core/view/"},
            {"android/support/v4/widget/NestedScrollView", "androidx/core/widget/NestedScrollView"},
            {"android/support/v4/content/", "androidx/core/content/"},
            {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
    };

    public static void main(String[] args) throws Exception {
        // ClassRemapper applies map to internal names inside descriptors and signatures as well,
        // so field, method and generic types change too. Nested classes follow their outer class
        // because only a prefix is compared:
        // android/support/v4/view/ViewPager$OnPageChangeListener becomes
        // androidx/viewpager/widget/ViewPager$OnPageChangeListener.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String name) {
                // Order decides the result: android/support/v4/view/ViewCompat fails the ViewPager
                // row, matches the general v4/view row and becomes androidx/core/view/ViewCompat.
                for (String[] p : PREFIXES) {
                    if (name.startsWith(p[0])) {
                        return p[1] + name.substring(p[0].length());
                    }
                }
                // Names that match no row pass through unchanged, including android/support
                // packages the table lacks, such as v4/app; they then show up in the leftover
                // count.
                return name;
            }
        };
        for (String arg : args) {
            Path jar = Paths.get(arg);
            // The output goes to a sibling file because the source ZipFile stays open for reading
            // until the try block ends.
            Path tmp = Paths.get(arg + ".tmp");
            // Counts the classes of this jar whose rewritten bytes still contain android/support/;
            // it starts again at zero for each jar.
            int left = 0;
            try (ZipFile in = new ZipFile(jar.toFile());
                 ZipOutputStream out = new ZipOutputStream(Files.newOutputStream(tmp))) {
                Enumeration<? extends ZipEntry> entries = in.entries();
                while (entries.hasMoreElements()) {
                    ZipEntry e = entries.nextElement();
                    byte[] bytes = read(in.getInputStream(e));
                    if (e.getName().endsWith(".class")) {
                        // Only .class entries are parsed; resources, the manifest and directory
                        // entries are copied byte for byte.
                        ClassReader reader = new ClassReader(bytes);
                        // Flags 0 on the reader and writer keep the existing max stack, max locals
                        // and stack map frames, renamed by ClassRemapper, rather than recomputing
                        // them, which would make ASM load the referenced classes.
                        ClassWriter writer = new ClassWriter(0);
                        reader.accept(new ClassRemapper(writer, remapper), 0);
                        bytes = writer.toByteArray();
                        // ISO-8859-1 turns each byte into one char, so the ASCII text of the
                        // constant pool can be searched as a String; string constants, which map
                        // never sees, are caught here too.
                        if (new String(bytes, "ISO-8859-1").contains("android/support/")) {
                            left++;
                        }
                    }
                    // The new entry carries only the name, so each entry is written with the
                    // stream's default compression instead of the source entry's method, sizes and
                    // time.
                    out.putNextEntry(new ZipEntry(e.getName()));
                    out.write(bytes);
                    out.closeEntry();
                }
            }
            // Runs after the try block so both zip files are closed before the original is
            // replaced.
            Files.move(tmp, jar, StandardCopyOption.REPLACE_EXISTING);
            // With 3 leftover classes the line ends in " (3 classes still name android/support)";
            // with none, only the jar path is printed.
            System.out.println("android.support -> androidx: " + jar + (left > 0 ? " (" + left + " classes still name android/support)" : ""));
        }
    }

    private static byte[] read(InputStream in) throws Exception {
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[8192];
            int n;
            // With a non-empty buffer read never returns 0, only -1 at the end, so the loop stops
            // exactly at end of stream; the try closes the entry stream.
            while ((n = is.read(b)) > 0) {
                buf.write(b, 0, n);
            }
            return buf.toByteArray();
        }
    }
}
