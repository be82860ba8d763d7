/*
 * Shows a grid of drawable images picked by the integer "selection" extra (1 hand, 2 foot, 3 nail,
 * 4 hair) and opens ViewFullImage when a cell is tapped. The static tables are filled once per
 * class load. onCreate copies one category's resource ids into a list, in order, so grid position
 * n is the n-th entry. The click listener passes on that category number and the tapped position.
 */
package obverix.girls;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class MainActivity extends AppCompatActivity {
    /**
     * LinkedHashMap keeps insertion order, so values() yields hand1 then hand2, and grid positions
     * follow the put order in the static block.
     */
    static LinkedHashMap<String, Integer> hand_maps = new LinkedHashMap<>();
    static LinkedHashMap<String, Integer> foot_maps = new LinkedHashMap<>();
    static LinkedHashMap<String, Integer> nail_maps = new LinkedHashMap<>();
    static int[] hair_array = {R.drawable.hair1, R.drawable.hair2};

    static {
        hand_maps.put("hand1", R.drawable.hand1);
        hand_maps.put("hand2", R.drawable.hand2);
        foot_maps.put("foot1", R.drawable.foot1);
        foot_maps.put("foot2", R.drawable.foot2);
        nail_maps.put("nail1", R.drawable.nail1);
        nail_maps.put("nail2", R.drawable.nail2);
    }

    GridView image_gv;
    int selection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The default 0, or any value outside 1 to 4, leaves the list empty, so the grid shows no
        // cells.
        selection = getIntent().getIntExtra("selection", 0);
        ArrayList<Integer> images = new ArrayList<>();
        if (selection == 1) images.addAll(hand_maps.values());
        else if (selection == 2) images.addAll(foot_maps.values());
        else if (selection == 3) images.addAll(nail_maps.values());
        else if (selection == 4) for (int image : hair_array) images.add(image);

        image_gv = (GridView) findViewById(R.id.image_gv);
        // The layout id 0 is never inflated because getView is overridden; each call builds a
        // fresh ImageView from the resource id at that position and ignores convertView.
        image_gv.setAdapter(new ArrayAdapter<Integer>(MainActivity.this, 0, images) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView iv = new ImageView(MainActivity.this);
                iv.setImageResource(getItem(position));
                return iv;
            }
        });
        image_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, ViewFullImage.class);
                // Only the category number and the position travel, not the resource id, so the
                // receiver has to map them back to the same ordering used here.
                i.putExtra("SelectedItem", selection);
                i.putExtra("ItemPosition", position);
                startActivity(i);
            }
        });
    }
}
