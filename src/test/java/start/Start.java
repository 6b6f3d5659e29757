package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Runs one of the README's examples under Robolectric: the first argument names its class in this
 * package, the others are left for it in the system property "start.args" (Robolectric's sandbox
 * loads its own copy of this class).
 */
public class Start {

    public static void main(String[] arguments) throws Exception {
        // Arguments are joined with spaces and App splits on them, so none may contain a space.
        System.setProperty("start.args", String.join(" ", arguments));
        // With no arguments this throws.
        Result result = new JUnitCore().run(Class.forName("start." + arguments[0]));
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Robolectric's main thread is no daemon: leave explicitly.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
