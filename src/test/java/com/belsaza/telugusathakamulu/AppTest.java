/*
 * Drives the real screens under Robolectric against the seeded database: the launcher list, a
 * collection's items, the detail screen's read marking and bookmark toggle, the bookmarks screen
 * and its up target, the launcher's embedded bookmarks, card images and the night-mode switch. It
 * also checks a few preference, network and model helpers. Screens talk through static
 * ApplicationConstants fields and started intents, so the tests reset those statics first and
 * follow each started intent by hand. Expected titles come from the seed data, with collection and
 * item ids one-based as stored.
 */
package com.belsaza.telugusathakamulu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.belsaza.telugusathakamulu.adapters.CardArrayAdapter;
import com.belsaza.telugusathakamulu.beans.PrefManager;
import com.belsaza.telugusathakamulu.beans.Utility;
import com.belsaza.telugusathakamulu.constants.ApplicationConstants;
import com.belsaza.telugusathakamulu.model.Bookmark;
import com.belsaza.telugusathakamulu.model.Card;
import com.belsaza.telugusathakamulu.model.RemedieModel;
import com.belsaza.telugusathakamulu.ui.activity.BookmarkActivity;
import com.belsaza.telugusathakamulu.ui.activity.DetailActivity;
import com.belsaza.telugusathakamulu.ui.activity.MainActivity;
import com.belsaza.telugusathakamulu.ui.activity.TypesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Screens read and write these statics, so each test begins with collection 0, item 0 and no
     * pending theme change.
     */
    @Before
    public void resetSharedState() {
        ApplicationConstants.THEME_CHANGED = false;
        ApplicationConstants.type_id = 0;
        ApplicationConstants.sub_type_id = 0;
    }

    private static <T extends Activity> T start(Class<T> type) {
        // setup runs the activity through create, start and resume so its views and menu exist.
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Starts the screen that the given one asked for, as Android would. */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> T follow(Activity from) throws Exception {
        // Takes the next intent the activity started and builds the activity its component names,
        // passing the intent along so its extras arrive too.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return (T) Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static MenuItem menuItem(Activity activity, int id) {
        // Running pending main-thread work first lets a menu invalidation take effect before the
        // item is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(id);
    }

    /** Opens an item (one-based ids) and bookmarks it from its menu. */
    private static DetailActivity bookmark(int typeId, int subTypeId) {
        // The shared type id is zero-based, so bookmark(2, 3) stores 1 here and DetailActivity
        // adds 1 back. The item id passes through one-based.
        ApplicationConstants.type_id = typeId - 1;
        ApplicationConstants.sub_type_id = subTypeId;
        DetailActivity detail = start(DetailActivity.class);
        // The menu item toggles, so this adds a bookmark only when the item has none.
        shadowOf(detail).clickMenuItem(R.id.action_view);
        return detail;
    }

    private List<Bookmark> bookmarks() {
        // A new cursor starts before its first row, so fromCursor returns every bookmark in rowid
        // order.
        return Bookmark.fromCursor(new DataBaseHelper(context).getAllBookMarks());
    }

    private static View row(ListView list, int position) {
        // Building the row from the adapter with no recycled view reflects the current data, even
        // for rows the list has not laid out.
        return list.getAdapter().getView(position, null, list);
    }

    @Test
    public void launcherListsTheCollections() {
        MainActivity main = start(MainActivity.class);
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // Three seeded collections, all laid out as children of the list.
        assertEquals(3, list.getChildCount());
        assertEquals("Verses on Learning", ((TextView) list.getChildAt(1).findViewById(R.id.itemName)).getText().toString());
        assertFalse(menuItem(main, R.id.action_view).isVisible());
    }

    @Test
    public void tappedCollectionOpensItsItems() throws Exception {
        MainActivity main = start(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(1).performClick();
        // The row click must have started the items screen for the second collection.
        TypesActivity types = follow(main);
        ListView items = types.findViewById(R.id.card_listView);
        assertEquals(3, items.getCount());
        // Position 1 is the collection's second item.
        assertEquals("Drop by Drop", ((TextView) row(items, 1).findViewById(R.id.line1)).getText().toString());
    }

    @Test
    public void openedItemIsMarkedRead() throws Exception {
        // Zero-based 1 selects the collection stored with id 2.
        ApplicationConstants.type_id = 1;
        ActivityController<TypesActivity> types = Robolectric.buildActivity(TypesActivity.class).setup();
        ListView items = types.get().findViewById(R.id.card_listView);
        assertEquals(View.GONE, row(items, 1).findViewById(R.id.read).getVisibility());
        // Clicking position 1 sets item id 2 and opens the detail screen.
        items.performItemClick(null, 1, 1);
        DetailActivity detail = follow(types.get());
        assertEquals("Drop by Drop", detail.getSupportActionBar().getTitle());
        assertTrue(((TextView) detail.findViewById(R.id.text)).getText().toString().startsWith("Drop by drop"));
        // Pausing and resuming the items screen runs its onResume, which refreshes the rows.
        // Idling lets the relayout happen.
        types.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the opened row shows the read marker.
        assertEquals(View.VISIBLE, items.getChildAt(1).findViewById(R.id.read).getVisibility());
        assertEquals(View.GONE, items.getChildAt(0).findViewById(R.id.read).getVisibility());
    }

    @Test
    public void detailMenuAddsAndRemovesItsBookmark() {
        // Collection 2, item 3 is The Question in the seed data.
        DetailActivity detail = bookmark(2, 3);
        List<Bookmark> saved = bookmarks();
        assertEquals(1, saved.size());
        assertEquals("The Question", saved.get(0).getName());
        assertEquals("logo", saved.get(0).getImageName());
        // The stored ids are one-based, matching the arguments given.
        assertEquals(2, saved.get(0).getType_id());
        assertEquals(3, saved.get(0).getSub_type_id());
        MenuItem item = menuItem(detail, R.id.action_view);
        assertTrue(item.isVisible());
        // After adding, the menu title offers removal.
        assertEquals("Remove bookmark", item.getTitle().toString());
        // A second click removes the bookmark and restores the Bookmark title.
        shadowOf(detail).clickMenuItem(R.id.action_view);
        assertTrue(bookmarks().isEmpty());
        assertEquals("Bookmark", menuItem(detail, R.id.action_view).getTitle().toString());
    }

    @Test
    public void bookmarksScreenListsBookmarksAndOpensOne() throws Exception {
        // Two bookmarks are made. The second call's detail screen stays open so the bookmarks list
        // can be reached from its menu.
        bookmark(1, 2);
        DetailActivity detail = bookmark(3, 1);
        shadowOf(detail).clickMenuItem(R.id.action_bookmarks_list);
        BookmarkActivity screen = follow(detail);
        ListView list = screen.findViewById(R.id.card_listView);
        assertEquals(2, list.getCount());
        // Rowid order puts the first bookmark, collection 1 item 2, first.
        assertEquals("The Open Hand", ((TextView) row(list, 0).findViewById(R.id.line1)).getText().toString());
        // The second entry shows as read because bookmark() opened it, and opening an item marks
        // it read.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.read).getVisibility());
        // Position 1 holds collection 3, item 1.
        list.performItemClick(null, 1, 1);
        DetailActivity opened = follow(screen);
        assertEquals("The Old Friend", opened.getSupportActionBar().getTitle());
    }

    @Test
    public void bookmarksScreenWithoutBookmarksSaysSoAndListsThemOnReturn() throws Exception {
        MainActivity main = start(MainActivity.class);
        shadowOf(main).clickMenuItem(R.id.action_bookmarks_list);
        // The controller is kept so the screen can be paused and resumed after a bookmark is
        // added.
        ActivityController<BookmarkActivity> screen = Robolectric.buildActivity(BookmarkActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // With no bookmarks the list view is absent and an empty message shows instead.
        assertNull(screen.get().findViewById(R.id.card_listView));
        assertTrue(shadowOf(screen.get().getWindow().getDecorView()).innerText().contains("No bookmarks yet"));
        bookmark(2, 1);
        // Resuming reloads the bookmarks, so the list appears with the new entry.
        screen.pause().resume();
        ListView list = screen.get().findViewById(R.id.card_listView);
        assertEquals(1, list.getCount());
        assertTrue(list.isShown());
        assertNotNull(((Toolbar) screen.get().findViewById(R.id.toolbar)).getNavigationIcon());
    }

    @Test
    public void upFromBookmarksReturnsToTheOpeningScreen() throws Exception {
        DetailActivity detail = bookmark(1, 1);
        shadowOf(detail).clickMenuItem(R.id.action_bookmarks_list);
        BookmarkActivity screen = follow(detail);
        // The up target names the screen that started the list, here the detail screen.
        assertEquals(DetailActivity.class.getName(), screen.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void launcherShowsBookmarksAndReloadsThemOnReturn() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The launcher embeds the bookmarks view, which starts empty.
        assertTrue(shadowOf(main.get().getWindow().getDecorView()).innerText().contains("No bookmarks yet"));
        bookmark(2, 1);
        // Resuming the launcher reloads its embedded bookmarks.
        main.pause().resume();
        ListView list = main.get().findViewById(R.id.card_listView);
        assertTrue(list.isShown());
        assertEquals("The Lamp", ((TextView) row(list, 0).findViewById(R.id.line1)).getText().toString());
        list.performItemClick(null, 0, 0);
        assertEquals("The Lamp", AppTest.<DetailActivity>follow(main.get()).getSupportActionBar().getTitle());
    }

    @Test
    public void cardRowShowsItsImageOrTheLogo() {
        CardArrayAdapter adapter = new CardArrayAdapter(context, R.layout.list_item_card);
        // An image name resolves to the drawable of that name, and a null one falls back to the
        // logo.
        adapter.add(new Card("named", "ic_read"));
        adapter.add(new Card("unnamed", null));
        ImageView named = adapter.getView(0, null, null).findViewById(R.id.thumbnail);
        ImageView unnamed = adapter.getView(1, null, null).findViewById(R.id.thumbnail);
        assertEquals(R.drawable.ic_read, shadowOf(named.getDrawable()).getCreatedFromResId());
        assertEquals(R.drawable.logo, shadowOf(unnamed.getDrawable()).getCreatedFromResId());
    }

    private static void assertLook(MainActivity main, boolean light, int rowColor) {
        TypedValue value = new TypedValue();
        // isLightTheme is nonzero for a light theme, so the check tells which theme the activity
        // was created with.
        main.getTheme().resolveAttribute(android.support.v7.appcompat.R.attr.isLightTheme, value, true);
        assertEquals(light, value.data != 0);
        View row = ((RecyclerView) main.findViewById(R.id.recyclerView)).getChildAt(0);
        // The first collection row's background is white in the light theme and 0xFF212121 in the
        // dark one.
        assertEquals(rowColor, ((ColorDrawable) row.getBackground()).getColor());
    }

    @Test
    public void nightModeTogglesPersistsAndRecreatesTheBackStack() throws Exception {
        // A second launcher underneath, used to check that screens further back react to the
        // switch too.
        ActivityController<MainActivity> below = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = start(MainActivity.class);
        assertLook(main, true, 0xFFFFFFFF);
        // Toggling night mode finishes this screen and saves theme 2 along with the night-mode
        // flag.
        shadowOf(main).clickMenuItem(R.id.action_mode);
        assertTrue(main.isFinishing());
        assertEquals(2, Utility.getTheme(context));
        assertTrue(new PrefManager(context).isNightModeEnable());
        // The relaunched launcher uses the dark theme.
        MainActivity dark = follow(main);
        assertLook(dark, false, 0xFF212121);
        // Resumed after the change, the screen underneath finishes as well instead of staying in
        // the old theme.
        below.pause().resume();
        assertTrue(below.get().isFinishing());
        // Toggling again restores theme 1 and clears the flag.
        shadowOf(dark).clickMenuItem(R.id.action_mode);
        assertEquals(1, Utility.getTheme(context));
        assertFalse(new PrefManager(context).isNightModeEnable());
        assertLook(AppTest.<MainActivity>follow(dark), true, 0xFFFFFFFF);
    }

    @Test
    public void firstLaunchFlagStartsTrueAndPersists() {
        // A fresh preference store reports a first launch, and the saved false holds across new
        // PrefManager instances.
        assertTrue(new PrefManager(context).isFirstTimeLaunch());
        new PrefManager(context).setFirstTimeLaunch(false);
        assertFalse(new PrefManager(context).isFirstTimeLaunch());
    }

    @Test
    public void networkIsAvailableOnlyWithAConnectedNetwork() {
        assertTrue(ApplicationConstants.isNetworkAvailable(context));
        for (NetworkInfo info : ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            // Disconnecting every network makes the helper report none.
            shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        assertFalse(ApplicationConstants.isNetworkAvailable(context));
    }

    @Test
    public void fromCursorIdReadsTheFirstRow() {
        Cursor cursor = new DataBaseHelper(context).getAllRemedies();
        // Parking the cursor on its last row shows which row fromCursorId reads by itself, rather
        // than the row it is handed.
        cursor.moveToLast();
        RemedieModel model = RemedieModel.fromCursorId(cursor);
        assertEquals("Verses on Kindness", model.getRemedieType());
        assertEquals("logo", model.getImage_name());
    }
}
