package ru.pelnero.mobile_control.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.pelnero.mobile_control.PcListener;
import ru.pelnero.mobile_control.R;
import ru.pelnero.mobile_control.ui.activity.MainActivity;

/** Text to the computer: text shared from another app opens the screen filled in; Send posts it. */
@RunWith(RobolectricTestRunner.class)
public class Text2CompFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private PcListener pc;

    @Before
    public void start() throws Exception {
        pc = new PcListener(context);
    }

    @After
    public void stop() {
        pc.stop();
    }

    @Test
    public void sharedTextOpensTheScreenAndSendPostsIt() throws Exception {
        // A plain-text share to MainActivity must open the text-to-computer screen.
        Intent share = new Intent(context, MainActivity.class).setAction(Intent.ACTION_SEND)
                .setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Привет, \"PC\"");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, share).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof Text2CompFragment);
        EditText text = activity.findViewById(R.id.editText1);
        assertEquals("Привет, \"PC\"", text.getText().toString());
        activity.findViewById(R.id.button_send).performClick();
        // Up to 500 rounds of 20 ms, about 10 s, running main-thread work each round; stops as
        // soon as the field is cleared.
        for (int i = 0; i < 500 && text.length() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // The quote in Привет, "PC" is sent escaped as \" in the JSON body; the Cyrillic goes
        // through as it is.
        assertEquals("/?action=text {\"text\":\"Привет, \\\"PC\\\"\"}", pc.requests.poll());
        // the field is cleared once the computer has taken the text
        assertEquals(0, text.length());
    }
}
