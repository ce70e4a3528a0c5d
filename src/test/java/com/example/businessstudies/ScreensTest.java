/*
 * Checks the three list screens end to end under Robolectric: the launcher grid, and the
 * subject-type and chapter screens fetching JSON from a local ContentServer. Fixed bodies cover a
 * normal list, status false, empty data, a 404 and a body that is not JSON, along with the toast
 * each failure shows. The static helpers lay out a grid so its rows exist, read a row's name and
 * click a row to capture the Intent it starts. AppStart reuses these helpers.
 */
package com.example.businessstudies;

import static com.example.businessstudies.ContentServer.utf8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.businessstudies.Activities.ChaptersActivity;
import com.example.businessstudies.Activities.MainActivity;
import com.example.businessstudies.Activities.SubjectTypeActivity;
import com.example.businessstudies.Activities.pdfViewr;
import com.example.businessstudies.Utility.Constants;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import ncert.cbse.classes.businessstudies.book.pdf.R;

/** The class subjects, a subject's types and its chapters. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The links need not answer, because the tests only read them back from the started Intent.
     */
    private static final String TYPES = "{\"status\": true, \"data\": ["
            + "{\"name\": \"Part 1\", \"image\": \"http://localhost:1/p1.png\", \"link\": \"http://localhost:1/c1.json\"},"
            + "{\"name\": \"Part 2\", \"image\": \"http://localhost:1/p2.png\", \"link\": \"http://localhost:1/c2.json\"}]}";
    /**
     * Chapter rows use pdf_link rather than link, and the last test turns TYPES into chapters by
     * renaming that key.
     */
    private static final String CHAPTERS = "{\"status\": true, \"data\": ["
            + "{\"name\": \"Chapter 1\", \"image\": \"http://localhost:1/c.png\", \"pdf_link\": \"http://localhost:1/one.pdf\"},"
            + "{\"name\": \"Chapter 2\", \"image\": \"http://localhost:1/c.png\", \"pdf_link\": \"http://localhost:1/two.pdf\"},"
            + "{\"name\": \"Chapter 3\", \"image\": \"http://localhost:1/c.png\", \"pdf_link\": \"http://localhost:1/three.pdf\"}]}";
    /**
     * Saved so that tearDown can undo the tests that repoint it.
     */
    private final String classURL = Constants.classURL;
    private ContentServer server;

    @Before
    public void setUp() throws Exception {
        // The screens' AsyncTasks run at once, so each screen has its answer when it is started.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // One server serves every path, and /missing is left out so that it answers 404.
        server = new ContentServer(Map.of("/types", utf8(TYPES), "/chapters", utf8(CHAPTERS),
                "/false", utf8("{\"status\": false}"), "/empty", utf8("{\"status\": true, \"data\": []}"),
                "/text", utf8("no json")));
    }

    @After
    public void tearDown() {
        server.close();
        // Restores the static URL; otherwise later tests would fetch from a closed server.
        Constants.classURL = classURL;
    }

    /**
     * Extras come in name and value pairs, such as "LINK", url, "chapName", "Part 1", so their
     * count must be even.
     */
    private static <T extends Activity> T start(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * RecyclerView creates rows only on layout, so the grid is first laid out at 1080 by 1920; a
     * position off that area has no holder, and the lookup then returns null.
     */
    static View row(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    static String name(RecyclerView grid, int position) {
        return ((TextView) row(grid, position).findViewById(R.id.tv_itemSubjName)).getText().toString();
    }

    /**
     * Clicks the row's iv_rectangle and returns the Intent Robolectric recorded, without starting
     * that screen.
     */
    static Intent tap(Activity activity, RecyclerView grid, int position) {
        row(grid, position).findViewById(R.id.iv_rectangle).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherListsSubjectsAndOpensSubjectTypes() {
        MainActivity activity = start(MainActivity.class);
        RecyclerView grid = activity.findViewById(R.id.rv_ClassSubject);

        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // The sixteen names come from class_subjects, where position 0 is Accountancy and position
        // 2 is Business Studies.
        assertEquals(16, grid.getAdapter().getItemCount());
        assertEquals("Accountancy", name(grid, 0));
        Intent next = tap(activity, grid, 2);
        assertEquals(SubjectTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Business Studies", next.getStringExtra("subjClickType"));
        // Every subject passes the same shared link, so only subjClickType tells them apart.
        assertEquals(Constants.classURL, next.getStringExtra("LINK"));
    }

    @Test
    public void subjectTypesAreFetchedAndOpenChapters() {
        Constants.classURL = server.url("/types");
        // The LINK extra is also set here, while the later tests show the screen using
        // Constants.classURL when no extra is given.
        SubjectTypeActivity activity = start(SubjectTypeActivity.class, "LINK", Constants.classURL);
        RecyclerView grid = activity.findViewById(R.id.rv_SubjType);

        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Part 1", name(grid, 0));
        assertEquals("Part 2", name(grid, 1));
        // The loading dialog must be closed once the list arrives.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        Intent next = tap(activity, grid, 1);
        assertEquals(ChaptersActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://localhost:1/c2.json", next.getStringExtra("LINK"));
        // Tapping Part 2 passes its link and its name, and the chapter screen puts that name in
        // its title.
        assertEquals("Part 2", next.getStringExtra("chapName"));
    }

    @Test
    public void chaptersAreFetchedAndOpenThePdf() {
        ChaptersActivity activity = start(ChaptersActivity.class, "LINK", server.url("/chapters"), "chapName", "Part 1");
        RecyclerView grid = activity.findViewById(R.id.rv_Chapter);

        // The title is "Chapters of " followed by chapName.
        assertEquals("Chapters of Part 1", ((TextView) activity.findViewById(R.id.tv_bar)).getText().toString());
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("Chapter 3", name(grid, 2));
        Intent next = tap(activity, grid, 1);
        assertEquals(pdfViewr.class.getName(), next.getComponent().getClassName());
        // A chapter's pdf_link travels as PDFLink, the extra the PDF screen reads.
        assertEquals("http://localhost:1/two.pdf", next.getStringExtra("PDFLink"));
    }

    @Test
    public void falseStatusOrEmptyDataSaysComingSoonAndSetsNoAdapter() {
        Constants.classURL = server.url("/false");
        // Started with no extras, so the screen fetches Constants.classURL, which now points at
        // /false.
        SubjectTypeActivity types = start(SubjectTypeActivity.class);
        // Status false and an empty data array give the same toast and leave the grid with no
        // adapter.
        assertEquals("coming soon...please try again", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) types.findViewById(R.id.rv_SubjType)).getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Reset so that the next check cannot pass on the earlier toast.
        ShadowToast.reset();
        ChaptersActivity chapters = start(ChaptersActivity.class, "LINK", server.url("/empty"), "chapName", "Part 1");
        assertEquals("coming soon...please try again", ShadowToast.getTextOfLatestToast());
        assertNull(((RecyclerView) chapters.findViewById(R.id.rv_Chapter)).getAdapter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedRequestOrNoJsonSaysObjectNull() {
        // /missing answers 404 and /text is not JSON; WebService hands both to the screens as a
        // null root, which they report as "Object null".
        for (String path : new String[] {"/missing", "/text"}) {
            ShadowToast.reset();
            Constants.classURL = server.url(path);
            start(SubjectTypeActivity.class);
            assertEquals("Object null", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());

            ShadowToast.reset();
            ChaptersActivity activity = start(ChaptersActivity.class, "LINK", server.url(path), "chapName", "Part 1");
            assertEquals("Object null", ShadowToast.getTextOfLatestToast());
            assertNull(((RecyclerView) activity.findViewById(R.id.rv_Chapter)).getAdapter());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void secondResponseReplacesTheList() throws Exception {
        ChaptersActivity activity = start(ChaptersActivity.class, "LINK", server.url("/chapters"), "chapName", "Part 1");
        // A second callback must replace the three chapters with TYPES' two rows rather than
        // append them, which would make five.
        activity.OnResponose(new JSONObject(TYPES.replace("\"link\"", "\"pdf_link\"")), server.url("/chapters"));

        RecyclerView grid = activity.findViewById(R.id.rv_Chapter);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("Part 2", name(grid, 1));
    }
}
