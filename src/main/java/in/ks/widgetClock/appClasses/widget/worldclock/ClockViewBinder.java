/*
 * Static helper that copies one string column of a cursor's current row into a TextView found
 * inside a row view.
 */
package in.ks.widgetClock.appClasses.widget.worldclock;

import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

/**
 * Puts cursor columns into the views of a list row.
 */
public final class ClockViewBinder {

    /**
     * Sets the text of the TextView viewId inside view to the named column of the cursor's current
     * row.
     */
    public static void bindColumn(View view, Cursor cursor, int viewId, String column) {
        TextView textView = (TextView) view.findViewById(viewId);
        // getColumnIndexOrThrow throws IllegalArgumentException when the column is not in the
        // cursor's projection.
        textView.setText(cursor.getString(cursor.getColumnIndexOrThrow(column)));
    }
}
