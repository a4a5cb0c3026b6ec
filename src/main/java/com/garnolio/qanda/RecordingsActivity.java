/*
 * The recordings screen, with Live and Recordings tabs, a navigation drawer and a list of past
 * sessions. onCreate selects the Recordings tab, wires the drawer and toggle the same way as the
 * other screens, and starts RecordingsLoadTask to fetch sessions off the UI thread.
 * RecordingsItemClickListener handles taps on the main list. The Live tab opens the live screen,
 * and onRestart marks Recordings as selected again on return.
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
import android.widget.ListView;

import java.util.ArrayList;

import org.json.JSONArray;

public class RecordingsActivity extends ActionBarListActivity implements ActionBar.TabListener
{
    /**
     * Static, so the sessions endpoint can be read without an instance.
     */
    static String      sessionsUrl   = "http://qanda-server.example/mobile/get_sessions.php";

    ArrayList          recordings;
    ArrayList          items;

    private boolean          loaded        = false;
    // Progress Dialog
    ProgressDialog     progressDialog;

    JsonParser         parser        = new JsonParser();

    // sessions JSONArray
    JSONArray          sessions      = null;
    /**
     * Assigned in onCreate. onPostCreate and onOptionsItemSelected use it, which relies on
     * onCreate having run first.
     */
    ActionBarDrawerToggle drawerToggle;

    @Override
    public final void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft)
    {
        // Tabs are told apart by their label text, so these strings must match the labels set in
        // onCreate. Selecting Recordings does nothing because this is that screen.
        final String title = tab.getText().toString();

        if (title.equals("Live"))
        {
            Intent i = new Intent(getApplicationContext(), NewLiveActivity.class);
            startActivity(i);
        }
        else if (title.equals("Ask"))
        {
            final Intent i = new Intent(
                    getApplicationContext(), SendActivity.class);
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
    public void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // This layout must supply drawer_layout, left_drawer and the list that getListView
        // returns.
        setContentView(R.layout.fave);

        final ActionBar actionBar = getSupportActionBar();

        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Live is index 0 and unselected, and Recordings is index 1 and selected, matching the
        // index onRestart restores.
        actionBar.addTab(actionBar.newTab().setText("Live")
                .setTabListener(this),
                0, false);
        actionBar.addTab(actionBar.newTab().setText("Recordings")
                .setTabListener(this),
                1, true);

        // navigation drawer
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.row, NavigationHelper.menuTitles);

        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ListView listView = (ListView) findViewById(R.id.left_drawer);

        listView.setCacheColorHint(Color.TRANSPARENT);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecordingsDrawerItemListener(this, drawerLayout, listView));

        // Registering the toggle as the drawer listener keeps the home icon in step with the
        // drawer state.
        drawerToggle = new RecordingsDrawerToggle(this, this, drawerLayout);
        drawerLayout.setDrawerListener(drawerToggle);

        // Enabling the home button sends app icon taps to onOptionsItemSelected, where the toggle
        // handles them.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()
                .setHomeButtonEnabled(true);

        // Loading sessions in Background Thread
        new RecordingsLoadTask(this, this).execute(new String[0]);

        // Get listview
        final ListView lv = getListView();
        // on selecting a recording
        lv.setOnItemClickListener(new RecordingsItemClickListener(this));

    }

    /**
     * The toggle handles the event first; any other item falls through to the default handling.
     */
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
     * Choosing Live leaves that tab marked while the live screen opens, so coming back marks
     * Recordings (index 1) as selected again.
     */
    @Override
    protected void onRestart()
    {
        super
                .onRestart();
        getSupportActionBar()
                .setSelectedNavigationItem(1);

    }

}
