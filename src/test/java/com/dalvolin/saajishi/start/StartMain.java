package com.dalvolin.saajishi.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start (see README): runs {@link AppLauncher} under Robolectric, the app's host here.
 * usage: StartMain [--keep] [--server URL] [--location LAT,LNG] [--script FILE] [ACTIVITY_CLASS] [-e|--es KEY VALUE] [--ei|--el|--ez KEY VALUE]...
 */
public class StartMain {
    public static void main(String[] args) {
        StringBuilder extras = new StringBuilder();
        for (int i = 0; i < args.length; i++) {
            String a = args[i];
            if (a.equals("--keep")) System.setProperty("start.keep", "true");
            else if (a.equals("--server")) System.setProperty("start.server", args[++i]);
            else if (a.equals("--script")) System.setProperty("start.script", args[++i]);
            else if (a.equals("--location")) System.setProperty("start.location", args[++i]);
            else if (a.startsWith("-")) extras.append(a).append('\u0001').append(args[++i]).append('\u0001').append(args[++i]).append('\u0001');
            else System.setProperty("start.activity", a);
        }
        System.setProperty("start.extras", extras.toString());
        // A fresh install talks to the backend stand-in on this machine, never to the hosts written in the code.
        if (System.getProperty("start.server") == null && !Boolean.getBoolean("start.keep")) System.setProperty("start.server", "http://127.0.0.1:8080");
        System.setProperty("java.vm.name", "Dalvik"); // the phone's VM: libraries such as Retrofit answer on its main thread
        Result result = new JUnitCore().run(AppLauncher.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
