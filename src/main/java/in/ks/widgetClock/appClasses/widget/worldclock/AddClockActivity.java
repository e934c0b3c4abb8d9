/*
 * Lets the user pick a city from a searchable list and saves it as a new clock. The activity hosts
 * one list fragment in its content area. That fragment loads city rows through a CursorLoader and
 * rebuilds the query whenever the search text changes. A tap re-reads the full row by id and
 * stores it through CityInserter. The activity then finishes with result code 1.
 */
package in.ks.widgetClock.appClasses.widget.worldclock;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.ResourceCursorAdapter;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import in.ks.widgetClock.appClasses.widget.worldclock.provider.WorldClockContract.Cities;
import in.ks.widgetClock.appClasses.widget.worldclock.provider.WorldClockContract.CityInserter;
import in.ks.widgetClock.appClasses.activities.BaseActivity;
import in.ks.worldclock.R;

import org.joda.time.DateTimeZone;

public class AddClockActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.add_city);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After a configuration change the fragment manager restores the existing fragment, so a
        // new one is added only on first creation; otherwise two lists would stack.
        if (fragmentManager.findFragmentById(android.R.id.content) == null) {
            TimeZoneListFragment timeZoneListFragment = new TimeZoneListFragment();

            fragmentManager.beginTransaction().add(android.R.id.content, timeZoneListFragment).commit();
        }
    }

    @Override
    public boolean onSearchRequested() {
        // The cast assumes the content fragment is the TimeZoneListFragment added in onCreate.
        TimeZoneListFragment fragment = (TimeZoneListFragment) getSupportFragmentManager().findFragmentById(android.R.id.content);
        fragment.expandSearchView();
        return true;
    }

    public static class TimeZoneListFragment extends ListFragment implements LoaderManager.LoaderCallbacks<Cursor> {

        /**
         * _ID must be in the projection because CursorAdapter needs it, and it becomes the id
         * passed to onListItemClick.
         */
        private static final String[] LIST_PROJECTION = { BaseColumns._ID, "name", "country", "timezone_id" };
        private static final String[] DETAIL_PROJECTION = { "name", "latitude", "longitude", "country", "timezone_id" };

        private CursorAdapter adapter;
        private SearchView searchView;
        /**
         * Current search text, read by onCreateLoader on each restart; null or empty means no
         * filter.
         */
        private String query;

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);

            setHasOptionsMenu(true);

            // Starts with no cursor; rows appear once onLoadFinished swaps in the loaded data.
            adapter = new ResourceCursorAdapter(getActivity(), R.layout.time_zone_item, null) {
                @Override
                public void bindView(View view, Context context, Cursor cursor) {
                    ClockViewBinder.bindColumn(view, cursor, R.id.city_text, "name");
                    ClockViewBinder.bindColumn(view, cursor, R.id.area_text, "country");

                    TextView timeDiffText = (TextView) view.findViewById(R.id.time_diff_text);
                    // The offset and description are computed from the zone ID at bind time rather
                    // than read from the table.
                    DateTimeZone timeZone = DateTimeZone.forID(cursor.getString(cursor.getColumnIndex("timezone_id")));
                    timeDiffText.setText(TimeZoneHelper.getOffsetText(timeZone));

                    TextView descText = (TextView) view.findViewById(R.id.timezone_desc_text);
                    descText.setText(TimeZoneHelper.getDescription(timeZone));
                }
            };
            setListAdapter(adapter);
            // The list stays hidden, showing the progress indicator, until the first load
            // finishes.
            setListShown(false);

            getListView().setFastScrollEnabled(true);
            // Loader id 0 is the same id that onQueryChange restarts, so a search replaces this
            // load instead of adding one.
            getLoaderManager().initLoader(0, null, this);
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            inflater.inflate(R.menu.z_menu_timezone_list, menu);
            
            MenuItem searchItem = menu.findItem(R.id.menu_search);
            // The action bar's themed context makes the search field match the bar's styling. The
            // cast assumes the host is AddClockActivity.
            searchView = new SearchView(((AddClockActivity) getActivity()).getSupportActionBar().getThemedContext());
            // COLLAPSE_ACTION_VIEW shows the item as an icon that expands into the search field
            // when tapped.
            searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            searchItem.setActionView(searchView);
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String s) {
                    return TimeZoneListFragment.this.onQueryChange(s);
                }

                @Override
                public boolean onQueryTextSubmit(String s) {
                    return TimeZoneListFragment.this.onQuerySubmit(s);
                }
            });
        }
        
       
        @Override
        public void onListItemClick(ListView l, View v, int position, long id) {
            super.onListItemClick(l, v, position, id);

            // The id is the row's _ID, so appending it to the content URI addresses one city.
            Uri uri = ContentUris.withAppendedId(Cities.CONTENT_URI, id);

            Cursor cursor = getActivity().getContentResolver()
                    .query(uri, DETAIL_PROJECTION, null, null, null);
            try	{
                // Moves onto the single row returned for this id before columns are read.
                cursor.moveToNext();
                String timeZoneId = cursor.getString(cursor.getColumnIndex("timezone_id"));
                String city = cursor.getString(cursor.getColumnIndex("name"));
                String country = cursor.getString(cursor.getColumnIndex("country"));
                // The UTC offset is derived from the zone ID rather than stored with the city.
                int utcOffsetMinutes = TimeZoneHelper.getOffsetMinutes(DateTimeZone.forID(timeZoneId));
                double latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                double longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));

                CityInserter.insert(getActivity(), timeZoneId, city, country, utcOffsetMinutes, latitude, longitude);
                // Result code 1 tells the calling screen that a city was inserted.
                finishWithResult(1);
            }
            finally
            {
                // The cursor is closed in finally, so it is released even if the insert throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        
        private void finishWithResult(int resultCode) {
            getActivity().setResult(resultCode);
            getActivity().finish();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The Up button, enabled in onCreate, closes the screen without setting a result.
            if (item.getItemId() == android.R.id.home) {
                getActivity().finish();
                return true;
            }
            return super.onOptionsItemSelected(item);
        }

        @Override
        public Loader<Cursor> onCreateLoader(int id, Bundle args) {
            String selection = null;
            String[] selectionArgs = null;
            // For example, query "par" becomes "%par%", which is bound three times so it matches
            // asciiname, name or country anywhere in the text. Binding the value as an argument
            // keeps the user's text out of the SQL string, but any % or _ they type still acts as
            // a LIKE wildcard.
            if (!TextUtils.isEmpty(query)) {
                String likeExpr = "%" + query + "%";
                selectionArgs = new String[] { likeExpr, likeExpr, likeExpr };
                selection = "asciiname like ? or name like ? or country like ?";
            }
            CursorLoader loader = new CursorLoader(getActivity(), Cities.CONTENT_URI,
                    LIST_PROJECTION, selection, selectionArgs, null);
            return loader;
        }

        @Override
        public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
            // swapCursor does not close the old cursor, which is correct here because the loader
            // owns and closes its cursors.
            adapter.swapCursor(data);

            // The fade animation runs only when the fragment is visible; during a restore the list
            // is shown at once.
            if (isResumed()) {
                setListShown(true);
            } else {
                setListShownNoAnimation(true);
            }
        }

        @Override
        public void onLoaderReset(Loader<Cursor> loader) {
            // Drops the adapter's reference before the loader closes its cursor, so the list never
            // reads a closed cursor.
            adapter.swapCursor(null);
        }

        // Called when user key in something in the search view
        public boolean onQueryChange(String newText) {
            query = newText;
            // Restarting discards the running load and calls onCreateLoader again with the new
            // query, so the list refilters on each keystroke.
            getLoaderManager().restartLoader(0, null, this);
            return true;
        }

        public boolean onQuerySubmit(String query) {
            // Returning false lets SearchView run its default submit action, since the list
            // already filters as the user types.
            return false;
        }

        public void expandSearchView() {
            // Expanding and focusing the field opens the search box straight away when the
            // activity's search request arrives.
            searchView.setIconified(false);
            searchView.requestFocus();
        }
    }
}
