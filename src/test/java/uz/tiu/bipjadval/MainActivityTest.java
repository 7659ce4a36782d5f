/*
 * Drives MainActivity under Robolectric, starting it from the package's launch intent. The tests
 * check the screen text, the intents the buttons start, the reminder path from service or
 * broadcast to a toast, a press count that outlives recreation, and an airplane-mode receiver that
 * hears only while the activity is started. Expected text is rebuilt from the same name, time and
 * room arrays the app uses, so the checks follow the resources rather than fixed strings.
 */
package uz.tiu.bipjadval;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Looper;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Context ctx = RuntimeEnvironment.getApplication();
    private final Resources res = ctx.getResources();
    private final String[] nomlar = res.getStringArray(R.array.dars_nomlari);
    private final String[] vaqtlar = res.getStringArray(R.array.dars_vaqtlari);
    private final String[] xonalar = res.getStringArray(R.array.dars_xonalari);

    /**
     * Fails early if the launcher entry no longer points to MainActivity. setup runs the activity
     * through create, start and resume. The controller is returned so tests can later pause, stop
     * or recreate it.
     */
    private ActivityController<MainActivity> boshqaruv() {
        Intent niyat = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        assertEquals(MainActivity.class.getName(), niyat.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, niyat).setup();
    }

    private MainActivity ochish() {
        return boshqaruv().get();
    }

    private static String matn(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Job 1: greeting, heading with the plural count, one line per lesson. */
    @Test
    public void asosiyEkranJadvalniKorsatadi() {
        MainActivity ekran = ochish();
        assertEquals(res.getString(R.string.salom, res.getString(R.string.talaba)),
                matn(ekran, R.id.salom));
        // The heading is the title, a spaced middle dot, then the quantity string for 5, chosen by
        // the current locale's plural rules.
        assertEquals(res.getString(R.string.sarlavha) + " \u00b7 "
                        + res.getQuantityString(R.plurals.darslar_soni, 5, 5),
                matn(ekran, R.id.sarlavha));
        // All lessons sit in one TextView split by newlines. Each line is the time, two spaces,
        // then the name.
        String[] satrlar = matn(ekran, R.id.royxat).split("\n");
        assertEquals(5, satrlar.length);
        for (int i = 0; i < 5; i++) {
            assertEquals(vaqtlar[i] + "  " + nomlar[i], satrlar[i]);
        }
    }

    /** Job 2: Batafsil opens the detail of lesson 0. */
    @Test
    public void batafsilBirinchiDarsniOchadi() {
        MainActivity ekran = ochish();
        ekran.findViewById(R.id.batafsil).performClick();
        // Robolectric records the intent instead of launching it. The test builds DarsActivity
        // from that intent to prove it selects lesson 0.
        Intent niyat = shadowOf(ekran).getNextStartedActivity();
        DarsActivity dars = Robolectric.buildActivity(DarsActivity.class, niyat).setup().get();
        assertEquals(nomlar[0], matn(dars, R.id.nomi));
        assertEquals(res.getString(R.string.dars_vaqti, vaqtlar[0], xonalar[0]),
                matn(dars, R.id.vaqti));
    }

    /** Job 4: Ulashish opens the chooser around a text/plain ACTION_SEND of lesson 0. */
    @Test
    public void ulashishTanlovchiniOchadi() {
        MainActivity ekran = ochish();
        ekran.findViewById(R.id.ulashish).performClick();
        Intent tanlov = shadowOf(ekran).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, tanlov.getAction());
        assertEquals(res.getString(R.string.ulashish),
                tanlov.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        Intent yuborish = tanlov.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, yuborish.getAction());
        assertEquals("text/plain", yuborish.getType());
        assertEquals(res.getString(R.string.ulashish_matni, vaqtlar[0], nomlar[0], xonalar[0]),
                yuborish.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Job 5: Eslatma starts the service, which broadcasts after its delay and stops itself. */
    @Test
    public void eslatmaXizmatOrqaliToastKorsatadi() throws Exception {
        MainActivity ekran = ochish();
        ekran.findViewById(R.id.eslatma).performClick();
        // Only the intent is recorded, so the service is built by hand. startCommand(0, 1) passes
        // flags 0 and start id 1, the id the loop waits for in stopSelf.
        Intent niyat = shadowOf(ekran).getNextStartedService();
        EslatmaXizmati xizmat = Robolectric.buildService(EslatmaXizmati.class, niyat)
                .create().startCommand(0, 1).get();
        // Polls every 100 ms until the service has stopped itself with start id 1. After 10 s it
        // gives up, so a hang fails the assertions instead of blocking the run.
        long muddat = System.currentTimeMillis() + 10_000;
        while (shadowOf(xizmat).getStopSelfId() != 1 && System.currentTimeMillis() < muddat) {
            Thread.sleep(100);
        }
        // Runs queued main-looper work, such as delivering the broadcast, so the toast exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(xizmat).isStoppedBySelf());
        // The toast text is the time, a spaced em dash, then the name.
        assertEquals(vaqtlar[0] + " \u2014 " + nomlar[0], ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    /** Job 6: an ESLATMA broadcast with raqam 9 reaches the manifest's receiver, clamped. */
    @Test
    public void eslatmaOxirgiDarsgaQisiladi() {
        // setPackage makes the broadcast explicit, so it reaches the manifest-declared receiver.
        // raqam 9 is past the last index, 4, and is clamped to it.
        ctx.sendBroadcast(new Intent("uz.tiu.bipjadval.ESLATMA")
                .setPackage(ctx.getPackageName()).putExtra("raqam", 9));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(vaqtlar[4] + " \u2014 " + nomlar[4], ShadowToast.getTextOfLatestToast());
    }

    /** Job 7: every press counts, and the count survives recreation. */
    @Test
    public void bosishlarSoniQaytaYaratishdanOmonQoladi() {
        ActivityController<MainActivity> boshqaruv = boshqaruv();
        boshqaruv.get().findViewById(R.id.eslatma).performClick();
        boshqaruv.get().findViewById(R.id.eslatma).performClick();
        // recreate replaces the activity instance. Reading eslatmalar from the new instance shows
        // the count of 2 was carried over, not kept on the old object.
        boshqaruv.recreate();
        assertEquals(2, (int) ReflectionHelpers.getField(boshqaruv.get(), "eslatmalar"));
    }

    /** Job 8: the airplane-mode receiver logs the state while started, and not after onStop. */
    @Test
    public void parvozRejimiFaqatStartdaEshitiladi() {
        ActivityController<MainActivity> boshqaruv = boshqaruv();
        // The state extra is true, which eshitilgan matches through the log text ending "parvoz
        // rejimi=true".
        Intent parvoz = new Intent(Intent.ACTION_AIRPLANE_MODE_CHANGED).putExtra("state", true);
        ctx.sendBroadcast(parvoz);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, eshitilgan());

        // After stop the receiver must be unregistered. The second broadcast leaves the count at
        // 1, and no registered receiver still lists the action.
        boshqaruv.pause().stop();
        ctx.sendBroadcast(parvoz);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, eshitilgan());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .noneMatch(w -> w.intentFilter.hasAction(Intent.ACTION_AIRPLANE_MODE_CHANGED)));
    }

    /**
     * Counts INFO entries under MainActivity.TAG that end with the airplane-mode text. ShadowLog
     * keeps every entry logged during the test.
     */
    private static long eshitilgan() {
        return ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .filter(l -> l.type == Log.INFO && l.msg.endsWith("parvoz rejimi=true")).count();
    }
}
