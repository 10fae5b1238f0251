package gameplay.casinomobile.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

import stubs.http.WebServer;

/**
 * The start command: starts the stand-in servers on 127.0.0.1 (the ports assets/config.properties
 * names), then runs {@link Repl}, which launches the app under Robolectric and reads actions from
 * standard input.
 */
public class Main {

    public static void main(String[] args) throws Exception {
        WebServer web = new WebServer(18081).start();
        System.out.println("SERVERS web http://127.0.0.1:" + web.port() + "/ game ws://127.0.0.1:18080/");
        Result result = new JUnitCore().run(Repl.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
