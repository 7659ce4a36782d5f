/*
 * Creates two app widgets through Robolectric's shadow AppWidgetManager, which runs the widget
 * provider's update for them. It then reads back the views that were built. Each widget must show
 * the keyingi heading and lesson 0's name and time text, and a click must start MainActivity.
 */
package uz.tiu.bipjadval;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class JadvalVidjetTest {

    /** Job 10: every widget shows the next lesson, and a tap opens the main screen. */
    @Test
    public void vidjetBirinchiDarsniKorsatadi() {
        Application ilova = RuntimeEnvironment.getApplication();
        Resources res = ilova.getResources();
        ShadowAppWidgetManager menejer = shadowOf(AppWidgetManager.getInstance(ilova));
        // The loop checks each returned id, so every widget, not just the first, must get the same
        // content and click handler.
        for (int id : menejer.createWidgets(JadvalVidjet.class, R.layout.vidjet_jadval, 2)) {
            View v = menejer.getViewFor(id);
            assertEquals(res.getString(R.string.keyingi), matn(v, R.id.vidjet_sarlavha));
            assertEquals(res.getStringArray(R.array.dars_nomlari)[0], matn(v, R.id.vidjet_dars));
            // dars_vaqti is a format string filled with the time and the room of lesson 0.
            assertEquals(res.getString(R.string.dars_vaqti,
                            res.getStringArray(R.array.dars_vaqtlari)[0],
                            res.getStringArray(R.array.dars_xonalari)[0]),
                    matn(v, R.id.vidjet_vaqt));
            // getNextStartedActivity removes the intent it returns, so each pass checks the
            // activity started by its own click.
            v.performClick();
            assertEquals(MainActivity.class.getName(),
                    shadowOf(ilova).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Throws if the id is missing or is not a TextView, which fails the test.
     */
    private static String matn(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
