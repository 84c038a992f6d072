/*
 * Rewrites build output in place, with the first argument choosing the step. For jetify, main
 * fills TYPES from the config before any file is touched, so toAndroidx, mapText and the jar
 * remapper all see the complete map. For routes, TYPES is never read; the step lists the generated
 * route class files and replaces the body of LogisticsCenter.loadRouterMap. Any other first
 * argument does nothing.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * The two build steps that Gradle's Android plugins do and Maven does not:
 * <ul>
 * <li>{@code jetify <config> <file>...}: rewrites android.support references to androidx in a
 * jar (classes and string constants) or in resource XML, with jetifier-core's type map.</li>
 * <li>{@code routes <classes dir>}: what ARouter's register plugin does, so that ARouter finds
 * the generated route classes without scanning dex files: LogisticsCenter.loadRouterMap() is
 * rewritten to register each generated root, provider and interceptor class.</li>
 * </ul>
 */
public class BuildSteps {
    /**
     * Maps slash-form outer class names to their replacements. A key repeated in the config keeps
     * its last value.
     */
    private static final Map<String, String> TYPES = new HashMap<>();
    /**
     * Matches a dotted or slashed support or arch name plus any name characters that follow it, so
     * one match may run past the class name.
     */
    private static final Pattern SUPPORT = Pattern.compile("android[./](support|arch)[./][\\w./$]+");

    public static void main(String[] args) throws Exception {
        if (args[0].equals("jetify")) {
            // Only quoted pairs whose key begins android/support/ or android/arch/ are read, and
            // any other pair in the config is ignored. The value is any text up to the next quote.
            Matcher m = Pattern.compile("\"(android/(?:support|arch)/[^\"]+)\": \"([^\"]+)\"")
                    .matcher(new String(Files.readAllBytes(new File(args[1]).toPath()), StandardCharsets.UTF_8));
            while (m.find()) {
                TYPES.put(m.group(1), m.group(2));
            }
            for (int i = 2; i < args.length; i++) {
                File f = new File(args[i]);
                if (f.getName().endsWith(".xml")) {
                    Files.write(f.toPath(), mapText(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
                } else {
                    jetifyJar(f);
                }
            }
        } else if (args[0].equals("routes")) {
            registerRoutes(new File(args[1]));
        }
    }

    /**
     * Example: for android.support.v4.app.Fragment$SavedState the key looked up is
     * android/support/v4/app/Fragment. If that key maps to X, the result is X$SavedState, turned
     * back into dotted form because the input held a dot. A name missing from TYPES comes back
     * unchanged.
     */
    private static String toAndroidx(String name) {
        String inner = name.replace('.', '/');
        String outer = inner;
        int dollar = inner.indexOf('$');
        String suffix = "";
        // Only the first $ splits the name, so a nested name keeps its whole tail, such as $A$B. A
        // $ at index 0 causes no split.
        if (dollar > 0) {
            suffix = inner.substring(dollar);
            outer = inner.substring(0, dollar);
        }
        String to = TYPES.get(outer);
        if (to == null) {
            return name;
        }
        to = to + suffix;
        return name.indexOf('.') >= 0 ? to.replace('/', '.') : to;
    }

    private static String mapText(String text) {
        Matcher m = SUPPORT.matcher(text);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            // quoteReplacement stops a $ in an inner-class name from being read as a group
            // reference. A match that is not exactly a key, such as one that runs on into a member
            // name, is put back as it was.
            m.appendReplacement(out, Matcher.quoteReplacement(toAndroidx(m.group())));
        }
        m.appendTail(out);
        return out.toString();
    }

    private static void jetifyJar(File jar) throws Exception {
        // map renames type references, and mapValue sends string constants through mapText as
        // well, so class names kept in strings are rewritten too.
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return toAndroidx(internalName);
            }

            @Override
            public Object mapValue(Object value) {
                return value instanceof String ? mapText((String) value) : super.mapValue(value);
            }
        };
        // The jar is built in memory and written over the original only after the ZipFile has
        // closed, because the same path is both read and written.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipFile in = new ZipFile(jar); ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (ZipEntry e : java.util.Collections.list(in.entries())) {
                byte[] data = read(in.getInputStream(e));
                if (e.getName().endsWith(".class")) {
                    // Flags 0 pass the original max stack and frames through, and renaming types
                    // leaves them valid.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                out.putNextEntry(new ZipEntry(e.getName()));
                out.write(data);
                out.closeEntry();
            }
        }
        Files.write(jar.toPath(), bytes.toByteArray());
    }

    private static void registerRoutes(File classes) throws Exception {
        List<String> names = new ArrayList<>();
        // listFiles gives null for a missing directory, and that case counts as no generated
        // classes.
        File[] generated = new File(classes, "com/alibaba/android/arouter/routes").listFiles();
        for (File f : generated == null ? new File[0] : generated) {
            String n = f.getName();
            // Example: ARouter$$Root$$app.class matches and becomes the routes package plus
            // ARouter$$Root$$app, with the 6 characters of .class cut off.
            // ARouter$$Group$$app.class does not match and is not registered.
            if (n.matches("ARouter\\$\\$(Root|Providers|Interceptors)\\$\\$[^$]+\\.class")) {
                names.add("com.alibaba.android.arouter.routes." + n.substring(0, n.length() - 6));
            }
        }
        File center = new File(classes, "com/alibaba/android/arouter/core/LogisticsCenter.class");
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        new ClassReader(Files.readAllBytes(center.toPath())).accept(new ClassVisitor(Opcodes.ASM9, writer) {
            @Override
            public MethodVisitor visitMethod(int access, String name, String desc, String sig, String[] exceptions) {
                MethodVisitor mv = super.visitMethod(access, name, desc, sig, exceptions);
                // Every method named loadRouterMap gets the new body, whatever its descriptor.
                // That body ends in a plain RETURN, so the method must be void, and
                // LogisticsCenter must have a static register(String).
                if (!name.equals("loadRouterMap")) {
                    return mv;
                }
                // The new body is written straight to the writer, with one ldc and one
                // invokestatic per name in listFiles order. With no names, the method only
                // returns.
                mv.visitCode();
                for (String n : names) {
                    mv.visitLdcInsn(n);
                    mv.visitMethodInsn(Opcodes.INVOKESTATIC, "com/alibaba/android/arouter/core/LogisticsCenter",
                            "register", "(Ljava/lang/String;)V", false);
                }
                mv.visitInsn(Opcodes.RETURN);
                // COMPUTE_MAXS replaces these zeros with the sizes that ASM works out.
                mv.visitMaxs(0, 0);
                mv.visitEnd();
                // Returning null makes ClassReader skip the original body, so none of its
                // instructions are kept.
                return null;
            }
        }, 0);
        Files.write(center.toPath(), writer.toByteArray());
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
