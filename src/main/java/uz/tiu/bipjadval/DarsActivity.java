/*
 * Shows one lesson's name, time and room from the resource table. The index comes from the int
 * extra, but a data URI with a last path segment overrides it.
 */
package uz.tiu.bipjadval;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

/** Bitta darsning batafsil sahifasi. Dars raqami intent qo'shimchasidan yoki havoladan olinadi. */
public class DarsActivity extends Activity {

    /** Intent qo'shimchasi kaliti: qaysi darsning batafsil sahifasi ochilishi. */
    static final String RAQAM = "raqam";

    @Override
    protected void onCreate(Bundle holat) {
        super.onCreate(holat);
        setContentView(R.layout.activity_dars);

        // With no extra the index defaults to 0, the first lesson.
        int raqam = getIntent().getIntExtra(RAQAM, 0);
        Uri havola = getIntent().getData();
        if (havola != null && havola.getLastPathSegment() != null) {
            raqam = Integer.parseInt(havola.getLastPathSegment());
        }
        Log.i(MainActivity.TAG, "DarsActivity: raqam=" + raqam + " havola=" + havola);

        Darslar darslar = new Darslar(this);
        // Clamps into 0..soni()-1, so with five lessons 7 becomes 4 and -2 becomes 0.
        raqam = Math.max(0, Math.min(raqam, darslar.soni() - 1));
        ((TextView) findViewById(R.id.nomi)).setText(darslar.nomlar[raqam]);
        ((TextView) findViewById(R.id.vaqti)).setText(
                getString(R.string.dars_vaqti, darslar.vaqtlar[raqam], darslar.xonalar[raqam]));
    }
}
