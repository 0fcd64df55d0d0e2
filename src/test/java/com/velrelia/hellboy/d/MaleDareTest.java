/*
 * Each test starts the app through StartApp.launch, so it runs against whatever activity the
 * manifest's launch intent names, cast to MaleDare. The tests click views and then read from the
 * activity's shadow what it tried to start, checking the action, MIME type, target package and
 * text. The random button's delayed send is checked by advancing the main looper's clock, so
 * posted work runs only when a test idles. Toast and dialog checks read the latest ones
 * Robolectric recorded.
 */
package com.velrelia.hellboy.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.ListView;
import android.widget.PopupMenu;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MaleDareTest
{
    /**
     * The text that follows the dare. The random test cuts the message at this text to get the
     * dare alone, and separately checks that the message ends with the app id.
     */
    static final String TRAILER = "\n\n\n\n\n\n\n\nDo you want to Dare back ?\ndownload 'WhatsApp Dare'";

    /** The launcher's start, which must open MaleDare. */
    static MaleDare launch() throws ClassNotFoundException
    {
        return (MaleDare) StartApp.launch();
    }

    static Intent nextSent(MaleDare activity)
    {
        // Each call takes the next started intent off the shadow's queue and returns null when
        // none is left, so a null result means nothing was started since the last call.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertSentToWhatsApp(Intent sent)
    {
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("com.whatsapp", sent.getPackage());
    }

    @Test
    public void startListsTheDaresInOrder() throws Exception
    {
        ListView list = launch().findViewById(R.id.list1);
        // The list holds 67 entries, so position 66 is the last one.
        assertEquals(67, list.getCount());
        assertEquals("Take a selfy and make status", list.getItemAtPosition(0));
        assertEquals("Make your childhood photo as status", list.getItemAtPosition(1));
        assertEquals(" Be my slave for 2 days.", list.getItemAtPosition(56));
        assertTrue(((String) list.getItemAtPosition(66)).startsWith("Who I Am I For You?"));
    }

    @Test
    public void randomSpinsThenSendsOneDareAfterFiveSeconds() throws Exception
    {
        MaleDare activity = launch();
        activity.findViewById(R.id.rand).performClick();
        assertNotNull(activity.findViewById(R.id.rand).getAnimation());
        // Idling 4999 ms and then 1 ms more pins the send to exactly 5000 ms after the click:
        // nothing is started at 4999 ms, and one intent is started at 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4999));
        assertNull(nextSent(activity));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent sent = nextSent(activity);
        assertSentToWhatsApp(sent);
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        String dare = text.substring(0, text.indexOf(TRAILER));
        assertTrue(text.endsWith("id=com.velrelia.hellboy.d"));
        boolean listed = false;
        // Reads the activity's listView field directly, which works because the test is in the
        // same package.
        for (int i = 0; i < activity.listView.getCount(); i++)
        {
            // The OR keeps the flag true once any entry matches, so the dare only has to appear
            // somewhere in the list.
            listed |= dare.equals(activity.listView.getItemAtPosition(i));
        }
        assertTrue(dare, listed);
        assertNull(activity.findViewById(R.id.rand).getAnimation());
    }

    @Test
    public void inviteSendsTheInvitation() throws Exception
    {
        MaleDare activity = launch();
        activity.findViewById(R.id.ivite).performClick();
        Intent sent = nextSent(activity);
        assertSentToWhatsApp(sent);
        assertEquals("You just invited to play\n'Whatsapp Dare' game\n Are you IN or NOT",
                sent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutWhatsAppEachButtonToastsAndSendsNothing() throws Exception
    {
        MaleDare activity = launch();
        // A device without WhatsApp: no activity answers the share intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.ivite).performClick();
        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.rand).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Each button has its own message, and each is checked as an exact string.
        assertEquals("WhatsApp have not been installed.", ShadowToast.getTextOfLatestToast());
        assertNull(nextSent(activity));
        assertNull(activity.findViewById(R.id.rand).getAnimation());
    }

    @Test
    public void menuRecordOpensCont() throws Exception
    {
        MaleDare activity = launch();
        // A PopupMenu supplies an empty Menu to inflate into, because the test calls the menu
        // callbacks itself instead of going through an action bar.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.recrd));
        Intent opened = nextSent(activity);
        assertEquals(Cont.class.getName(), opened.getComponent().getClassName());

        // Cont is built from the very intent MaleDare started.
        Cont cont = Robolectric.buildActivity(Cont.class, opened).setup().get();
        assertFalse(cont.isFinishing());
        assertEquals("Record", cont.getSupportActionBar().getTitle().toString());
    }

    static AlertDialog pressBack(MaleDare activity)
    {
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void backAsksNoStaysYesCloses() throws Exception
    {
        MaleDare activity = launch();
        pressBack(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Running the queued main-thread work lets the negative button's handling finish before
        // isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // A dare still spinning when the user closes is not sent afterwards.
        activity.findViewById(R.id.rand).performClick();
        pressBack(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the full five seconds after Yes gives the pending send its chance to run, so the
        // null result below shows it never fired.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(activity.isFinishing());
        assertNull(nextSent(activity));
    }
}
