/*
 * The start: does the host's part under Robolectric. It asks the package manager for this
 * package's launch intent, starts that activity and prints what the main screen shows. It is not
 * part of the plain test run: `mvn -q test -Dtest=IshgaTushirish` runs it.
 */
package uz.tiu.bipjadval;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Ilovani ishga tushiradi va asosiy ekranni chop etadi. */
@RunWith(RobolectricTestRunner.class)
public class IshgaTushirish {

    @Test
    @SuppressWarnings("unchecked")
    public void ishgaTushir() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        Intent niyat = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Class<? extends Activity> sinf =
                (Class<? extends Activity>) Class.forName(niyat.getComponent().getClassName());
        Activity ekran = Robolectric.buildActivity(sinf, niyat).setup().get();
        System.out.println("== " + ekran.getTitle() + " ==");
        chopEt(ekran.findViewById(android.R.id.content));
    }

    private static void chopEt(View v) {
        if (v instanceof TextView) {
            System.out.println(((TextView) v).getText());
        } else if (v instanceof ViewGroup) {
            ViewGroup guruh = (ViewGroup) v;
            for (int i = 0; i < guruh.getChildCount(); i++) chopEt(guruh.getChildAt(i));
        }
    }
}
