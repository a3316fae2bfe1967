package standin.server;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/**
 * Test support: the server stand-in for the tests, one per JVM on a free port of 127.0.0.1.
 * {@link #start()} sets the system property {@code shoufubao.server} (the app's base URL, read by
 * com.epay.impay.base.BuildTypesUtils) and returns it. Surefire calls it as a JUnit listener when
 * the run starts, before any test class loads the app's classes; a test may call it again for the
 * URL. When the property is already set, the server it names is used and none is started.
 *
 * <p>Robolectric loads each sandbox's classes anew; so that all share one server, every call goes
 * to this class as the JVM's system class loader holds it.
 */
public final class TestServer extends RunListener {

    public static final String PROPERTY = "shoufubao.server";

    private static Server server;

    @Override
    public void testRunStarted(Description description) {
        start();
    }

    /** Starts the server unless one is set, and returns its base URL. */
    public static String start() {
        if (!isRoot()) {
            return (String) root("start", new Class<?>[0]);
        }
        synchronized (TestServer.class) {
            if (System.getProperty(PROPERTY) == null) {
                try {
                    server = Server.start(0);
                } catch (java.io.IOException e) {
                    throw new IllegalStateException(e);
                }
                System.setProperty(PROPERTY, "http://127.0.0.1:" + server.port() + "/");
            }
            return System.getProperty(PROPERTY);
        }
    }

    /**
     * The SMS code the server last sent to a phone (or account number), as a person would read it
     * off the phone; null when none was sent, or when the server was started outside the tests.
     */
    public static String smsCode(String phoneOrAccount) {
        if (!isRoot()) {
            return (String) root("smsCode", new Class<?>[] {String.class}, phoneOrAccount);
        }
        synchronized (TestServer.class) {
            return server == null ? null : server.smsCode(phoneOrAccount);
        }
    }

    private static boolean isRoot() {
        return TestServer.class.getClassLoader() == ClassLoader.getSystemClassLoader();
    }

    private static Object root(String method, Class<?>[] types, Object... args) {
        try {
            return ClassLoader.getSystemClassLoader().loadClass(TestServer.class.getName())
                    .getMethod(method, types).invoke(null, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
