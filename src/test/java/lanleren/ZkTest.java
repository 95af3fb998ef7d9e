/*
 * Lets a test body run inside a real ZK execution. run stores the body in static fields, then
 * requests run.zul from an embedded Jetty server on the loopback address; the page's
 * ZkTestComposer calls runBody during composition. runBody records that it ran and keeps any
 * throwable, which run rethrows after the HTTP response arrives. The server starts lazily on the
 * first run and is reused for the rest of the JVM. run is synchronized, so only one body is held
 * at a time.
 */
package lanleren;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.zkoss.zk.au.http.DHtmlUpdateServlet;
import org.zkoss.zk.ui.http.DHtmlLayoutServlet;
import org.zkoss.zk.ui.http.HttpSessionListener;
import org.zkoss.zul.Window;

/**
 * Runs a test body inside a real ZK execution, served by an embedded Jetty
 * that is started once per JVM and reused.
 */
public final class ZkTest {

    /** A test body that gets the root window of a freshly rendered page. */
    @FunctionalInterface
    public interface Body {
        /**
         * The window is the page's root, already composed when the body gets it.
         */
        void run(Window window) throws Exception;
    }

    /**
     * Volatile because the test thread writes these and the servlet's request thread reads or
     * writes them.
     */
    static volatile Body body;
    static volatile boolean ran;
    static volatile Throwable error;

    /**
     * Set once by start and never stopped.
     */
    private static Server server;
    private static int port;

    private ZkTest() {
    }

    /** Runs the body in a ZK execution and rethrows whatever it threw. */
    public static synchronized void run(Body b) throws Exception {
        // The state is reset before each request so a previous run's outcome cannot leak into this
        // one.
        int p = start();
        body = b;
        ran = false;
        error = null;
        int status;
        String text;
        try {
            HttpURLConnection con = (HttpURLConnection)
                    new URL("http://127.0.0.1:" + p + "/run.zul").openConnection();
            // getResponseCode waits for the page to be rendered, so by then the body has finished
            // in the request thread.
            status = con.getResponseCode();
            // For error statuses the body is in the error stream, which may be null, hence the
            // empty-text fallback.
            InputStream in = status < 400 ? con.getInputStream() : con.getErrorStream();
            text = in == null ? "" : read(in);
            con.disconnect();
        } finally {
            // Cleared in finally, even when the request fails.
            body = null;
        }
        Throwable t = error;
        error = null;
        // Exceptions and Errors such as AssertionError are rethrown as they are; any other
        // Throwable is wrapped.
        if (t instanceof Exception) {
            throw (Exception) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        if (t != null) {
            throw new RuntimeException(t);
        }
        // Fails when the body never ran or the page returned an HTTP error, quoting at most the
        // first 2000 characters of the response.
        if (!ran || status >= 400) {
            throw new AssertionError((ran ? "ZK test page failed" : "ZK test body did not run") + ": HTTP " + status
                    + ": " + text.substring(0, Math.min(2000, text.length())));
        }
    }

    /** Called by {@link ZkTestComposer} inside the execution. */
    static void runBody(Window window) {
        // Set before the body runs, so a body that throws still counts as run.
        ran = true;
        try {
            body.run(window);
        } catch (Throwable t) {
            // Caught so the page render completes; run rethrows it on the test thread.
            error = t;
        }
    }

    private static synchronized int start() throws Exception {
        if (server == null) {
            Server s = new Server();
            ServerConnector c = new ServerConnector(s);
            c.setHost("127.0.0.1");
            // Port 0 lets the system choose a free port, read back after start.
            c.setPort(0);
            s.addConnector(c);
            ServletContextHandler ctx = new ServletContextHandler(ServletContextHandler.SESSIONS);
            ctx.setContextPath("/");
            // The resource base is relative to the working directory, which must be the project
            // root for run.zul to be found.
            ctx.setResourceBase("src/test/webapp");
            ctx.addEventListener(new HttpSessionListener());
            ServletHolder layout = new ServletHolder("zkLoader", DHtmlLayoutServlet.class);
            layout.setInitParameter("update-uri", "/zkau");
            layout.setInitOrder(1);
            ctx.addServlet(layout, "*.zul");
            ctx.addServlet(new ServletHolder("auEngine", DHtmlUpdateServlet.class), "/zkau/*");
            s.setHandler(ctx);
            s.start();
            server = s;
            port = c.getLocalPort();
        }
        return port;
    }

    private static String read(InputStream in) throws Exception {
        // try (in) closes the stream after the bytes have been read.
        try (in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8);
        }
    }
}
