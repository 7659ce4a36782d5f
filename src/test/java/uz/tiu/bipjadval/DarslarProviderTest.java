/*
 * Exercises the lesson content provider through the application's ContentResolver under
 * Robolectric, as another app would. The tests check that the provider is exported, that delete
 * and update change nothing, the column names and order, item URIs with a projection, both MIME
 * types, the _id that insert hands out, and inserts made from several threads at once. Expected
 * names come from the same dars_nomlari array the provider reads.
 */
package uz.tiu.bipjadval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DarslarProviderTest {

    /**
     * The collection URI. Item URIs are this plus one _id segment, as Uri.withAppendedPath builds
     * below.
     */
    private static final Uri DARSLAR = Uri.parse("content://uz.tiu.bipjadval.darslar/darslar");
    private final ContentResolver hal = RuntimeEnvironment.getApplication().getContentResolver();
    private final String[] nomlar =
            RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.dars_nomlari);

    /** Job 9: other apps reach all rows in stored column order from _id 1; delete and update
     *  change nothing. */
    @Test
    public void hammaDarslar() {
        // Flags 0 asks for no extra metadata. exported must be true, or apps outside this package
        // cannot resolve the authority.
        assertTrue(RuntimeEnvironment.getApplication().getPackageManager()
                .resolveContentProvider(DarslarProvider.AVTORITET, 0).exported);
        // A null selection would normally mean every row, so a count of 0 shows the delete touched
        // nothing.
        assertEquals(0, hal.delete(DARSLAR, null, null));
        assertEquals(0, hal.update(DARSLAR, new ContentValues(), null, null));
        try (Cursor c = hal.query(DARSLAR, null, null, null, null)) {
            assertEquals(5, c.getCount());
            // Arrays.toString pins both the column names and their stored order in one string.
            assertEquals("[_id, nomi, vaqt, xona]", java.util.Arrays.toString(c.getColumnNames()));
            c.moveToFirst();
            // Ids start at 1, so the row holding nomlar[0] has _id 1, and _id n maps to nomlar[n -
            // 1].
            assertEquals(1, c.getInt(0));
            assertEquals(nomlar[0], c.getString(1));
        }
        assertEquals("vnd.android.cursor.dir/vnd.uz.tiu.dars", hal.getType(DARSLAR));
    }

    /** An item URI keeps only its _id, in the projection's order; an unknown _id gives none. */
    @Test
    public void bittaDarsProeksiyaBilan() {
        Uri uchinchi = Uri.withAppendedPath(DARSLAR, "3");
        // The projection asks for nomi before _id, so the cursor columns follow the projection
        // order, not the stored order. _id 3 gives nomlar[2].
        try (Cursor c = hal.query(uchinchi, new String[]{"nomi", "_id"}, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals(nomlar[2], c.getString(0));
            assertEquals(3, c.getInt(1));
        }
        // An _id past the last row gives an empty cursor, not an exception.
        try (Cursor c = hal.query(Uri.withAppendedPath(DARSLAR, "99"), null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        assertEquals("vnd.android.cursor.item/vnd.uz.tiu.dars", hal.getType(uchinchi));
    }

    /** Insert appends _id 6 after five rows, which can then be queried; other URIs are refused. */
    @Test
    public void qoshishVaNotogriUri() {
        ContentValues v = new ContentValues();
        v.put("nomi", "Kimyo");
        // The provider starts with five rows, so the new row gets _id 6 and the returned URI is
        // the collection URI plus "6".
        Uri yangi = hal.insert(DARSLAR, v);
        assertEquals(Uri.withAppendedPath(DARSLAR, "6"), yangi);
        try (Cursor c = hal.query(yangi, new String[]{"nomi"}, null, null, null)) {
            c.moveToFirst();
            assertEquals("Kimyo", c.getString(0));
        }
        // Inserting on an item URI, or querying an unknown path, must throw
        // IllegalArgumentException through the resolver.
        assertThrows(IllegalArgumentException.class, () -> hal.insert(yangi, v));
        assertThrows(IllegalArgumentException.class, () -> hal.query(
                Uri.parse("content://uz.tiu.bipjadval.darslar/xonalar"), null, null, null, null));
    }

    /** Inserts from several threads at once, as binder calls arrive, lose no row and share no
     *  _id. */
    @Test
    public void birVaqtdaQoshish() throws Exception {
        Thread[] iplar = new Thread[4];
        for (int t = 0; t < iplar.length; t++) {
            iplar[t] = new Thread(() -> {
                // Empty ContentValues still add a row, so every call counts.
                for (int i = 0; i < 500; i++) hal.insert(DARSLAR, new ContentValues());
            });
            iplar[t].start();
        }
        // All threads are joined before the query, so every insert has finished.
        for (Thread ip : iplar) ip.join();
        java.util.Set<Integer> idlar = new java.util.HashSet<>();
        try (Cursor c = hal.query(DARSLAR, new String[]{"_id"}, null, null, null)) {
            while (c.moveToNext()) idlar.add(c.getInt(0));
            // 4 threads × 500 inserts + 5 starting rows = 2005. This holds only if the test starts
            // with the five rows.
            assertEquals(2005, c.getCount());
        }
        // The set drops repeats, so a size equal to the row count proves no two rows share an _id.
        assertEquals(2005, idlar.size());
    }
}
