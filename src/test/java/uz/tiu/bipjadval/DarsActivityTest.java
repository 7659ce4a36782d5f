package uz.tiu.bipjadval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DarsActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final String[] nomlar = ctx.getResources().getStringArray(R.array.dars_nomlari);

    private final ComponentName nom =
            new ComponentName(ctx.getPackageName(), "uz.tiu.bipjadval.DarsActivity");

    /** Opens the detail the way another app does: by component name, with the given intent. */
    private String ochilganDars(Intent niyat) {
        DarsActivity dars = Robolectric.buildActivity(DarsActivity.class, niyat.setComponent(nom))
                .setup().get();
        return ((TextView) dars.findViewById(R.id.nomi)).getText().toString();
    }

    /** Job 3: another app may open it; the extra picks the lesson, no extra gives lesson 0. */
    @Test
    public void qoshimchaDarsniTanlaydi() throws Exception {
        assertTrue(ctx.getPackageManager().getActivityInfo(nom, 0).exported);
        assertEquals(nomlar[2], ochilganDars(new Intent().putExtra("raqam", 2)));
        assertEquals(nomlar[0], ochilganDars(new Intent()));
    }

    /** The index is clamped into the table at both ends. */
    @Test
    public void raqamJadvalIchigaQisiladi() {
        assertEquals(nomlar[nomlar.length - 1], ochilganDars(new Intent().putExtra("raqam", 7)));
        assertEquals(nomlar[0], ochilganDars(new Intent().putExtra("raqam", -2)));
    }

    /** A data URI's last segment overrides the extra. */
    @Test
    public void havolaQoshimchadanUstun() {
        Intent niyat = new Intent(Intent.ACTION_VIEW,
                Uri.parse("content://uz.tiu.bipjadval.darslar/darslar/1")).putExtra("raqam", 4);
        assertEquals(nomlar[1], ochilganDars(niyat));
    }
}
