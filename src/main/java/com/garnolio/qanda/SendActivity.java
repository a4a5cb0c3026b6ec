/*
 * The ask screen, with a send form, Ask and My Questions tabs, and a navigation drawer. The send
 * button is handled by SendEmailClickListener. My Questions opens VerifyActivity, which picks the
 * next step from the saved verification state. The drawer and toggle are wired as on the other
 * screens, and onRestart marks Ask as selected again after returning.
 */
package com.garnolio.qanda;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.ActionBarDrawerToggle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

public class SendActivity extends ActionBarActivity implements
        ActionBar.TabListener
{
    /**
     * Assigned in onCreate. onPostCreate and onOptionsItemSelected use it, which relies on
     * onCreate having run first.
     */
    ActionBarDrawerToggle drawerToggle;

    @Override
    public final void onTabSelected(final ActionBar.Tab tab, final FragmentTransaction ft)
    {
        // Tabs are told apart by their label text, so this string must match the label set in
        // onCreate. Selecting Ask does nothing because this is the ask screen.
        final String title = tab.getText().toString();
        if (title.equals("My Questions"))
        {
            final Intent i = new Intent(
                    getApplicationContext(), VerifyActivity.class);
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
        super
                .onCreate(savedInstanceState);
        setContentView(R.layout.send);

        // The send layout must contain button1, the drawer layout and left_drawer, or the casts
        // and calls below fail.
        final Button sendButton = (Button) findViewById(R.id.button1);
        sendButton.setOnClickListener(new SendEmailClickListener(this));

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
        // Ask is index 0 and selected, and My Questions is index 1, matching the index onRestart
        // restores.
        actionBar.addTab(actionBar.newTab().setText("Ask")
                .setTabListener(this),
                0, true);
        actionBar.addTab(actionBar.newTab().setText("My Questions")
                .setTabListener(this),
                1, false);

        // navigation drawer
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, R.layout.row, NavigationHelper.menuTitles);
        final DrawerLayout drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        final ListView listView = (ListView) findViewById(R.id.left_drawer);

        listView.setAdapter(adapter);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // Drawer rows come from NavigationHelper.menuTitles, and each row position goes through
        // NavigationHelper.navigateTo.
        listView.setOnItemClickListener(new SendDrawerItemListener(this, drawerLayout, listView));

        drawerToggle = new SendDrawerToggle(this, this, drawerLayout);
        // Registering the toggle as the drawer listener keeps the home icon in step with the
        // drawer state.
        drawerLayout.setDrawerListener(drawerToggle);

        // Enabling the home button sends app icon taps to onOptionsItemSelected, where the toggle
        // handles them.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar()
                .setHomeButtonEnabled(true);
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

    @Override
    protected void onRestart()
    {
        super
                .onRestart();
        // Choosing My Questions leaves that tab marked while the next screen opens, so coming back
        // marks Ask (index 0) as selected again.
        getSupportActionBar()
                .setSelectedNavigationItem(0);
    }
}
