package uz.tiu.bipjadval;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Resources res = ctx.getResources();

    private MainActivity ochish() {
        Intent niyat = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(MainActivity.class.getName(), niyat.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, niyat).setup().get();
    }

    private static String matn(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 1: greeting, heading with the plural count, one line per lesson. */
    @Test
    public void asosiyEkranJadvalniKorsatadi() {
        MainActivity ekran = ochish();
        String[] nomlar = res.getStringArray(R.array.dars_nomlari);
        String[] vaqtlar = res.getStringArray(R.array.dars_vaqtlari);

        assertEquals(res.getString(R.string.salom, res.getString(R.string.talaba)),
                matn(ekran, R.id.salom));
        assertEquals(res.getString(R.string.sarlavha) + " \u00b7 "
                        + res.getQuantityString(R.plurals.darslar_soni, 5, 5),
                matn(ekran, R.id.sarlavha));
        String[] satrlar = matn(ekran, R.id.royxat).split("\n");
        assertEquals(5, satrlar.length);
        for (int i = 0; i < 5; i++) {
            assertEquals(vaqtlar[i] + "  " + nomlar[i], satrlar[i]);
        }
    }
}
