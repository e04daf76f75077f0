package net.miberen.catrepair;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Starts the backend stand-in (stubs/server, server.BackendServer) once per JVM. It must run before
 * the app builds its first HTTPS client, since start() sets the JVM's trust store to the certificate
 * it makes: surefire runs this as a JUnit listener (before every test class), AppLauncher.main calls
 * start() first, and a test may call it again (it returns at once). Robolectric loads the test classes
 * again in each sandbox's class loader, so the server is loaded through the system class loader: one
 * server, whatever the number of sandboxes.
 */
public final class Backend extends RunListener {

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    public static void start() {
        try {
            // The method is called as a static method by invoking it with null; an exception it
            // throws comes back wrapped and is reported the same way.
            ClassLoader.getSystemClassLoader().loadClass("server.BackendServer").getMethod("start").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("the backend stand-in did not start", e);
        }
    }
}
