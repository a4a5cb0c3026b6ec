/*
 * Shows one question and its answer, identified by the "qid" extra, and loads the details with
 * SingleAnswerLoadTask once the views are bound. Copy, favourite, play and share are public
 * methods that each take the tapped View, the shape a layout's onClick attribute needs. Copy and
 * share both build their text as the question, a newline, then the answer field. Play opens the
 * answer field's text as an audio URI, and the drawer and toggle are wired as on the other
 * screens.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarActivity;
import android.text.ClipboardManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import org.json.JSONArray;

public class SingleAnswerActivity extends ActionBarActivity
{
    /**
     * Both text views are looked up in onCreate, and copy, share and play read their current text.
     */
    TextView         questionText;
    TextView         answerText;
    /**
     * Taken from the "qid" extra and passed to the load task as its only parameter.
     */
    String           questionId;
    // url to get a single answer
    static String    answerUrl     = "http://qanda-server.example/mobile/get_single_answer.php";

    // Progress Dialog
    ProgressDialog   progressDialog;
    ActionBarDrawerToggle          drawerToggle;

    // answers JSONArray
    JSONArray        answers       = null;
    String[]         parts         = new String[4];

    // Creating JSON Parser object
    JsonParser       parser        = new JsonParser();

    @SuppressWarnings("deprecation")
    public void copy_answer(final View v)
    {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // Below Honeycomb the older text clipboard is used. From Honeycomb on, the content
        // clipboard takes a labelled plain-text ClipData.
        if (sdk < android.os.Build.VERSION_CODES.HONEYCOMB) {
            final ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            // For a question "Q" and an answer "A", the copied text is "Q\nA".
            clipboard.setText(questionText.getText() + "\n"+ answerText.getText());
        } else {
            final android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            final android.content.ClipData clip = ClipData.newPlainText("Q&A Example Scholar", questionText.getText() + "\n"+ answerText.getText());
            clipboard.setPrimaryClip(clip);
        }

        Toast.makeText(
                getApplicationContext(),
                "The Q&A has been copied to your clipboard and can be pasted anywhere using the paste feature on your phone.",
                Toast.LENGTH_LONG).show();
    }

    public void fave_answer(final View v)
    {
        // Saves the current answer as a favourite in the background. The task receives this
        // activity and the application context.
        new FavouriteSaveTask(this, getApplicationContext()).execute(new String[0]);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.answer);

        // get data via the key
        final Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras with "qid". With no extras at all, this line
        // throws.
        questionId = (String) extras.get("qid");

        questionText = (TextView) findViewById(R.id.question_text);
        // answerText is bound to the answer_url view, whose text play_answer opens as an audio
        // URI.
        answerText = (TextView) findViewById(R.id.answer_url);

        // navigation drawer
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.row, NavigationHelper.menuTitles);

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ListView listView = (ListView) findViewById(R.id.left_drawer);

        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setOnItemClickListener(new SingleAnswerDrawerItemListener(this, drawerLayout, listView));

        drawerToggle = new SingleAnswerDrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()
                .setHomeButtonEnabled(true);

        // Loading answer details in Background Thread
        new SingleAnswerLoadTask(this).execute(new String[] { questionId });
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.onOptionsItemSelected(item) == true)
        {
            return true;
        }

        return super
                .onOptionsItemSelected(item);
    }

    @Override
    protected void onPostCreate(final Bundle savedInstanceState)
    {
        super
                .onPostCreate(savedInstanceState);
        // Sync the toggle state after onRestoreInstanceState has occurred.
        drawerToggle.syncState();
    }

    public void play_answer(final View v)
    {
        final Intent intent = new Intent(
                Intent.ACTION_VIEW);
        // If no installed app handles audio at that URI, startActivity throws
        // ActivityNotFoundException.
        intent.setDataAndType(
                Uri.parse(answerText.getText().toString()), "audio/*");
        startActivity(intent);
    }

    public void social_share(final View v)
    {
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        // Clearing the share target on task reset means relaunching the app from the launcher
        // returns here, not to the sharing app.
        sharingIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
        sharingIntent.putExtra(
                Intent.EXTRA_TEXT,
                questionText.getText() + "\n"+ answerText.getText());
        // The chooser shows a picker titled "Share via:" every time, even if a default app is set.
        startActivity(Intent.createChooser(sharingIntent,
                "Share via:"));
    }
}
