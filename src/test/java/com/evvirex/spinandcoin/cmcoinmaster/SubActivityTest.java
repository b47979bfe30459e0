package com.evvirex.spinandcoin.cmcoinmaster;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.SubActivity;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.ApiClient;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Runs Robolectric tests of SubActivity against a MockWebServer that ApiClient is pointed at, and
 * checks the request, the rendered rows, the toasts, the dialogs and the started intents. Each
 * test sets the static `response`, then opens the screen and waits until its progress frame hides.
 * The server and ApiClient.BASE_URL are set up once for all tests. Only the response body is reset
 * before each test. The idle, row, texts, setOnline, app and nextStarted helpers come from
 * ScreenTest.
 */
public class SubActivityTest extends ScreenTest {

    /**
     * Default body: one coin-only entry. Its link is the URL that the collect test expects to be
     * opened.
     */
    private static final String ONE_LINK = "[{\"title\": \"Coins only\", \"isCoin\": true, \"isSpin\": false, "
            + "\"sortDate\": \"17 Dec 2026\", \"link\": \"https://example.com/rewards/1\"}]";

    /** The game-data API, answering every request with the response a test sets. */
    private static MockWebServer api;
    /**
     * Volatile because the dispatcher reads it on MockWebServer's own threads, while tests write
     * it on the test thread.
     */
    private static volatile MockResponse response;

    @Before
    public void startApi() throws Exception {
        // The server is static, so it starts on the first test and later tests reuse it and the
        // BASE_URL it set. Starting it in every test would point ApiClient at a new port each
        // time.
        if (api == null) {
            api = new MockWebServer();
            api.setDispatcher(new Dispatcher() {
                @Override
                public MockResponse dispatch(RecordedRequest request) {
                    return response;
                }
            });
            api.start();
            ApiClient.BASE_URL = api.url("/").toString();
        }
        // Reset on every test, so a body left by an earlier test, such as the 500 error, cannot
        // leak into the next one.
        response = new MockResponse().setBody(ONE_LINK);
    }

    /** The list screen once its request is answered. */
    private SubActivity open() throws InterruptedException {
        SubActivity sub = Robolectric.buildActivity(SubActivity.class).setup().get();
        // Polls at most 500 rounds of a 10 ms sleep plus idling, about 5 s, while frm_prg is
        // visible. If it never hides, the loop just ends and the asserts run anyway.
        for (int i = 0; i < 500 && sub.findViewById(R.id.frm_prg).getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            idle(10);
        }
        // Lets the adapter bind and lay out its rows once the answer has arrived.
        idle(100);
        return sub;
    }

    private static View row(SubActivity sub, int position) {
        return row((RecyclerView) sub.findViewById(R.id.rcl_sub), position);
    }

    @Test
    public void listShowsEachLinkWithItsTypeAndDateAndHidesWhatItsTitleSays() throws Exception {
        response = new MockResponse().setBody("["
                + "{\"title\": \"Coins only\", \"isCoin\": true, \"isSpin\": false, \"sortDate\": \"17 Dec 2026\", \"link\": \"l1\"},"
                + "{\"title\": \"Both\", \"isCoin\": true, \"isSpin\": true, \"sortDate\": \"16 Dec 2026\", \"link\": \"l2\"},"
                + "{\"title\": \"Gift_hide_collect\", \"isCoin\": true, \"isSpin\": false, \"sortDate\": \"15 Dec 2026\", \"link\": \"l3\"},"
                + "{\"title\": \"Wheel_hide_share\", \"isCoin\": false, \"isSpin\": true, \"sortDate\": \"14 Dec 2026\", \"link\": \"l4\"}]");
        // Counted before opening, so the assert below proves that one open makes exactly one
        // request.
        int requests = api.getRequestCount();
        SubActivity sub = open();
        RecordedRequest request = api.takeRequest();
        assertEquals(requests + 1, api.getRequestCount());
        assertEquals("/Spin?pageIndex=0&pageSize=30", request.getPath());
        assertTrue(request.getHeader("Authorization").startsWith("Bearer "));

        assertEquals("Collect Gifts", ((android.widget.TextView) sub.findViewById(R.id.txt_title)).getText().toString());
        assertEquals(4, ((RecyclerView) sub.findViewById(R.id.rcl_sub)).getAdapter().getItemCount());
        assertEquals(asList("Coins only", "Type: Coins", "17 Dec 2026", "Collect"), texts(row(sub, 0)));
        assertEquals(asList("Both", "Type: Coins, Spins", "16 Dec 2026", "Collect"), texts(row(sub, 1)));

        // A freshly created holder is bound to row 0 and then rebound to row 2. This proves that
        // rebinding clears the type and date left from "Coins only", and shows "Gift_hide_collect"
        // as just "Gift".
        RecyclerView list = sub.findViewById(R.id.rcl_sub);
        RecyclerView.ViewHolder recycled = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(recycled, 0);
        list.getAdapter().bindViewHolder(recycled, 2);
        assertEquals(asList("Gift", "", ""), texts(recycled.itemView));
        // The "_hide_collect" suffix hides the collect button but keeps share. At row 3,
        // "Wheel_hide_share" does the reverse: title "Wheel", collect visible, share gone.
        assertEquals(View.GONE, row(sub, 2).findViewById(R.id.btn_collect).getVisibility());
        assertEquals(View.VISIBLE, row(sub, 2).findViewById(R.id.img_share).getVisibility());
        assertEquals("Wheel", texts(row(sub, 3)).get(0));
        assertEquals(View.VISIBLE, row(sub, 3).findViewById(R.id.btn_collect).getVisibility());
        assertEquals(View.GONE, row(sub, 3).findViewById(R.id.img_share).getVisibility());
    }

    @Test
    public void anEmptyPageShowsNoDataAndAnHttpErrorAlsoItsToast() throws Exception {
        // An empty array and an HTTP 500 both end on frm_nodata. Only the error also raises the
        // err_responce toast; the assertNull works because no toast precedes it in this test.
        response = new MockResponse().setBody("[]");
        SubActivity sub = open();
        assertEquals(View.VISIBLE, sub.findViewById(R.id.frm_nodata).getVisibility());
        assertNull(ShadowToast.getLatestToast());

        response = new MockResponse().setResponseCode(500).setBody("{}");
        sub = open();
        assertEquals(View.VISIBLE, sub.findViewById(R.id.frm_nodata).getVisibility());
        assertEquals(sub.getString(R.string.err_responce), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineItSaysSoAndMakesNoRequest() throws Exception {
        // The extra 100 ms wait lets a late request show up. An unchanged count proves none was
        // sent, and the progress frame must still be hidden.
        setOnline(false);
        int requests = api.getRequestCount();
        SubActivity sub = open();
        Thread.sleep(100);
        assertEquals(requests, api.getRequestCount());
        assertEquals("Please Connect Internet Connection", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, sub.findViewById(R.id.frm_prg).getVisibility());
    }

    @Test
    public void collectNeedsTheGameAndOpensTheLinkOnlyOnYes() throws Exception {
        SubActivity sub = open();
        // Without the game package installed, the button and the whole card each give the
        // not-installed toast (two toasts), and no dialog opens.
        row(sub, 0).findViewById(R.id.btn_collect).performClick();
        row(sub, 0).findViewById(R.id.card_row).performClick();
        assertEquals(2, shadowOf(app).getShownToasts().size());
        assertEquals(sub.getString(R.string.txt_gamenotinstall), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        // Installing this package name through the shadow package manager makes the installed
        // check pass for the next clicks.
        PackageInfo game = new PackageInfo();
        game.packageName = "com.moonactive.spinandcoin";
        shadowOf(app.getPackageManager()).installPackage(game);
        row(sub, 0).findViewById(R.id.btn_collect).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button only dismisses the dialog; after idling and a wait, no activity has
        // started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        Thread.sleep(100);
        assertNull(shadowOf(app).getNextStartedActivity());

        row(sub, 0).findViewById(R.id.card_row).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);
        Intent link = nextStarted();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("https://example.com/rewards/1", link.getDataString());
    }

    @Test
    public void shareSendsTheQuotedTitleAndTheStoreLink() throws Exception {
        SubActivity sub = open();
        row(sub, 0).findViewById(R.id.img_share).performClick();
        // The started intent wraps the share intent in EXTRA_INTENT. Its text quotes the row title
        // and appends this app's Play Store link.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Collect \"Coins only\" with this reward link:"
                + "\nhttp://play.google.com/store/apps/details?id=com.evvirex.spinandcoin.cmcoinmaster", share.getStringExtra(Intent.EXTRA_TEXT));
    }
}
