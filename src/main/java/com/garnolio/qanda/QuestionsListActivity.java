package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * The search screen has Search and My Favourites tabs and a navigation drawer. Its list is filled
 * by SearchTask through searchResults.
 */
public class QuestionsListActivity extends ActionBarListActivity implements android.support.v7.app.d
{
    static String       questionsUrl        = "http://qanda-server.example/mobile/get_questions.php";

    android.support.v4.app.a          drawerToggle;

    // Progress Dialog
    ProgressDialog      progressDialog;

    /**
     * SearchTask posts through this parser and writes answers and searchResults back onto this
     * activity.
     */
    JsonParser          parser              = new JsonParser();

    // Array of answers
    ArrayList           searchResults;

    // answers JSONArray
    JSONArray           answers             = null;

    @Override
    public final void a(final android.support.v7.app.c tab)
    {
        // This string must match the one passed when the tab is added in onCreate. Any other tab
        // falls through and does nothing here.
        if (tab.c().toString().equals("My Favourites"))
        {
            final Intent i = new Intent(
                    getApplicationContext(),
                    FaveListActivity.class);
            startActivity(i);
        }
    }

    @Override
    protected void onActivityResult(final int requestCode,
            final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 100 from a started screen rebuilds this one from scratch. The same launch
        // intent is started again after finish.
        if (resultCode == 100)
        {
            final Intent intent = getIntent();
            finish();
            startActivity(intent);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.all_questions);

        final ActionBar actionBar = f();
        actionBar.b(ActionBar.NAVIGATION_MODE_TABS);
        // Search is added at index 0 and My Favourites at index 1. onRestart relies on index 0
        // staying Search.
        actionBar.a(actionBar.b().a("Search")
                .a(this),
                0, true);
        actionBar.a(actionBar.b().a("My Favourites")
                .a(this),
                1, false);

        // navigation drawer
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.row, NavigationHelper.menuTitles);

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ListView listView = (ListView) findViewById(R.id.left_drawer);

        listView.setAdapter(adapter);
        // A zero (transparent) cache colour hint stops the list from painting a solid background
        // while it scrolls.
        listView.setCacheColorHint(0);
        listView.setOnItemClickListener(new QuestionsListDrawerItemListener(this, drawerLayout, listView));

        // Must be assigned here, because onPostCreate and onOptionsItemSelected call it without a
        // null check.
        drawerToggle = new QuestionsListDrawerToggle(this, this, drawerLayout);
        drawerLayout.a(drawerToggle);

        f().a(true);
        f()
                .b(true);

        // Hashmap for ListView
        searchResults = new ArrayList();

        // search box

        final EditText searchText = (EditText) findViewById(R.id.searchText);
        final Button search = (Button) findViewById(R.id.searchButton);
        final CheckBox searchCheckBox = (CheckBox) findViewById(R.id.checkBox1);

        // Button press event listener
        search.setOnClickListener(new SearchClickListener(this,
                searchText, searchCheckBox));

        final ListView lv = getListView();
        // The results list gets the same transparent hint. Its adapter is only set once a search
        // completes.
        lv.setCacheColorHint(0);

        // on selecting a question
        // launching its answer screen
        lv.setOnItemClickListener(new QuestionItemClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item)
    {
        // Pass the event to ActionBarDrawerToggle, if it returns
        // true, then it has handled the app icon touch event
        if (drawerToggle.a(item) == true)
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
        drawerToggle.a();
    }

    @Override
    protected void onRestart()
    {
        super
                .onRestart();
        // Coming back resets the tab selection to index 0, the Search tab added first in onCreate.
        f()
                .a(0);
    }

}
