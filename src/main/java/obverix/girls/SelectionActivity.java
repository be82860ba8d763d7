/*
 * Shows four category cards and opens MainActivity with an integer "selection" extra naming the
 * tapped card. onCreate finds the views, builds one ad request and registers this activity as
 * every card's click listener. Each resume rechecks connectivity through NetworkClass, loading the
 * banner only when a network is available.
 */
package obverix.girls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SelectionActivity extends AppCompatActivity implements View.OnClickListener {
    LinearLayout selection_forth_ll;
    AdView selection_forth__adv;
    /**
     * Built once in onCreate and reused by every onResume ad load.
     */
    AdRequest adRequest3;
    CardView hand_cv, foot_cv, nail_cv, hair_cv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selection);

        selection_forth_ll = (LinearLayout) findViewById(R.id.selection_forth_ll);
        selection_forth__adv = (AdView) findViewById(R.id.selection_forth__adv);
        adRequest3 = new AdRequest.Builder().build();

        hand_cv = (CardView) findViewById(R.id.hand_cv);
        // All four cards share this listener, so onClick tells them apart by view id.
        hand_cv.setOnClickListener(this);

        foot_cv = (CardView) findViewById(R.id.foot_cv);
        foot_cv.setOnClickListener(this);

        nail_cv = (CardView) findViewById(R.id.nail_cv);
        nail_cv.setOnClickListener(this);

        hair_cv = (CardView) findViewById(R.id.hair_cv);
        hair_cv.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so returning after connectivity changes shows or hides the
        // banner; GONE removes its space instead of leaving a gap.
        if (NetworkClass.isNetworkAvailable(SelectionActivity.this)) {
            selection_forth_ll.setVisibility(View.VISIBLE);
            selection_forth__adv.loadAd(adRequest3);
        } else selection_forth_ll.setVisibility(View.GONE);

    }

    @Override
    public void onClick(View view) {
        // Codes 1 to 4 (hand, foot, nail, hair) match the SelectedItem codes ViewFullImage reads;
        // any other view builds the intent but starts nothing.
        Intent i = new Intent(SelectionActivity.this, MainActivity.class);
        switch (view.getId()) {
            case R.id.hand_cv:
                i.putExtra("selection", 1);
                startActivity(i);
                break;

            case R.id.foot_cv:
                i.putExtra("selection", 2);
                startActivity(i);
                break;

            case R.id.nail_cv:
                i.putExtra("selection", 3);
                startActivity(i);
                break;

            case R.id.hair_cv:
                i.putExtra("selection", 4);
                startActivity(i);
                break;
        }
    }
}
