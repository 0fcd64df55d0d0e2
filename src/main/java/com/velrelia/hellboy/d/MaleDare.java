/*
 * Shows a fixed list of dare prompts and sends one of them, or a game invitation, to WhatsApp as
 * plain text. onCreate fills the list and wires two buttons. The spin button starts a rotation and
 * posts a delayed runnable on the shared handler, which later calls onRandom to pick an entry from
 * the list's adapter and launch a share intent limited to the WhatsApp package. The invite button
 * launches the same kind of intent with a fixed message. Pressing back asks for confirmation and,
 * on yes, clears what is queued on the handler before finishing.
 */
package com.velrelia.hellboy.d;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import java.util.Random;

/**
 * Between callbacks, the activity keeps two pieces of state: the list view filled in onCreate and
 * the handler that queues delayed sends.
 */
public class MaleDare extends AppCompatActivity
{
    /**
     * Set in onCreate and read by onRandom, which counts and indexes its adapter, so onRandom
     * relies on onCreate having run first.
     */
    ListView listView;
    ProgressDialog pd;
    AsyncTask<Void, Void, Void> task;
    /**
     * One handler serves both the spin button, which posts to it, and the back dialog, which
     * clears it; posting and clearing on different handlers would leave queued dares uncancelled.
     */
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise return
        // null and fail on their first method call.
        setContentView(R.layout.male_dare);
        // Each element becomes one list row and, when picked, one whole message; the multi-line
        // entries are joined with + into single strings so each stays one row.
        String[] values =
                new String[]
                {
                        "Take a selfy and make status",
                        "Make your childhood photo as status",
                        "Send me your girlfriend's/boyfriend's name",
                        "In which age do you want marriage?",
                        "Make your childhood photo with your cousin's as status",
                        "When you cried last time?",
                        "Which is your happiest moment?",
                        "First letter of your girlfriend's/boyfriend's name",
                        "What you will do if you won lottery of Rs.1 Lac.?",
                        "What is your favourite colour ?",
                        "Put my DP as your for 2 day",
                        "Make your nick name as status",
                        "Make my name as your status",
                        "Be honest, would you ever date me ?",
                        "Rate our bond from 1 to 10",
                        "I dare you to take me out for a date",
                        "Who am I to you ?",
                        "Would you kiss me ?",
                        "Your fav movie star ?",
                        "Put any one of the following as your status" +
                                "\n'Finally in a relationship'" +
                                "\n'Deleting my WhatsApp account'" +
                                "\n'I am gonna propose my crush'" +
                                "\n'Brokeup with my bf/gf'",
                        "Sing a song and send me the audio",
                        "Send me a voice note saying “i love u”",
                        "Dare me back",
                        " Send me your best picture",
                        "Write my name in your status with I Love u",
                        "Tell me your biggest secret",
                        "Make me laugh",
                        "Send me a funny picture",
                        "Tell me how many times u had any bf/gf",
                        "Ask me out anything",
                        "Tell me what u think of me",
                        "tell me the stupidest thing you did in your life",
                        "Send me  video of you telling me I am sweet",
                        "Write that u love me in your status message",
                        "Write my name in your status 4 a day",
                        "Don’t talk to your partner for 1 day.",
                        "Say I Love You, 3 times",
                        "Tell your deepest secret to your partner",
                        "Drink 1 bottle of soda in 20 seconds and send me the video within 2 days",
                        "Tell me whom you kissed for the first time.",
                        "Send me your crush picture.",
                        "Tell me honestly whom do you love?",
                        "Write a status that I am the best and keep it for one day.",
                        "I will ask you three questions which you have to answer honestly.",
                        "Upload a picture which I will give you, as your profile pic on fb",
                        "Propose me right now",
                        "Write a text about me and send it to me",
                        "What is your crazy dream?",
                        "The quality you like the most in yourself?",
                        "The quality you’d like the most in me?",
                        "What do you hate in me?",
                        "On your interest, the person you like to marry.",
                        "Your Best Friend Name.",
                        "What is your opinion on me?",
                        "Give me a treat",
                        " Call me and tell I LOVE YOU",
                        " Be my slave for 2 days.",
                        "Call me and say my name in a loud voice!",
                        "What change would you want to me?",
                        " Write your and my name in your status for 1 day!",
                        " Don’t talk to me for 1 day",
                        " Send me your favorite chaddi (shorts) pic \uD83D\uDE1B",
                        "What is your reaction if I propose you?",
                        "Describe me with a single Movie name?",
                        "There are 10 questions in this Whatsapp Dare for Lovers which you have to ask to your lover. (GF/BF)" +
                                "and let you know what your partner thinks about you. \uD83D\uDE00" +
                                "\n\n1. My contact name in your phone?" +
                                "\n\nAnswer: ___________________" +
                                "\n\n2. The nick name you want to give me?" +
                                "\n\nAnswer: ____________________" +
                                "\n\n3. Things you like most in me?" +
                                "\n\nAnswer: _____________________" +
                                "\n\n4. Color that suits me?" +
                                "\n\nAnswer: _____________________" +
                                "\n\n5. Relation status you want to be with me? (No cheating)" +
                                "\n\nAnswer: _____________________" +
                                "\n\n6. The thing you like most in my character?" +
                                "\n\nAnswer: _____________________" +
                                "\n\n7. The thing you hate in my attitude?" +
                                "\n\nAnswer:____________________" +
                                "\n\n8. Which type of dresses suits me most?" +
                                "\n\nAnswer: ____________________" +
                                "\n\n9. Dedicate a song for our relationship?" +
                                "\n\nAnswer: ____________________" +
                                "\n\n10. Rate my Whatsapp profile picture out of 100?" +
                                "\n\nAnswer: _____________________",
                        "These are the 10 things which most people see daily in their life. Rearrange their spellings and send me the answer." +
                                "\n\n1. Bkoo" +
                                "\n\n2. Cbeofoka" +
                                "\n\n3. Gelincafin" +
                                "\n\n4. Cemrsenlboei" +
                                "\n\n5. Rlrgsmaorsi" +
                                "\n\n6. Edtbhees" +
                                "\n\n7. Hsaptawp" +
                                "\n\n8. Hgulisnt" +
                                "\n\n9. Mrriro" +
                                "\n\n10. Kwlaoclcl" +
                                "\n\nAnswer:" +
                                "\n\n1. Book" +
                                "\n\n2. Facebook" +
                                "\n\n3. Ceiling Fan" +
                                "\n\n4. Mobile screen" +
                                "\n\n5. Mirror Glass" +
                                "\n\n6. Bedsheet" +
                                "\n\n7. Whatsapp" +
                                "\n\n8. Sunlight" +
                                "\n\n9. Mirror" +
                                "\n\n10. Wall Clock",
                        "Who I Am I For You? Select one letter from the list and I will show you what you have selected" +
                                "\n\n    Chocolate" +
                                "\n    Burger" +
                                "\n    Pizza" +
                                "\n    Sweets" +
                                "\n    Pain Killer" +
                                "\n    Cigarette" +
                                "\n    Drugs" +
                                "\n",
                };

        // Given only a layout id, ArrayAdapter expects that layout's root to be a TextView and
        // writes each string into it; it keeps the array order, so row positions match array
        // indexes.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,R.layout.activity_listview, values);
        listView = findViewById(R.id.list1);
        listView.setAdapter(adapter);

        Button randomButton = findViewById(R.id.rand);
        randomButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // This looks up the same view as randomButton, and it is captured so the delayed
                // runnable can stop its animation.
                final Button animationTarget = findViewById(R.id.rand);
                // The animation is loaded again on every tap, so each tap starts its own rotation
                // on the button.
                final Animation animation = AnimationUtils.loadAnimation(MaleDare.this, R.anim.rotate_around_center_point);
                animationTarget.startAnimation(animation);
                // Pick a dare once the spin animation has run for a while
                // The Handler is created on the UI thread, so this runnable runs there after 5000
                // ms. Each tap posts its own runnable, so two taps within five seconds send two
                // separate dares.
                handler.postDelayed(new Runnable()
                {
                    public void run()
                    {
                        onRandom();
                        // This runs after onRandom returns, so the button spins for the full
                        // delay. It stops whether the share opened or the missing-app toast was
                        // shown, since onRandom catches that failure itself.
                        animationTarget.clearAnimation();
                    }
                }, 5000);

            }
        });

        Button invite = findViewById(R.id.ivite);
        invite.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
                whatsAppIntent.setType("text/plain");
                // Limiting the intent to this package skips the system chooser. When no app with
                // that package is installed, startActivity throws ActivityNotFoundException
                // instead of offering another app, and the catch below turns that into a toast.
                whatsAppIntent.setPackage("com.whatsapp");
                whatsAppIntent.putExtra(Intent.EXTRA_TEXT, "You just invited to play\n'Whatsapp Dare' game\n Are you IN or NOT");
                try {
                    startActivity(whatsAppIntent);
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * It must run on the UI thread after onCreate, and it is reached from the handler's delayed
     * runnable. The chosen string, with the invitation trailer added, goes out as one plain-text
     * message.
     */
    public void onRandom()
    {
        int count = listView.getCount();
        // Find a random index from listview
        Random r=new Random();
        // nextInt(count) returns 0 to count - 1, so every row can be picked; with 3 rows it
        // returns 0, 1 or 2. A count of 0 would make nextInt throw IllegalArgumentException, so
        // the list must not be empty; the fixed array keeps it filled.
        int index = r.nextInt(count);
        // Get the value at random index
        String itemValue = (String) listView.getItemAtPosition(index);
        Intent whatsAppIntent = new Intent(Intent.ACTION_SEND);
        whatsAppIntent.setType("text/plain");
        whatsAppIntent.setPackage("com.whatsapp");
        // The dare comes first, then eight newlines push the trailer down, then an invitation to
        // dare back with two places to get the game.
        whatsAppIntent.putExtra(Intent.EXTRA_TEXT, itemValue + "\n\n\n\n\n\n\n\nDo you want to Dare back ?" +
                "\ndownload 'WhatsApp Dare'" +
                "\n--Direct download--" +
                "\nhttp://downloads.example/WhatsappDare.apk" +
                "\n--Playstore--" +
                "\nhttps://play.google.com/store/apps/details?id=com.velrelia.hellboy.d");
        try
        {
            // This uses the same WhatsApp-only target as the invite button; the catch keeps a
            // missing app from crashing the delayed runnable.
            startActivity(whatsAppIntent);
        }catch(ActivityNotFoundException ex) {Toast.makeText(getApplicationContext(), "WhatsApp have not been installed." , Toast.LENGTH_SHORT).show();}

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Returning true makes the inflated menu show.
        getMenuInflater().inflate(R.menu.me,menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if(item.getItemId()==R.id.recrd)
        {
            Intent i = new Intent(this, Cont.class);
            startActivity(i);
        }
        // The super call runs even after starting Cont, and its result is what the framework
        // receives for every item.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // This replaces the default back behaviour: super.onBackPressed is never called, so the
        // activity closes only through the Yes button.
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        builder.setMessage("Do you want to close ?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Drop dares still pending, so none is sent after the screen closes.
                        handler.removeCallbacksAndMessages(null);
                        finish();
                    }
                })
                .setNegativeButton("No",null);
        AlertDialog alert = builder.create();
        alert.show();
    }
}
