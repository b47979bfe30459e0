/*
 * Covers the content screens: the blog list against the posts in the data.json asset, opening one
 * post into Activity_Bloginfo with every field shown, the toolbar arrow finishing each screen, and
 * the FAQ list built from Constant's three title and description pairs. It also checks the review
 * dialog that Activity_Bloginfo shows according to two PrefConfig flags, and what each of its
 * buttons does. Expected values come from the asset and from Constant, so the tests follow their
 * content rather than fixed strings.
 */
package com.evvirex.spinandcoin.cmcoinmaster;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Activity_Bloginfo;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_Activity_Blog;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_activities.Spin_Activity_Faqs;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.Constant;
import com.evvirex.spinandcoin.cmcoinmaster.Spin_controller.PrefConfig;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

/**
 * Inherits ScreenTest's reset, so ads fail and no update prompt appears over the screens under
 * test.
 */
public class BlogTest extends ScreenTest {

    @Test
    public void blogListsEveryPostInOrderAndOpensOneWithAllItsFields() throws Exception {
        // Reads the same asset the screen lists, as UTF-8, and takes its "data" array as the
        // expected posts in order.
        JSONArray posts = new JSONObject(new String(app.getAssets().open("data.json").readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("data");
        Spin_Activity_Blog blog = Robolectric.buildActivity(Spin_Activity_Blog.class).setup().get();
        assertEquals("All Blogs", blog.getSupportActionBar().getTitle());
        RecyclerView list = blog.findViewById(R.id.dataRecyclerView);
        assertEquals(posts.length(), list.getAdapter().getItemCount());
        for (int i = 0; i < posts.length(); i++) {
            // Each bound row shows exactly the title then the date; any other visible text in the
            // row would fail the comparison.
            assertEquals(asList(posts.getJSONObject(i).getString("blog_title"), posts.getJSONObject(i).getString("blog_date")), texts(row(list, i)));
        }

        // Clicking the second row, not the first, checks that the started intent carries that
        // row's post.
        row(list, 1).findViewById(R.id.blogButton).performClick();
        Intent opened = nextStarted();
        assertEquals(Activity_Bloginfo.class.getName(), opened.getComponent().getClassName());
        // Robolectric records started intents without launching them, so the recorded intent is
        // replayed into a new Activity_Bloginfo.
        Activity_Bloginfo info = Robolectric.buildActivity(Activity_Bloginfo.class, opened).setup().get();
        JSONObject post = posts.getJSONObject(1);
        assertEquals(asList(post.getString("blog_title")), texts(info.findViewById(R.id.blTitle)));
        assertEquals(asList(post.getString("blog_date")), texts(info.findViewById(R.id.blDate)));
        assertEquals(asList(post.getString("blog_time")), texts(info.findViewById(R.id.blTime)));
        assertEquals(asList(post.getString("blog_description")), texts(info.findViewById(R.id.blDescription)));
    }

    @Test
    public void theBarsArrowClosesEachScreenAtOnce() {
        // The blog list, one post and the FAQ list all use the same toolbar id.
        for (Class<? extends AppCompatActivity> screen : asList(Spin_Activity_Blog.class, Activity_Bloginfo.class, Spin_Activity_Faqs.class)) {
            AppCompatActivity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup toolbar = activity.findViewById(R.id.toolbar);
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                // Every ImageButton in the toolbar is clicked; the navigation arrow is one of
                // them.
                if (toolbar.getChildAt(i) instanceof ImageButton) {
                    toolbar.getChildAt(i).performClick();
                }
            }
            // No wait before checking, so the finish must happen inside the click; the screen's
            // name tells which one stayed open.
            assertTrue(screen.getSimpleName(), activity.isFinishing());
        }
    }

    @Test
    public void reviewDialogShowsOnlyWhileActiveAndNotYetReviewed() {
        // No flag is set before the first screen, so both are at their defaults and no dialog may
        // appear.
        PrefConfig prefs = new PrefConfig(app);
        Robolectric.buildActivity(Activity_Bloginfo.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Active and already reviewed: still no dialog.
        prefs.slActiveReviewed(true);
        prefs.slAppReviewed(true);
        Robolectric.buildActivity(Activity_Bloginfo.class).setup();
        assertNull(ShadowDialog.getLatestDialog());

        // Active but not reviewed is the one case that shows it.
        prefs.slAppReviewed(false);
        Robolectric.buildActivity(Activity_Bloginfo.class).setup();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateNowStoresReviewedAndOpensTheStoreLaterLeavesItUnreviewed() throws Exception {
        PrefConfig prefs = new PrefConfig(app);
        prefs.slActiveReviewed(true);
        Robolectric.buildActivity(Activity_Bloginfo.class).setup();
        // Later closes the dialog and leaves the reviewed flag false, so the next visit asks
        // again.
        ShadowDialog.getLatestDialog().findViewById(R.id.rateLater).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(prefs.slAppReviewed());

        // The flags are unchanged, so a second visit shows the dialog again.
        Robolectric.buildActivity(Activity_Bloginfo.class).setup();
        // Rate now stores reviewed and starts a view intent for this package's web store page.
        ShadowDialog.getLatestDialog().findViewById(R.id.rateNow).performClick();
        assertTrue(prefs.slAppReviewed());
        assertEquals("http://play.google.com/store/apps/details?id=com.evvirex.spinandcoin.cmcoinmaster", nextStarted().getDataString());
    }

    @Test
    public void faqsListTheThreeEntriesOfConstantInOrder() {
        Spin_Activity_Faqs faqs = Robolectric.buildActivity(Spin_Activity_Faqs.class).setup().get();
        assertEquals("Faqs", faqs.getSupportActionBar().getTitle());
        ListView list = faqs.findViewById(R.id.listView);
        ListAdapter adapter = list.getAdapter();
        // Exactly three entries, each showing its title then its description.
        assertEquals(3, adapter.getCount());
        // A null convertView makes the adapter build a fresh row for each position.
        assertEquals(asList(Constant.titleOne, Constant.descriptionOne), texts(adapter.getView(0, null, list)));
        assertEquals(asList(Constant.titleTwo, Constant.descriptionTwo), texts(adapter.getView(1, null, list)));
        assertEquals(asList(Constant.titleThree, Constant.descriptionThree), texts(adapter.getView(2, null, list)));
    }
}
