package tortemex.krishnaphotosuit.Activities;

import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

// SKELETON: filled by the album issue.
public class My_Creation_Activity extends AppCompatActivity {
    public static ArrayList<String> imagePaths = new ArrayList<>();
    public static int selectedPosition;
    public BaseAdapter imageAdapter;

    public static BaseAdapter getImageAdapter(My_Creation_Activity activity) {
        return activity.imageAdapter;
    }
}
