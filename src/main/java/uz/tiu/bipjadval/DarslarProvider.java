/*
 * Serves the lesson table from memory. onCreate copies the resource arrays into rows with 1-based
 * ids. query filters those rows by URI type and copies out the requested columns. insert appends
 * rows that last only as long as the provider instance, and all calls share that one row list.
 */
package uz.tiu.bipjadval;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Dars jadvali uchun oddiy kontent provayder (xotirada).
 * URI:  content://uz.tiu.bipjadval.darslar/darslar      (hamma darslar)
 *       content://uz.tiu.bipjadval.darslar/darslar/3    (bitta dars, _id bo'yicha)
 */
public class DarslarProvider extends ContentProvider {

    static final String AVTORITET = "uz.tiu.bipjadval.darslar";

    /**
     * Names are in the same order as the values in each stored row, so a column's index here is
     * its slot in the row.
     */
    private static final String[] USTUNLAR = {"_id", "nomi", "vaqt", "xona"};
    private static final UriMatcher MOS = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        // Code 1 matches the whole collection and code 2 matches one item with a numeric last
        // segment.
        MOS.addURI(AVTORITET, "darslar", 1);
        MOS.addURI(AVTORITET, "darslar/#", 2);
    }

    // Reestr onCreate da bir marta yuklanadi.
    private final List<Object[]> qatorlar = new ArrayList<>();

    @Override
    public boolean onCreate() {
        Darslar jadval = new Darslar(getContext());
        for (int i = 0; i < jadval.soni(); i++) {
            // Ids start at 1, so resource index 2 becomes _id 3.
            qatorlar.add(new Object[]{i + 1, jadval.nomlar[i], jadval.vaqtlar[i], jadval.xonalar[i]});
        }
        Log.i(MainActivity.TAG, "Provider onCreate (pid=" + android.os.Process.myPid() + ")");
        return true;
    }

    @Override
    public synchronized Cursor query(Uri uri, String[] proeksiya, String filtr, String[] filtrParam, String tartib) {
        // A null projection returns all four columns in stored order.
        if (proeksiya == null) proeksiya = USTUNLAR;
        MatrixCursor natija = new MatrixCursor(proeksiya);
        int tur = MOS.match(uri);
        if (tur == UriMatcher.NO_MATCH) {
            throw new IllegalArgumentException("Noto'g'ri URI: " + uri);
        }
        for (Object[] satr : qatorlar) {
            // For an item URI, rows with a different _id are skipped, so darslar/3 keeps only _id
            // 3 and an unknown id gives an empty cursor. Selection, its arguments and sort order
            // are never applied.
            if (tur == 2 && (Integer) satr[0] != ContentUris.parseId(uri)) continue;
            Object[] natijaSatri = new Object[proeksiya.length];
            for (int i = 0; i < proeksiya.length; i++) {
                int ustunIndeks = Arrays.asList(USTUNLAR).indexOf(proeksiya[i]);
                natijaSatri[i] = satr[ustunIndeks];
            }
            natija.addRow(natijaSatri);
        }
        Log.i(MainActivity.TAG, "Provider query " + uri + " -> " + natija.getCount() + " qator");
        return natija;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues qiymatlar) {
        if (MOS.match(uri) != 1) {
            throw new IllegalArgumentException("Noto'g'ri URI: " + uri);
        }
        // New ids continue from the row count because rows are never removed. With five rows the
        // new one gets _id 6 and the returned URI ends in /6.
        int yangi = qatorlar.size() + 1;
        qatorlar.add(new Object[]{
            yangi,
            qiymatlar.getAsString("nomi"),
            qiymatlar.getAsString("vaqt"),
            qiymatlar.getAsString("xona")
        });
        return ContentUris.withAppendedId(uri, yangi);
    }

    @Override
    public String getType(Uri uri) {
        // Item URIs get the item type; every other URI, even an unmatched one, gets the directory
        // type.
        if (MOS.match(uri) == 2) return "vnd.android.cursor.item/vnd.uz.tiu.dars";
        return "vnd.android.cursor.dir/vnd.uz.tiu.dars";
    }

    /**
     * Deletion and update change nothing and always report zero rows.
     */
    @Override public int delete(Uri uri, String f, String[] fp) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String f, String[] fp) { return 0; }
}
