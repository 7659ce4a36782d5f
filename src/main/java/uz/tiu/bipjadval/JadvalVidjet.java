/*
 * Fills every home-screen widget instance with the first lesson's name, time and room under a
 * fixed heading, and makes a tap open the main screen. The views are rebuilt from resources on
 * every update.
 */
package uz.tiu.bipjadval;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.RemoteViews;

/** Bosh ekran vidjeti: birinchi darsni ko'rsatadi, bosilganda ilovani ochadi. */
public class JadvalVidjet extends AppWidgetProvider {

    @Override
    public void onUpdate(Context ctx, AppWidgetManager menejer, int[] idlar) {
        Darslar darslar = new Darslar(ctx);
        // Each widget id gets its own RemoteViews, and all of them hold the same content.
        for (int id : idlar) {
            RemoteViews kadr = new RemoteViews(ctx.getPackageName(), R.layout.vidjet_jadval);
            kadr.setTextViewText(R.id.vidjet_sarlavha, ctx.getString(R.string.keyingi));
            kadr.setTextViewText(R.id.vidjet_dars, darslar.nomlar[0]);
            kadr.setTextViewText(R.id.vidjet_vaqt,
                    ctx.getString(R.string.dars_vaqti, darslar.vaqtlar[0], darslar.xonalar[0]));
            // Request code 0 and an identical intent make all instances share one PendingIntent.
            // FLAG_IMMUTABLE keeps others from filling in or changing its intent.
            kadr.setOnClickPendingIntent(R.id.vidjet,
                    PendingIntent.getActivity(ctx, 0, new Intent(ctx, MainActivity.class),
                            PendingIntent.FLAG_IMMUTABLE));
            menejer.updateAppWidget(id, kadr);
        }
        Log.i(MainActivity.TAG, "Vidjet onUpdate: " + idlar.length + " ta vidjet");
    }
}
