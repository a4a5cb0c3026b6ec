/*
 * The question search screen, with a search box, an exact-match checkbox, a result list, Search
 * and My Favourites tabs, and a navigation drawer. onCreate wires the whole flow: the search
 * button runs SearchClickListener, which starts SearchTask. SearchTask posts the term to
 * questionsUrl through parser and appends maps to searchResults, and SearchResultsRunnable then
 * binds that list to the screen. Tapping a row opens the answer screen. The package-visible fields
 * are shared with those helpers, which read and replace them directly.
 */
package com.garnolio.qanda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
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

public class QuestionsListActivity extends ActionBarListActivity implements ActionBar.TabListener
{
    /**
     * Static, so SearchTask reads it without an instance.
     */
    static String       questionsUrl        = "http://qanda-server.example/mobile/get_questions.php";

    /**
     * Assigned in onCreate. onPostCreate and onOptionsItemSelected use it, which relies on
     * onCreate having run first.
     */
    ActionBarDrawerToggle          drawerToggle;

    // Progress Dialog
    ProgressDialog      progressDialog;

    /**
     * SearchTask sends its search request through this parser.
     */
    JsonParser          parser              = new JsonParser();

    // Array of answers
    ArrayList           searchResults;

    // answers JSONArray
    JSONArray           answers             = null;

    @Override
    public final void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft)
    {
        // Tabs are told apart by their label text, so this string must match the label given in
        // onCreate. Selecting Search does nothing because this screen already is the search
        // screen.
        if (tab.getText().toString().equals("My Favourites"))
        {
            final Intent i = new Intent(
                    getApplicationContext(),
                    FaveListActivity.class);
            startActivity(i);
        }
    }

    @Override
    public final void onTabUnselected(final ActionBar.Tab tab, final FragmentTransaction ft)
    {
    }

    @Override
    public final void onTabReselected(final ActionBar.Tab tab, final FragmentTransaction ft)
    {
    }

    @Override
    protected void onActivityResult(final int requestCode,
            final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // When a launched activity returns result code 100, this screen finishes and relaunches
        // itself with its own intent, which rebuilds the empty list and the tabs from scratch.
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

        final ActionBar actionBar = getSupportActionBar();
        // Search is tab 0 and starts selected. onRestart selects index 0 again so the right tab is
        // marked after returning.
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        actionBar.addTab(actionBar.newTab().setText("Search")
                .setTabListener(this),
                0, true);
        actionBar.addTab(actionBar.newTab().setText("My Favourites")
                .setTabListener(this),
                1, false);

        // navigation drawer
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.row, NavigationHelper.menuTitles);

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ListView listView = (ListView) findViewById(R.id.left_drawer);

        listView.setAdapter(adapter);
        // A transparent cache colour hint stops the list from painting a solid background
        // while it scrolls.
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Drawer rows come from NavigationHelper.menuTitles, and the listener maps each row
        // position through NavigationHelper.navigateTo.
        listView.setOnItemClickListener(new QuestionsListDrawerItemListener(this, drawerLayout, listView));

        drawerToggle = new QuestionsListDrawerToggle(this, this, drawerLayout);
        // Registering the toggle as the drawer listener keeps the home icon in step with the
        // drawer as it opens and closes.
        drawerLayout.setDrawerListener(drawerToggle);

        // Enabling the home button sends app icon taps to onOptionsItemSelected, where the toggle
        // opens or closes the drawer.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()
                .setHomeButtonEnabled(true);

        // Hashmap for ListView
        searchResults = new ArrayList();

        // search box

        final EditText searchText = (EditText) findViewById(R.id.searchText);
        final Button search = (Button) findViewById(R.id.searchButton);
        final CheckBox searchCheckBox = (CheckBox) findViewById(R.id.checkBox1);

        // Button press event listener
        search.setOnClickListener(new SearchClickListener(this,
                searchText, searchCheckBox));

        // This is the activity's own result list, separate from the drawer list.
        final ListView lv = getListView();
        lv.setCacheColorHint(Color.TRANSPARENT);

        // on selecting a question
        // launching its answer screen
        lv.setOnItemClickListener(new QuestionItemClickListener(this));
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

    /**
     * Choosing My Favourites leaves that tab marked while its screen opens, so coming back marks
     * Search (index 0) as selected again.
     */
    @Override
    protected void onRestart()
    {
        super
                .onRestart();
        getSupportActionBar()
                .setSelectedNavigationItem(0);
    }

}
