/*
 * Opens one language screen per list position: 0 English, 1 Hindi, 2 Marathi, 3 Malayalam, 4
 * Tamil, 5 Telugu. Each is opened with an explicit Intent started from MainActivity.
 */
package kaushal.malgudidays;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MainActivityItemClickListener implements AdapterView.OnItemClickListener{
    final MainActivity activity;

    MainActivityItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Only the position is used, not the view or id, so the cases follow the order of the list
        // this listener is attached to.
        switch (position) {
            case 0:
                this.activity.startActivity(new Intent(this.activity, English.class));
                return;
            case 1:
                this.activity.startActivity(new Intent(this.activity, Hindi.class));
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity, Marathi.class));
                return;
            case 3:
                this.activity.startActivity(new Intent(this.activity, Malayalam.class));
                return;
            case 4:
                this.activity.startActivity(new Intent(this.activity, Tamil.class));
                return;
            case 5:
                this.activity.startActivity(new Intent(this.activity, Telugu.class));
                return;
            // Any position outside 0 to 5 starts nothing.
            default:
                return;
        }
    }
}
