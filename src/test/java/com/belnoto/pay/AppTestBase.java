package com.belnoto.pay;

import static org.robolectric.Shadows.shadowOf;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.backend.BackendServer;
import com.belnoto.pay.logic.ComplexPrefUtils;
import com.belnoto.pay.logic.SessionManager;
import com.goodiebag.pinview.Pinview;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** Starts the replacement backend (fresh seeded data) on the app's configured port for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /**
     * A new server is made for each test, so data changed in one test never reaches the next.
     */
    protected BackendServer server;
    private HttpServer unreadable;

    @Before
    public void startServer() throws Exception {
        // The app reaches it only if this port matches the one in BaseUrl.
        server = new BackendServer(BackendServer.configuredPort());
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
        // A reply server started by a test also holds the port and must be freed before the next
        // test binds it.
        if (unreadable != null) {
            unreadable.stop(0);
        }
    }

    /** Puts in the backend's place, on its port, a server that answers every request with this text. */
    protected void answerEveryRequestWith(String reply) throws IOException {
        // The backend must release the port first, or binding the new server to it fails.
        server.stop();
        unreadable = HttpServer.create(new InetSocketAddress("127.0.0.1", BackendServer.configuredPort()), 0);
        // The context "/" matches every path, so every API gets the same reply.
        unreadable.createContext("/", exchange -> {
            byte[] body = reply.getBytes(StandardCharsets.UTF_8);
            // The length counts UTF-8 bytes, not characters. Giving it up front sends the reply
            // with a fixed length instead of chunked.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        unreadable.start();
    }

    /** Lets Volley's threads and the main looper run until the condition holds (10 s at most). */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Runs 200 rounds of at least 50 ms each, so it gives up after about 10 s.
        for (int i = 0; i < 200; i++) {
            // Idles before checking, so a condition that queued work has already met returns
            // without sleeping.
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("condition not reached");
    }

    /** Runs what is due on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Shows the screen as Android would and lets its main-looper work run. */
    protected static <T extends Activity> T open(Class<T> type) {
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Logs the member in through the real login screen's request and session. */
    protected static void loginAs(String loginId, String password) throws Exception {
        // Uses the real login screen so the stored session is exactly what the app writes itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.txtLoginId)).setText(loginId);
        ((EditText) login.findViewById(R.id.txtPassword)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        SessionManager session = new SessionManager(RuntimeEnvironment.getApplication());
        // Waits for both the session and the stored wallets, so screens that read either find
        // them.
        waitFor(() -> session.isLoggedIn() && new ComplexPrefUtils().getWallets(RuntimeEnvironment.getApplication()) != null);
        // Drops the screen that the login started, so it is not taken for one the test starts.
        shadowOf(login).clearNextStartedActivities();
    }

    /** The screen that the given one started, checked to be of the given type and shown as Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        // peek leaves the intent queued for the get below.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Builds the screen with the intent, so it sees the extras the previous screen passed.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The class name of the next screen the given one started, or null if it started none. */
    protected static String next(Activity from) {
        // Takes the intent off the queue, so each call gives the next screen started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** The row at the given position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        // Measure and layout come first. Without them no rows are bound and
        // findViewHolderForAdapterPosition returns null, as it also does for a row off screen.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A new row of the list bound at one position, then, as when the list recycles it, at another. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static View rebound(RecyclerView list, int first, int then) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder has the view type of the first position, so the second position must suit the
        // same type.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    protected static View row(Activity activity, int listId, int position) {
        return row((RecyclerView) activity.findViewById(listId), position);
    }

    protected static View row(View parent, int listId, int position) {
        return row((RecyclerView) parent.findViewById(listId), position);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    protected static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    protected static void typePin(Activity pinScreen, String pin) {
        Pinview pinview = pinScreen.findViewById(R.id.pinview);
        // Sets one digit per child box, in order. The PIN must not be longer than the number of
        // boxes.
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) pinview.getChildAt(i)).setText(pin.substring(i, i + 1));
        }
    }

    /** The member's primary wallet balance, as the home screen fetches and stores it. */
    protected static double walletBalance() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Clears the stored wallets so that the wait below sees a fresh fetch and not an older
        // stored value.
        app.getSharedPreferences("ComplexPref", Context.MODE_PRIVATE).edit().clear().commit();
        Robolectric.buildActivity(HomePageActivity.class).setup();
        waitFor(() -> new ComplexPrefUtils().getWallets(app) != null);
        // The first wallet summary is taken as the primary wallet.
        return new ComplexPrefUtils().getWallets(app).WalletSummary.get(0).walletbalanceINR;
    }
}
