package base.app.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the editor screen.
 */
public class BaseActivity extends AppCompatActivity {
}
