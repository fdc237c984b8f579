/*
 * Compiles one-method classes with the system Java compiler in memory, writing classes into a
 * temporary folder so the annotation processor can check and rewrite methods marked
 * @ModifiedMethodLogger. One test loads the rewritten class and checks that a call records its
 * input and result through the recording factory. The other checks the three compile errors for
 * methods that cannot be rewritten.
 */
package com.alibaba.securitysdk.logging.api.processor;

import com.alibaba.securitysdk.logging.api.SecType;
import com.alibaba.securitysdk.logging.api.factories.LoggerManager;
import com.alibaba.securitysdk.logging.api.factories.RecordingSecurityModifiedLoggerFactory;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.Collections;

import javax.tools.DiagnosticCollector;
import javax.tools.JavaCompiler;
import javax.tools.JavaFileObject;
import javax.tools.SimpleJavaFileObject;
import javax.tools.ToolProvider;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Compiles user classes with javac, the SDK's classes on the class path; javac finds the
 * processor through its service file.
 */
public class ModifiedMethodLoggerProcessorTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Shared by the compile calls within one test, so messages accumulate and the checks use
     * contains.
     */
    private DiagnosticCollector<JavaFileObject> diagnostics = new DiagnosticCollector<JavaFileObject>();

    private boolean compile(String className, final String method) throws Exception {
        JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
        // The SDK's classes folder serves as the class path, so javac sees the annotation, SecType
        // and the processor.
        String classes = new File(LoggerManager.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
        // The name must match the public class name, or javac rejects the source.
        JavaFileObject source = new SimpleJavaFileObject(URI.create("string:///" + className + ".java"), JavaFileObject.Kind.SOURCE) {
            @Override
            public CharSequence getCharContent(boolean ignoreEncodingErrors) {
                // Builds a class whose only method carries @ModifiedMethodLogger(secType =
                // SQL_ESCAPE).
                return "import com.alibaba.securitysdk.logging.api.SecType;\n"
                    + "import com.alibaba.securitysdk.logging.api.annotations.ModifiedMethodLogger;\n"
                    + "public class " + className + " {\n"
                    + "    @ModifiedMethodLogger(secType = SecType.SQL_ESCAPE)\n"
                    + "    " + method + "\n}\n";
            }
        };
        try {
            // call returns false when any error is reported, which the failing cases rely on.
            return compiler.getTask(null, null, diagnostics,
                Arrays.asList("-classpath", classes, "-d", folder.getRoot().getPath()),
                null, Collections.singletonList(source)).call();
        } catch (RuntimeException ex) {
            // the processor goes on to weave a method it reported, and may fail doing so
            return false;
        }
    }

    private String messages() {
        return diagnostics.getDiagnostics().toString();
    }

    @Test
    public void annotatedMethodLogsItsInputAndResult() throws Exception {
        assertTrue(messages(), compile("Trimmer",
            "public String trim(String input) { String trimmed = input.trim(); return trimmed; }"));
        // The parent is the test's loader, so the rewritten class shares LoggerManager and the
        // recording factory's CALLS with this test.
        URLClassLoader loader = new URLClassLoader(new URL[]{folder.getRoot().toURI().toURL()}, getClass().getClassLoader());
        Class<?> trimmer = loader.loadClass("Trimmer");
        Object result = trimmer.getMethod("trim", String.class).invoke(trimmer.getConstructor().newInstance(), "  a b ");
        assertEquals("a b", result);
        // Recording [SQL_ESCAPE, "  a b ", "a b"] shows that the first argument and the result
        // were both logged.
        assertTrue(RecordingSecurityModifiedLoggerFactory.CALLS.contains(
            Arrays.<Object>asList(SecType.SQL_ESCAPE, "  a b ", "a b")));
    }

    @Test
    public void methodsThatCannotBeWovenFailToCompile() throws Exception {
        // Each of the three cases must fail and leave its own message: a void return, a return
        // type other than String, or no parameter.
        assertFalse(compile("VoidMethod", "public void run(String input) { return; }"));
        assertTrue(messages(), messages().contains("Method 'VoidMethod.run' annotated with @ModifiedMethodLogger should not return void"));
        assertFalse(compile("IntMethod", "public int count(String input) { return input.length(); }"));
        assertTrue(messages(), messages().contains("Declared return type of method 'IntMethod.count' should be String"));
        assertFalse(compile("NoParameter", "public String name() { return \"name\"; }"));
        assertTrue(messages(), messages().contains("Method 'NoParameter.name' annotated with @ModifiedMethodLogger should have at least one params"));
    }
}
