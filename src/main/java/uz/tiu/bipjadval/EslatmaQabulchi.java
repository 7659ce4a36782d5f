/*
 * Handles the reminder broadcast: it clamps the extra's lesson index to the table, so 9 with five
 * lessons becomes 4. It then shows that lesson's time and name, joined by a dash, in a long Toast.
 */
package uz.tiu.bipjadval;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

/**
 * Eslatma xabarini qabul qilib, dars vaqti va nomini Toast bilan ko'rsatadi.
 */
public class EslatmaQabulchi extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent niyat) {
        Darslar darslar = new Darslar(ctx);
        int raqam = niyat.getIntExtra(DarsActivity.RAQAM, 0);
        raqam = Math.max(0, Math.min(raqam, darslar.soni() - 1));

        String matn = darslar.vaqtlar[raqam] + " \u2014 " + darslar.nomlar[raqam];
        Log.i(MainActivity.TAG, "Qabulchi: eslatma " + matn + " (pid=" + android.os.Process.myPid() + ")");
        Toast.makeText(ctx, matn, Toast.LENGTH_LONG).show();
    }
}
