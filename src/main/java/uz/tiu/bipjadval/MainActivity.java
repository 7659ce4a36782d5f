/*
 * Builds the heading and lesson list from the resource table and wires three buttons: open the
 * first lesson's detail, share it through the system chooser, or start the reminder service. A
 * count of reminder presses survives recreation through the saved-state bundle. An airplane-mode
 * receiver is registered only between onStart and onStop.
 */
package uz.tiu.bipjadval;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/**
 * Asosiy ekran: dars ro'yxati hamda batafsil, ulashish va eslatma tugmalari.
 */
public class MainActivity extends Activity {

    static final String TAG = "Bip";
    /**
     * Restored in onCreate and written in onSaveInstanceState under the key "eslatmalar".
     */
    private int eslatmalar = 0;   // saqlanadigan holat

    // Faqat dinamik ro'yxatdan o'tgan qabulchi shu yerda yashaydi
    private final BroadcastReceiver parvozRejimi = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctx, Intent niyat) {
            // The "state" extra is true when the mode was switched on; false is used if it is
            // missing.
            boolean yoqildi = niyat.getBooleanExtra("state", false);
            Log.i(TAG, "dinamik qabulchi: parvoz rejimi=" + yoqildi);
        }
    };

    @Override
    protected void onCreate(Bundle saqlangan) {
        super.onCreate(saqlangan);
        setContentView(R.layout.activity_main);

        // The bundle is non-null only when the activity is recreated, so a first launch keeps the
        // count at 0.
        if (saqlangan != null) {
            eslatmalar = saqlangan.getInt("eslatmalar");
        }
        Log.i(TAG, "onCreate (saqlangan=" + (saqlangan != null)
                + ", eslatmalar=" + eslatmalar + ")");

        Darslar darslar = new Darslar(this);

        ((TextView) findViewById(R.id.salom))
                .setText(getString(R.string.salom, getString(R.string.talaba)));

        TextView sarlavha = findViewById(R.id.sarlavha);
        // The count both picks the plural form and fills its format argument, so 5 gives the
        // five-lesson phrase.
        sarlavha.setText(getString(R.string.sarlavha) + " \u00b7 "
                + getResources().getQuantityString(R.plurals.darslar_soni,
                        darslar.soni(), darslar.soni()));

        StringBuilder satr = new StringBuilder();
        for (int i = 0; i < darslar.soni(); i++) {
            // Each lesson gets one line, time then two spaces then name; trim drops the last
            // newline.
            satr.append(darslar.vaqtlar[i]).append("  ").append(darslar.nomlar[i]).append('\n');
        }
        ((TextView) findViewById(R.id.royxat)).setText(satr.toString().trim());

        // Aniq niyat bilan ichki yo'naltirish
        findViewById(R.id.batafsil).setOnClickListener(v -> {
            Intent batafsil = new Intent(this, DarsActivity.class);
            batafsil.putExtra(DarsActivity.RAQAM, 0);
            startActivity(batafsil);
        });

        // Implicit niyat -> tizimning ulashish varaqasi
        findViewById(R.id.ulashish).setOnClickListener(v -> {
            Intent ulashish = new Intent(Intent.ACTION_SEND);
            ulashish.setType("text/plain");
            ulashish.putExtra(Intent.EXTRA_TEXT, getString(R.string.ulashish_matni,
                    darslar.vaqtlar[0], darslar.nomlar[0], darslar.xonalar[0]));
            startActivity(Intent.createChooser(ulashish, getString(R.string.ulashish)));
        });

        // Xizmatni ishga tushirish (bog'lamasdan)
        findViewById(R.id.eslatma).setOnClickListener(v -> {
            // The count goes up before the service starts, so every press counts even if no
            // reminder arrives.
            eslatmalar++;
            Intent xizmat = new Intent(this, EslatmaXizmati.class);
            xizmat.putExtra(DarsActivity.RAQAM, 0);
            startService(xizmat);
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i(TAG, "onStart");
        // Dinamik ro'yxatdan o'tkazish onStart da, bekor qilish onStop da
        IntentFilter filtr = new IntentFilter(Intent.ACTION_AIRPLANE_MODE_CHANGED);
        // On API 33 and above the overload with an export flag marks the receiver as not exported.
        // Older versions lack that overload.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(parvozRejimi, filtr, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(parvozRejimi, filtr);
        }
    }

    @Override
    protected void onResume() { super.onResume(); Log.i(TAG, "onResume"); }

    @Override
    protected void onPause() { Log.i(TAG, "onPause"); super.onPause(); }

    @Override
    protected void onStop() {
        Log.i(TAG, "onStop");
        // This matches the registration in onStart, and every onStop follows an onStart, so the
        // receiver is registered here.
        unregisterReceiver(parvozRejimi);
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle out) {
        super.onSaveInstanceState(out);
        // The count is written after super into the same bundle that onCreate later reads.
        out.putInt("eslatmalar", eslatmalar);
        Log.i(TAG, "onSaveInstanceState (eslatmalar=" + eslatmalar + ")");
    }

    @Override
    protected void onDestroy() { Log.i(TAG, "onDestroy"); super.onDestroy(); }
}
