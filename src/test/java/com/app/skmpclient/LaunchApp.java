package com.app.skmpclient;

import com.app.skmpclient.server.BackendServer;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Starts the app for a person: the backend replacement on 127.0.0.1 (port -Dserver.port, else a free
 * one), server.origin pointed at it, then ScreenDump (Robolectric needs its JUnit runner).
 */
public class LaunchApp {
    public static void main(String[] args) throws Exception {
        BackendServer backend = new BackendServer(Integer.getInteger("server.port", 0));
        System.setProperty("server.origin", backend.origin());
        System.out.println("backend replacement at " + backend.origin());
        if (args.length > 0) {
            System.setProperty("launch.args", String.join(",", args));
        }
        Result result = new JUnitCore().run(ScreenDump.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTestHeader());
            System.err.println(f.getTrace());
        }
        backend.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
