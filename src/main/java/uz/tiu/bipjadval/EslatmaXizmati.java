/*
 * For each start request, waits three seconds on a separate thread. It then sends a reminder
 * broadcast that reaches only this package and carries the lesson index, and stops itself for that
 * start id.
 */
package uz.tiu.bipjadval;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

/**
 * Ishga tushiriladigan xizmat: 3 soniyadan keyin o'z ilovasiga eslatma
 * xabarini yuboradi va o'zini to'xtatadi.
 */
public class EslatmaXizmati extends Service {

    @Override
    public int onStartCommand(final Intent niyat, int bayroqlar, final int id) {
        final int raqam = niyat.getIntExtra(DarsActivity.RAQAM, 0);
        Log.i(MainActivity.TAG, "Service onStartCommand #" + id
                + " oqim=" + Thread.currentThread().getName());

        // onStartCommand runs on the main thread, so the sleep is moved here to avoid blocking it;
        // an interrupt ends the thread without sending or stopping.
        new Thread(() -> {
            try { Thread.sleep(3000); } catch (InterruptedException e) { return; }
            Intent e = new Intent("uz.tiu.bipjadval.ESLATMA");
            e.setPackage(getPackageName());            // faqat o'z ilovamizga yetadi
            e.putExtra(DarsActivity.RAQAM, raqam);
            sendBroadcast(e);
            Log.i(MainActivity.TAG, "Service: xabar yuborildi, to'xtayman");
            // Stops only if id is the latest start id, so a newer pending request keeps the
            // service running.
            stopSelf(id);
        }, "eslatma").start();

        return START_NOT_STICKY;
    }

    @Override public void onDestroy() {
        Log.i(MainActivity.TAG, "Service onDestroy");
        super.onDestroy();
    }
    @Override public IBinder onBind(Intent i) { return null; }
}
