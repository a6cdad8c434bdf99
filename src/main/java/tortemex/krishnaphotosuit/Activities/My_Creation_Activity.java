/*
 * Builds the album list on create. It clears the shared static imagePaths, fills it with the
 * absolute paths of the folder's files ending in .jpeg, and sorts them in plain string order, so
 * "b10.jpeg" comes before "b9.jpeg". It then hands that same list to a CreationAdapter behind the
 * grid. Item taps and the home button go to their listener classes.
 */
package tortemex.krishnaphotosuit.Activities;

import android.os.Bundle;
import android.os.Environment;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import app.photo.listeners.AppConfig;
import app.photo.listeners.CreationHomeListener;
import app.photo.listeners.CreationItemListener;
import app.photo.ui.CreationAdapter;
import tortemex.krishnaphotosuit.R;

/**
 * Album: a grid of the .jpeg pictures the editor saved (external storage, folder
 * AppConfig.prefsName); a tap shows one full screen, home returns to MainActivity.
 */
public class My_Creation_Activity extends AppCompatActivity {
    /**
     * Static and shared, so every instance of this activity and its adapter read the same list.
     */
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static int selectedPosition;
    public BaseAdapter imageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // The list is static, so it is emptied before each listing.
        imagePaths.clear();
        // listFiles gives null for a missing folder: the grid stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConfig.prefsName).listFiles();
        if (files != null) {
            for (File file : files) {
                // A case-sensitive suffix test: files ending in .jpg or .JPEG are left out.
                if (file.getName().endsWith(".jpeg")) {
                    imagePaths.add(file.getAbsolutePath());
                }
            }
        }
        // The names are save times, so this is save order.
        Collections.sort(imagePaths);
        // The adapter reads imagePaths itself rather than a copy, so the clear above also empties
        // any adapter built on an earlier create.
        this.imageAdapter = new CreationAdapter(imagePaths, this);
        GridView grid = findViewById(R.id.creationgrid);
        grid.setAdapter(this.imageAdapter);
        grid.setOnItemClickListener(new CreationItemListener(this));
        findViewById(R.id.home).setOnClickListener(new CreationHomeListener(this));
    }
}
