/*
 * Tests PageListActivity under Robolectric against a local API server that each test starts on the
 * port `start` returns, with BaseUrl and userId saved so that the activity's requests reach it. A
 * test first marks pages done through the server's update route. It then opens the activity with
 * the extras a level carries and idles the main looper until a fresh PageListFragment with an
 * adapter fills the container. After that it checks row colours, clicks, tutorials, the
 * certificate, the rating dialog and the offline path. AppSession is a shared singleton, so
 * `reloadLevels` set in one test stays set for later code.
 */
package alrivik.abacus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.net.URL;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.abacus.fragment2.PageListFragment;
import app.abacus.fragment2.TutorialPlayerFragment;
import app.data.AppSession;
import app.util.PreferenceHelper;
import server.ApiServer;

/** A level's page screen, launched as LevelAdapter starts it, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PageListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private String base;

    @Before
    public void start() throws Exception {
        // The port comes from what `start` returns, so no fixed port is assumed; base ends in a
        // slash so routes append directly.
        base = "http://127.0.0.1:" + ApiServer.start(0) + "/";
        PreferenceHelper.putString(app, "BaseUrl", base);
        // This userId must match `userid=7` in `complete`, or the pages marked done would belong
        // to another user.
        PreferenceHelper.putString(app, "userId", "7");
    }

    @After
    public void stop() {
        ApiServer.stop();
    }

    private void complete(String pageId) throws Exception {
        // A plain GET whose reply is closed unread; only its effect on the server matters, and a
        // connection error fails the test.
        new URL(base + "index.php?r=page/update-user-status&userid=7&pageid=" + pageId).openStream().close();
    }

    private ActivityController<PageListActivity> open(String levelName, String levelId) throws InterruptedException {
        // The "level" extra is levelId minus one, so levelId "2" gives "Level 1"; a non-numeric
        // levelId throws NumberFormatException.
        Intent intent = new Intent(app, PageListActivity.class).putExtra("levelName", levelName)
                .putExtra("levelId", levelId).putExtra("level", "Level " + (Integer.parseInt(levelId) - 1));
        // `setup` runs create, start and resume; passing null to `awaitGrid` accepts whichever
        // grid arrives first.
        ActivityController<PageListActivity> controller = Robolectric.buildActivity(PageListActivity.class, intent).setup();
        awaitGrid(controller.get(), null);
        return controller;
    }

    /** Idles the main looper (replies are posted to it) until done holds. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // Each pass advances looper time by 10 ms and also sleeps 10 ms of real time so the
        // server's reply can arrive; 300 passes give at least 3 s of real waiting.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        // A last 50 ms idle runs work posted just after the condition turned true, before the
        // final check.
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        assertTrue(done.getAsBoolean());
    }

    /** Waits for a page grid from a new reply (each reply shows a new PageListFragment). */
    private static RecyclerView awaitGrid(PageListActivity activity, Fragment old) throws InterruptedException {
        // The identity check against `old` makes a reload count only once a new fragment has
        // replaced the old one, and a non-null adapter means its reply is bound.
        await(() -> shown(activity) instanceof PageListFragment && shown(activity) != old
                && ((PageListFragment) shown(activity)).adapter != null);
        return ((PageListFragment) shown(activity)).binding.recyclerView;
    }

    private static Fragment shown(PageListActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.flContainer);
    }

    private static View page(RecyclerView grid, int position) {
        // `findViewHolderForAdapterPosition` gives null for a row that is not laid out, which
        // would throw here; the tests only use positions 0 to 2.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private int colour(RecyclerView grid, int position) {
        // A row's status shows only as its title's text colour, so colours are compared against
        // the level_done, level_open and level_lock resources.
        return ((TextView) page(grid, position).findViewById(R.id.rowTitle)).getCurrentTextColor();
    }

    private void resolves(String uri) {
        // With `checkActivities(true)`, an ACTION_VIEW for this URI then resolves while other URIs
        // do not, which drives the app's fallback between two links.
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new android.content.pm.ActivityInfo();
        info.activityInfo.packageName = "viewer";
        info.activityInfo.name = "Viewer";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void pageGridOpensTheOpenPageAndReloadsWhenAPageIsDone() throws Exception {
        // With page 3 done, level 2's rows read done, open, locked, and the open row is page id 4.
        complete("3");
        ActivityController<PageListActivity> controller = open("2", "2");
        PageListActivity activity = controller.get();
        RecyclerView grid = awaitGrid(activity, null);
        assertEquals("Level 2", activity.binding.header.tvTitle.getText().toString());
        assertTrue(PreferenceHelper.getString(app, app.getString(R.string.level_videos), "").contains("level1-hi"));
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(app.getColor(R.color.level_done), colour(grid, 0));
        assertEquals(app.getColor(R.color.level_open), colour(grid, 1));
        assertEquals(app.getColor(R.color.level_lock), colour(grid, 2));

        // The locked row and the done row start nothing; only the latest toast is checked, which
        // is the done row's.
        page(grid, 2).performClick();
        page(grid, 0).performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals(app.getString(R.string.page_completed), ShadowToast.getTextOfLatestToast());
        page(grid, 1).performClick();
        Intent quiz = shadowOf(app).getNextStartedActivity();
        assertEquals(AbacusDetailActivity.class.getName(), quiz.getComponent().getClassName());
        // The five extras are joined with "|" so one assertion covers name, page id, level id,
        // timer flag and timer value.
        assertEquals("Page 2|4|2|1|10", quiz.getStringExtra("page_name") + "|" + quiz.getStringExtra("page_id") + "|"
                + quiz.getStringExtra("level_id") + "|" + quiz.getStringExtra("timer_on") + "|" + quiz.getStringExtra("timer"));

        complete("4");
        AppSession.getInstance().reloadLevels = true;
        // `reloadLevels` makes the resume refetch, and the current fragment is passed as `old` so
        // the wait lasts until its replacement arrives.
        controller.pause().resume();
        grid = awaitGrid(activity, shown(activity));
        assertEquals(app.getColor(R.color.level_done), colour(grid, 1));
        assertEquals(app.getColor(R.color.level_open), colour(grid, 2));
    }

    @Test
    public void tutorialsTabListsTheLevelsVideosAndHomeBringsTheGridBack() throws Exception {
        PageListActivity activity = open("2", "2").get();
        activity.binding.tutorialLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, dialog.getListView().getCount());
        assertEquals("Hindi", dialog.getListView().getAdapter().getItem(1));
        // Without activity checks, the Hindi entry starts the app-scheme link built from the video
        // id.
        shadowOf(dialog.getListView()).performItemClick(1);
        assertEquals("vnd.youtube:level1-hi", shadowOf(app).getNextStartedActivity().getDataString());

        // Only the web link resolves now, so choosing the first entry ends on the web link.
        shadowOf(app).checkActivities(true);
        resolves("http://www.youtube.com/watch?v=level1-en");
        activity.binding.tutorialLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(dialog.getListView()).performItemClick(0);
        assertEquals("http://www.youtube.com/watch?v=level1-en", shadowOf(app).getNextStartedActivity().getDataString());

        activity.binding.homeLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof PageListFragment);

        // Level 1 has no videos: the tutorial tab still swaps in TutorialPlayerFragment but toasts
        // no_tut_found.
        PageListActivity empty = open("1", "1").get();
        empty.binding.tutorialLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(empty) instanceof TutorialPlayerFragment);
        assertEquals(app.getString(R.string.no_tut_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificateOpensOnceTheLevelIsDoneElseItsMessageShows() throws Exception {
        complete("1");
        ActivityController<PageListActivity> controller = open("1", "1");
        PageListActivity activity = controller.get();
        assertEquals("Download Certificate", activity.binding.header.tvRight.getText().toString());
        // Only page 1 is done, so the server's reply yields the "complete every page" toast,
        // awaited because the reply comes asynchronously.
        activity.binding.header.tvRight.performClick();
        await(() -> ShadowToast.shownToastCount() > 0);
        assertEquals("Complete every page of this level to get its certificate", ShadowToast.getTextOfLatestToast());

        complete("2");
        AppSession.getInstance().reloadLevels = true;
        controller.pause().resume();
        RecyclerView grid = awaitGrid(activity, shown(activity));
        assertEquals(app.getColor(R.color.level_done), colour(grid, 1));
        activity.binding.header.tvRight.performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Once page 2 is done too, the button opens a certificate URL built from base, the level
        // id and the saved userId.
        assertEquals(base + "certificate?levelid=1&userid=7", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void backIconAsksForARatingThenCloses() throws Exception {
        // One entry per pass: pass 0 presses positive with no activity checks, pass 1 presses
        // positive when only the web link resolves, and pass 2 presses negative, which starts
        // nothing.
        String[] expected = {"market://details?id=alrivik.abacus", "http://play.google.com/store/apps/details?id=alrivik.abacus", null};
        for (int button = 0; button < 3; button++) {
            if (button == 1) {
                // Activity checks stay on for pass 2 as well, which does not matter because the
                // negative button starts nothing.
                shadowOf(app).checkActivities(true);
                resolves(expected[1]);
            }
            PageListActivity activity = open("2", "2").get();
            activity.binding.header.ivLeft.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertEquals("Please, rate the application at PlayStore.",
                    ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
            assertEquals(app.getColor(R.color.colorPrimary), dialog.getButton(Dialog.BUTTON_NEGATIVE).getCurrentTextColor());
            dialog.getButton(button < 2 ? Dialog.BUTTON_POSITIVE : Dialog.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent store = shadowOf(app).getNextStartedActivity();
            assertEquals(expected[button], store == null ? null : store.getDataString());
            // Every choice, including negative, finishes the activity.
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void withoutNetworkItSaysSoAndCloses() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the activity sees no connection, toasts, and finishes
        // without making a request.
        shadowOf(cm).setActiveNetworkInfo(null);
        // Built directly rather than through `open`, which would wait for a grid that never comes.
        PageListActivity activity = Robolectric.buildActivity(PageListActivity.class,
                new Intent(app, PageListActivity.class).putExtra("levelName", "2").putExtra("levelId", "2")).setup().get();
        assertEquals(app.getString(R.string.no_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
