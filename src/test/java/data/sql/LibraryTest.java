/*
 * Robolectric tests that check, against an in-memory SQLite database and a test application
 * context, that SqlDatabase and BoundQuery store each supported Java value type and refuse others,
 * that NoOpListener rejects null, how ImageAssets sets its folder and bitmaps, and what the name
 * lookup and service loading helpers return.
 */
package data.sql;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.call.ConstantNames;
import app.call.Strings;
import app.core.NoOpListener;
import app.event.Event;
import db.SqlDatabase;
import e2.e0_2;
import exec.Bindings;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;
import ui.lottie.ImageAssets;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void boundQueryInsertsEachValueTypeAndRefusesOthers() {
        // Passing null to create gives an in-memory database, so each test run starts with no
        // tables.
        SQLiteDatabase platform = SQLiteDatabase.create(null);
        // The columns have no declared types, so each value keeps the storage class it was bound
        // with and the reads below see exactly what was bound.
        platform.execSQL("CREATE TABLE t (a, b, c, d, e, f, g, h, i, j)");
        SqlDatabase database = new SqlDatabase(platform);
        String insert = "INSERT INTO t VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
        byte[] blob = {1, 2};
        // insertRow returns the database it was built on, which the assertSame checks.
        assertSame(database, new BoundQuery(database, insert)
                .insertRow(new Bindings(null, blob, 1.5f, 2.5d, 3L, 4, (short) 5, (byte) 6, "s", true)));
        try (Cursor row = platform.rawQuery("SELECT * FROM t", null)) {
            row.moveToFirst();
            assertTrue(row.isNull(0));
            assertArrayEquals(blob, row.getBlob(1));
            assertEquals(1.5, row.getDouble(2), 0);
            assertEquals(2.5, row.getDouble(3), 0);
            // Columns 4 to 7 hold the long 3, int 4, short 5 and byte 6, so each stored value is
            // its column minus one; for example column 4 gives 3.
            for (int column = 4; column < 8; column++) {
                assertEquals(column - 1, row.getLong(column));
            }
            assertEquals("s", row.getString(8));
            // The boolean true comes back as the integer 1.
            assertEquals(1, row.getLong(9));
        }
        // A char is not a bindable type; the message shows the failing position counted from 1,
        // here the second placeholder.
        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> database.put("INSERT INTO t (a, b) VALUES (?, ?)", new Bindings("x", 'c')));
        assertTrue(refused.getMessage().startsWith("Cannot bind c at index 2"));
        // A statement with no placeholders still runs with an empty Bindings and adds the second
        // row.
        database.put("INSERT INTO t (a) VALUES (7)", new Bindings());
        // Binding null arguments to a query built without a database is expected not to throw.
        new BoundQuery("SELECT 1").bindArgs(null);
        // Two rows: the typed insert and the literal insert; the refused insert added nothing.
        assertEquals(2, platform.rawQuery("SELECT * FROM t", null).getCount());
    }

    @Test
    public void noOpListenerIgnoresEventsAndRefusesNull() {
        NoOpListener.instance.handle(new Event());
        // The listener ignores any real event, but a null event throws.
        assertThrows(NullPointerException.class, () -> NoOpListener.instance.handle(null));
    }

    @Test
    public void imageAssetsFolderViewAndBitmaps() {
        Drawable.Callback notAView = new Drawable.Callback() {
            public void invalidateDrawable(Drawable who) { }
            public void scheduleDrawable(Drawable who, Runnable what, long when) { }
            public void unscheduleDrawable(Drawable who, Runnable what) { }
        };
        Map<String, e0_2> images = new HashMap<>();
        images.put("img_0", new e0_2());
        // The callback here is not a View, so the folder gains a trailing slash, the image map
        // comes out empty and no context is taken.
        ImageAssets detached = new ImageAssets(notAView, "images", null, images);
        assertEquals("images/", detached.assetsFolder);
        assertTrue(detached.images.isEmpty());
        assertNull(detached.context);

        // With a real View the folder already ends in a slash and is kept without a second one.
        ImageAssets assets = new ImageAssets(new View(RuntimeEnvironment.getApplication()), "images/", null, images);
        assertEquals("images/", assets.assetsFolder);
        Bitmap bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // updateBitmap returns the bitmap it was given and stores it on that image's entry, as the
        // next line checks.
        assertSame(bitmap, assets.updateBitmap("img_0", bitmap));
        assertSame(bitmap, images.get("img_0").d);
    }

    @Test
    public void namesAppendPairAndServices() {
        // Codes with no name give the string "null", not a null reference.
        assertEquals("RUNNING", Strings.stateName(3));
        assertEquals("null", Strings.stateName(4));
        assertEquals("SCO_CONNECTED", ConstantNames.audioStateName(7));
        assertEquals("null", ConstantNames.audioStateName(0));
        assertEquals("DROP_WORK_REQUEST", ConstantNames.workRequestName(2));
        assertEquals("null", ConstantNames.workRequestName(3));
        // appendPair appends both strings to the builder and returns the result, so "x" with "a"
        // and "b" gives "xab".
        assertEquals("xab", Strings.appendPair(new StringBuilder("x"), "a", "b"));
        Iterator services = ConstantNames.loadServices();
        assertTrue(services.next() instanceof AndroidExceptionPreHandler);
    }
}
