package ind.onlinedrivinglicenceservice;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the app under Robolectric against the catalog stand-in and prints what the
 * launcher screen shows. Run by the README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Launcher.catalog();
        Activity launcher = Launcher.start();
        View screen = launcher.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        Launcher.waitFor(() -> {
            texts.clear();
            collect(screen, texts);
            // Waits until more than one visible text is shown, or until ten seconds pass. The
            // texts are gathered afresh each round, so the printout shows the last state.
            return texts.size() > 1;
        });
        System.out.println("== " + launcher.getTitle());
        for (String text : texts) {
            System.out.println(text);
        }
    }

    private static void collect(View view, List<String> texts) {
        // Buttons extend TextView, so their labels are collected too; hidden views are skipped.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
