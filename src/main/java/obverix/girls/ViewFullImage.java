/*
 * Displays one image full screen in a zoomable PhotoView and lets the user share it. The category
 * code and position arrive as intent extras and are resolved once in onCreate to a drawable
 * resource id held in image, which the share listener later decodes. Sharing writes the bitmap
 * into the device's image store and hands the resulting content URI to a chooser.
 */
package obverix.girls;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ViewFullImage extends AppCompatActivity {

    PhotoView iv_photo;
    int selectedItem, itemPosition;
    int image;
    ImageView image_share_iv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_view_full_image);

        Intent intent = getIntent();
        // Both extras default to 0 when absent; a category outside 1 to 4 leaves image at its
        // field default of 0.
        selectedItem = intent.getIntExtra("SelectedItem", 0);
        itemPosition = intent.getIntExtra("ItemPosition", 0);
        iv_photo = (PhotoView) findViewById(R.id.iv_photo);
        image_share_iv = (ImageView) findViewById(R.id.image_share_iv);

        if (selectedItem == 1) {
            // Categories 1 to 3 index a list copied from the map's values, so the position follows
            // the values' iteration order; category 4 indexes the array directly, and a position
            // past the end throws.
            image = new ArrayList<>(MainActivity.hand_maps.values()).get(itemPosition);
        } else if (selectedItem == 2) {
            image = new ArrayList<>(MainActivity.foot_maps.values()).get(itemPosition);
        } else if (selectedItem == 3) {
            image = new ArrayList<>(MainActivity.nail_maps.values()).get(itemPosition);
        } else if (selectedItem == 4) {
            image = MainActivity.hair_array[itemPosition];
        }

        iv_photo.setImageResource(image);

        image_share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getApplicationContext(), "share", Toast.LENGTH_LONG).show();

                String packageName = getApplicationContext().getPackageName();

                Bitmap b = BitmapFactory.decodeResource(getResources(), image);

                Intent share = new Intent(Intent.ACTION_SEND);

                share.setType("image/jpeg");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
                // insertImage saves the bitmap titled with the app name and a store link built
                // from the package name, returning a content URI string or null when the insert
                // fails, in which case nothing is shared.
                String path = MediaStore.Images.Media.insertImage(getContentResolver(), b, "Trendy Girl\n" +
                        "https://play.google.com/store/apps/details?id=" + packageName, null);
                if (path == null) return;
                share.putExtra(Intent.EXTRA_STREAM, Uri.parse(path));
                share.putExtra(Intent.EXTRA_TEXT, "Trendy Girl\n" +
                        "https://play.google.com/store/apps/details?id=" + packageName);
                startActivity(Intent.createChooser(share, "Selection"));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // Closes only this activity, returning to whichever screen started it.
        finish();
    }
}
