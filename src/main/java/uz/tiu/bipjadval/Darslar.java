/*
 * Reads three parallel string arrays from resources on each construction, where element i of each
 * array describes the same lesson; soni() counts the names array only.
 */
package uz.tiu.bipjadval;

import android.content.Context;
import android.content.res.Resources;

/**
 * Resurslardagi dars jadvali: nomlar, vaqtlar va xonalar.
 */
final class Darslar {

    final String[] nomlar;
    final String[] vaqtlar;
    final String[] xonalar;

    Darslar(Context ctx) {
        Resources r = ctx.getResources();
        nomlar = r.getStringArray(R.array.dars_nomlari);
        vaqtlar = r.getStringArray(R.array.dars_vaqtlari);
        xonalar = r.getStringArray(R.array.dars_xonalari);
    }

    int soni() {
        return nomlar.length;
    }
}
