/*
 * Checks that scrolling to the end of the account statement keeps loading pages until the last
 * one. It also checks that the backend receives the page requests in order: 1, 2, 3.
 */
package com.belnoto.pay;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.belnoto.pay.fragment.AccountStatementVr1Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AccountStatementTest extends AppTestBase {

    @Test
    public void scrollingToTheEndLoadsTheNextPagesUpToTheLast() throws Exception {
        loginAs("BP1001", "pass@123");
        AccountStatementVr1Fragment statement = Robolectric.buildActivity(AccountStatementVr1Fragment.class).setup().get();
        RecyclerView list = statement.findViewById(R.id.rvAccountStatement);
        // The first page fills 10 rows before any scrolling happens.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // Each pass lays the list out so the scroll really moves it and fires the scroll listener.
        // The passes then let the looper and network threads deliver the reply. Five passes
        // outnumber the three pages, so the extra scrolls at the end must request nothing more.
        for (int i = 0; i < 5; i++) {
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            list.scrollBy(0, 100000);
            waitFor(() -> true);
            Thread.sleep(300);
            waitFor(() -> true);
        }
        assertEquals(25, list.getAdapter().getItemCount());
        List<String> pages = new ArrayList<>();
        for (Map<String, String> request : server.received) {
            if (request.get("endpoint").equals("TransactionListAPI")) {
                pages.add(request.get("PageIndex"));
            }
        }
        assertEquals(List.of("1", "2", "3"), pages);
    }
}
