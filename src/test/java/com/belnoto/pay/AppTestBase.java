package com.belnoto.pay;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnoto.backend.BackendServer;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.SessionManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** Starts the replacement backend (fresh seeded data) on the app's configured port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected BackendServer server;

    @Before
    public void startServer() throws Exception {
        server = new BackendServer(BackendServer.configuredPort());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Lets Volley's threads and the main looper run until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    /** Logs the member in through the real login screen's request and session. */
    protected static void loginAs(String loginId, String password) throws Exception {
        LoginActivity login = org.robolectric.Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((android.widget.EditText) login.findViewById(R.id.txtLoginId)).setText(loginId);
        ((android.widget.EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        waitFor(() -> session.isLoggedIn() && new ComplexPrefUtils().getWallets(RuntimeEnvironment.getApplication()) != null);
    }
}
